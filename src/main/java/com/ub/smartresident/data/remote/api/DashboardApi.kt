/*
 * Declares the Retrofit suspend calls behind the resident dashboard: flats, access points,
 * cameras, locks, favorites, services, news, passages, call settings and guest settings. Every
 * method returns a Retrofit Response, so HTTP error codes reach the caller inside that Response
 * rather than as exceptions, and callers must check it before using the body. Paged calls pass
 * page and size as query values with a sort string of the form field,direction, whose default
 * differs per endpoint.
 */
package com.ub.smartresident.data.remote.api

import com.ub.smartresident.call.repository.ActionOpen
import com.ub.smartresident.data.remote.dto.AccessPointsByFlatResponseDto
import com.ub.smartresident.data.remote.dto.CallSettingsDto
import com.ub.smartresident.data.remote.dto.CamerasByFlatResponseDto
import com.ub.smartresident.data.remote.dto.CompanyInfoDto
import com.ub.smartresident.data.remote.dto.CreatePassageRequestDto
import com.ub.smartresident.data.remote.dto.FavoriteRequestDto
import com.ub.smartresident.data.remote.dto.FavoritesResponseDto
import com.ub.smartresident.data.remote.dto.FlatServiceDto
import com.ub.smartresident.data.remote.dto.GenerateBleKeyResponseDto
import com.ub.smartresident.data.remote.dto.GuestSettingsDto
import com.ub.smartresident.data.remote.dto.NewsByFlatResponseDto
import com.ub.smartresident.data.remote.dto.NewsDetailDto
import com.ub.smartresident.data.remote.dto.PassageDto
import com.ub.smartresident.data.remote.dto.PassagesResponseDto
import com.ub.smartresident.data.remote.dto.ResidentFlatDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface DashboardApi {
    /**
     * Takes no arguments, so the returned flat list is not narrowed by anything the caller passes.
     */
    @GET("/vdome-smart-facade/estate/api/v1/residents/flats")
    suspend fun getResidentFlats(): Response<List<ResidentFlatDto>>

    /**
     * For example, page 0 and size 20 send flatId, category, page=0, size=20 and sort=name,asc as
     * query parameters.
     */
    @GET("/vdome-smart-facade/devices/api/v1/accessPoints")
    suspend fun getAccessPointsByFlat(
        @Query("flatId") flatId: String,
        @Query("category") category: String,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("sort") sort: String = "name,asc"
    ): Response<AccessPointsByFlatResponseDto>

    @GET("/vdome-smart-facade/estate/api/v1/companies/{id}")
    suspend fun getCompanyInfo(
        @Path("id") id: String
    ): Response<CompanyInfoDto>

    /**
     * A POST with no body; the flat id travels only in the path.
     */
    @POST("/vdome-smart-facade/keys/api/v1/ble/generate/{id}")
    suspend fun generateBleKey(
        @Path("id") flatId: String
    ): Response<GenerateBleKeyResponseDto>

    /**
     * Returns bare alias strings rather than DTOs.
     */
    @GET("/vdome-smart-facade/devices/api/v1/flats/{id}/available")
    suspend fun getAvailableDevicesAliases(
        @Path("id") flatId: String
    ): Response<List<String>>

    @GET("/vdome-smart-facade/devices/api/v1/cameras")
    suspend fun getCamerasByFlat(
        @Query("flatId") flatId: String,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("sort") sort: String = "name,asc"
    ): Response<CamerasByFlatResponseDto>

    /**
     * The body defaults to a new ActionOpen, so callers may pass just the intercom id and lock
     * number; Response<Unit> means a successful reply carries no body to parse.
     */
    @POST("/vdome-smart-facade/devices/api/v1/intercoms/{intercomId}/lock/{lockNumber}")
    suspend fun openLock(
        @Path("intercomId") intercomId: String,
        @Path("lockNumber") lockNumber: Int,
        @Body body: ActionOpen = ActionOpen()
    ): Response<Unit>

    /**
     * Looks favorites up by an alias path segment, not by flat id.
     */
    @GET("/vdome-smart-facade/devices/api/v1/favorites/{alias}")
    suspend fun getFavorites(
        @Path("alias") alias: String
    ): Response<FavoritesResponseDto>

    /**
     * Answers with the same response type as getFavorites.
     */
    @POST("/vdome-smart-facade/devices/api/v1/favorites")
    suspend fun saveFavorites(
        @Body request: FavoriteRequestDto
    ): Response<FavoritesResponseDto>

    @GET("/vdome-smart-facade/services/api/v1/residents/flats/{id}")
    suspend fun getFlatServices(
        @Path("id") flatId: String
    ): Response<List<FlatServiceDto>>

    /**
     * Newest first by default; Retrofit repeats the types parameter once per list element, and a
     * null list leaves it out entirely.
     */
    @GET("/vdome-smart-facade/publications/api/v1/flats/{id}")
    suspend fun getNewsByFlat(
        @Path("id") flatId: String,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("sort") sort: String = "createdAt,desc",
        @Query("types") types: List<String>? = null
    ): Response<NewsByFlatResponseDto>

    @GET("/vdome-smart-facade/publications/api/v1/{id}")
    suspend fun getNewsById(
        @Path("id") id: String
    ): Response<NewsDetailDto>

    /**
     * With defaults this asks for the first page of ten ACTIVE passages, most recently created
     * first.
     */
    @GET("/vdome-smart-facade/passages/api/v1")
    suspend fun getPassages(
        @Query("flatId") flatId: String,
        @Query("size") size: Int = 10,
        @Query("sort") sort: String = "created,desc",
        @Query("page") page: Int = 0,
        @Query("status") status: String = "ACTIVE"
    ): Response<PassagesResponseDto>

    @GET("/vdome-smart-facade/devices/api/v1/call-settings")
    suspend fun getCallSettings(): Response<CallSettingsDto>

    /**
     * Sends the same DTO type that getCallSettings returns and expects no body back.
     */
    @POST("/vdome-smart-facade/devices/api/v1/call-settings")
    suspend fun updateCallSettings(@Body body: CallSettingsDto): Response<Unit>

    /**
     * The new passage is attached to the flat in the path and returned as a PassageDto.
     */
    @POST("/vdome-smart-facade/passages/api/v1/flats/{id}")
    suspend fun createPassage(
        @Path("id") flatId: String,
        @Body body: CreatePassageRequestDto
    ): Response<PassageDto>

    /**
     * Deletes by passage id alone, with no flat id.
     */
    @DELETE("/vdome-smart-facade/passages/api/v1/{passageId}")
    suspend fun deletePassage(@Path("passageId") passageId: String): Response<Unit>

    @GET("/vdome-smart-facade/devices/api/v1/guests/{guestId}")
    suspend fun getGuestSettings(
        @Path("guestId") guestId: String
    ): Response<GuestSettingsDto>

    /**
     * Posts the whole settings object and receives a GuestSettingsDto in reply.
     */
    @POST("/vdome-smart-facade/devices/api/v1/guests/{guestId}")
    suspend fun updateGuestSettings(
        @Path("guestId") guestId: String,
        @Body body: GuestSettingsDto
    ): Response<GuestSettingsDto>
}
