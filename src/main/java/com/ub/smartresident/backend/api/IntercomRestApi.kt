/*
 * Declares the Retrofit service whose suspend functions each map to one HTTP endpoint across
 * several backend services: intercom and camera listings, door opening, user and apartment
 * management, issue (bid) handling, payments, SMS tokens, events, logout, meters and master keys.
 * Retrofit generates the implementation at runtime. Functions typed with a plain body type return
 * the decoded body and throw on non-2xx statuses. Functions typed with Response hand the status
 * and body to the caller to inspect. Paths with a leading "/" replace the base URL's path, while
 * paths without one are appended to it.
 */
package com.ub.smartresident.backend.api

import com.ub.smartresident.backend.models.CountersDevice
import com.ub.smartresident.backend.models.MasterData
import com.ub.smartresident.backend.models.MasterDataResponse
import com.ub.smartresident.backend.models.answer.NewCounters
import com.ub.smartresident.backend.models.answer.issue_old.IssueBidPageResponse
import com.ub.smartresident.backend.models.answer.issue_old.IssueId
import com.ub.smartresident.backend.models.answer.issue_old.IssueOldCategoryItem
import com.ub.smartresident.backend.models.answer.issue_old.IssueOldInfoResponse
import com.ub.smartresident.backend.models.domofon.billing.BillingListResponse
import com.ub.smartresident.call.repository.ActionOpen
import com.ub.smartresident.backend.models.domofon.intercom.AddIntercom
import com.ub.smartresident.backend.models.domofon.intercom.Apartments
import com.ub.smartresident.backend.models.domofon.intercom.CameraListResponse
import com.ub.smartresident.backend.models.domofon.intercom.ConfirmSms
import com.ub.smartresident.backend.models.domofon.intercom.Feedback
import com.ub.smartresident.backend.models.domofon.intercom.IntercomListResponse
import com.ub.smartresident.backend.models.domofon.intercom.RegisterFcmDeviceTokenRequest
import com.ub.smartresident.backend.models.domofon.intercom.SendSms
import com.ub.smartresident.backend.models.domofon.intercom.SendSmsResponse
import com.ub.smartresident.backend.models.domofon.user.UserResponse
import com.ub.smartresident.backend.models.query.BidCancelQuery
import com.ub.smartresident.backend.models.query.BidCreateQuery
import com.ub.smartresident.backend.models.query.BidEditQuery
import com.ub.smartresident.backend.models.query.DeleteAllEvents
import com.ub.smartresident.backend.models.query.IdToken
import com.ub.smartresident.backend.models.query.LogoutQuery
import com.ub.smartresident.backend.models.query.PaySession
import com.ub.smartresident.backend.models.query.RequestPaySession
import com.ub.smartresident.backend.models.query.ResponseRegisterChild

import kotlin.Unit

import okhttp3.MultipartBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

import ru.telvolin.vdome.resident.intercom.contacts.interactor.GetIntercomManagementDescriptionImpl

interface IntercomRestApi {

    companion object {
        /**
         * This is a compile-time constant so it can be interpolated into annotation values such as
         * the logout path. Its leading slash makes that URL ignore any path in the base URL.
         */
        private const val authPathPrefix = "/user-service/api/v2/auth"
    }

    /**
     * Limit and category are fixed in the path string. getElevators uses the same endpoint with
     * category=barrier and the same response type. No offset is sent, so only the first 1000
     * entries are ever requested.
     */
    @GET("domofon/api/intercom/v2/intercoms?limit=1000&category=intercom")
    suspend fun getIntercoms(): IntercomListResponse

    @GET("domofon/api/intercom/v1/cameras?limit=1000")
    suspend fun getCameras(): CameraListResponse

    @GET("domofon/api/intercom/v2/intercoms?limit=1000&category=barrier")
    suspend fun getElevators(): IntercomListResponse

    /**
     * This path has no leading slash, so it resolves relative to the base URL's path, like the
     * other unslashed paths here.
     */
    @GET("gw-intercom/apartment/v1/apartments")
    suspend fun getApartments(): Apartments?

    @GET("gw-intercom/apartment/v1/apartments/{id}")
    suspend fun getApartment(@Path("id") id: String): Apartments?

    @POST("/vdome-smart-facade/devices/api/v1/intercoms/{intercomId}/lock")
    suspend fun openDoor(
        @Path("intercomId") intercomId: String,
        @Body action: ActionOpen = ActionOpen()
    ): Response<Any>

    /**
     * Both door calls POST a default ActionOpen() when the caller passes none. This variant adds
     * the lock number as an extra path segment. Returning Response<Any> lets callers check the
     * status instead of catching exceptions.
     */
    @POST("/vdome-smart-facade/devices/api/v1/intercoms/{intercomId}/lock/{lockNumber}")
    suspend fun openDoorByNumber(
        @Path("intercomId") intercomId: String,
        @Path("lockNumber") lockNumber: String,
        @Body params: ActionOpen = ActionOpen()
    ): Response<Any>

    /**
     * Response<Unit> lets the caller read the status of the DELETE without decoding a body.
     */
    @HTTP(method = "DELETE", path = "/domofon/api/security/v1/users/{userId}", hasBody = false)
    suspend fun deleteUser(@Path("userId") userId: String): Response<Unit>

    /**
     * encoded = true inserts userId into the path without URL-encoding, so any "/" or reserved
     * characters in it change the resulting path.
     */
    @POST("/domofon/api/security/v1/users/{userId}/link")
    suspend fun addIntercomUser(
        @Path("userId", encoded = true) userId: String, @Body params: AddIntercom
    ): Any

    @GET("/domofon/api/security/v1/users")
    suspend fun getUsers(): UserResponse

    @GET("domofon/api/security/v1/users/self")
    suspend fun getUser(): UserResponse

    @GET("gw-intercom/billing/v2/users/{userId}/services")
    suspend fun getBillings(@Path("userId") userId: String): BillingListResponse

    /**
     * The block endpoint has the same path as unBlockCall. POST adds the block and DELETE removes
     * it, and both decode an Apartments body.
     */
    @POST("gw-intercom/apartment/v1/apartments/{apartmentId}/block/{userId}")
    suspend fun blockCall(
        @Path("apartmentId") apartmentId: String,
        @Path("userId") userId: String
    ): Apartments

    @HTTP(
        method = "DELETE",
        path = "gw-intercom/apartment/v1/apartments/{apartmentId}/block/{userId}",
        hasBody = false
    )
    suspend fun unBlockCall(
        @Path("apartmentId") apartmentId: String,
        @Path("userId") userId: String
    ): Apartments

    /**
     * createBid and editBid both yield the issue id. editBid posts a supplement to an existing
     * issue instead of replacing it.
     */
    @POST("vdome-smart-facade/issues/api/v1")
    suspend fun createBid(@Body bidCreateQuery: BidCreateQuery): Response<IssueId>

    @POST("vdome-smart-facade/issues/api/v1/{id}/supplement")
    suspend fun editBid(@Path("id") bidId: String, @Body bidEditQuery: BidEditQuery): Response<IssueId>

    /**
     * Each element of fileList becomes one part of the multipart form. This call targets a message
     * id, while uploadPhotoToBid targets the issue itself.
     */
    @Multipart
    @POST("vdome-smart-facade/issues/api/v1/messages/{id}/files")
    suspend fun uploadPhotoToBidMessage(@Path("id") bidId: String, @Part fileList: List<MultipartBody.Part>): Response<Unit>

    @Multipart
    @POST("vdome-smart-facade/issues/api/v1/{id}/photos")
    suspend fun uploadPhotoToBid(@Path("id") bidId: String, @Part fileList: List<MultipartBody.Part>): Response<Unit>

    /**
     * Paging uses limit and offset. For example, limit 20 and offset 40 requests items 41 to 60.
     * When offset is omitted, it defaults to 0, which is the first page.
     */
    @GET("vdome-smart-facade/issues/api/v1")
    suspend fun userBidList(
        @Query("realtyObjectId") objectId: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int = 0
    ): Response<IssueBidPageResponse>

    @GET("vdome-smart-facade/issues/api/v1/categories/flats/{id}")
    suspend fun userBidCategoryList(@Path("id") objectId: String): Response<List<IssueOldCategoryItem>>

    @GET("vdome-smart-facade/issues/api/v1/{id}/details")
    suspend fun userBidInfo(@Path("id") issueId: String): Response<IssueOldInfoResponse>

    @POST("vdome-smart-facade/issues/api/v1/{id}/cancel")
    suspend fun userBidCancel(@Path("id") issueId: String, @Body reason: BidCancelQuery): Response<Unit>

    @HTTP(method = "DELETE", path = "/gw-intercom/apartment/v1/apartments/{apartments}/tenants/{tenants}", hasBody = true)
    suspend fun deleteChildFromFlat(
        @Path("apartments") apartments: String,
        @Path("tenants") tenants: String,
    ): ResponseRegisterChild

    @POST("/payment-service/api/v2/payment/session")
    suspend fun getPaySession(@Body params: RequestPaySession): PaySession

    @POST("/gw-intercom/token/v1/tokens")
    suspend fun sendSms(@Body params: SendSms): SendSmsResponse

    @PUT("/gw-intercom/token/v1/tokens/{modelId}")
    suspend fun confirmSms(@Path("modelId") modelId: String, @Body params: ConfirmSms): Any

    @GET("/gw-intercom/company/v1/companies/{id}")
    suspend fun getDescription(@Path("id") id: String): GetIntercomManagementDescriptionImpl.Repository.DescriptionResponse

    @PUT("/user-service/api/auth/websso/refresh")
    suspend fun getIdToken(): IdToken

    @HTTP(method = "DELETE", path = "vdome-smart-facade/api/v1/event", hasBody = true)
    suspend fun deleteEvents(@Body data: DeleteAllEvents): Response<Unit>

    @HTTP(method = "DELETE", path = "vdome-smart-facade/api/v1/event", hasBody = true)
    suspend fun deleteEvent(@Body data: DeleteAllEvents): Response<Unit>

    @POST("${authPathPrefix}/logout")
    suspend fun logout(@Body logoutQuery: LogoutQuery): Response<Unit>

    /**
     * There is no declared return type, so it returns Unit. The response body is discarded, but
     * non-2xx statuses still throw.
     */
    @PUT("domofon/api/security/v1/users/{userId}")
    suspend fun registerFcmDeviceToken(
        @Path("userId") userId: String,
        @Body registerFcmDeviceTokenRequest: RegisterFcmDeviceTokenRequest
    )

    @POST("/gw-intercom/feedback/v1/messages/intercom/{id}")
    suspend fun sendFeedBack(
        @Path("id") id: String,
        @Body params: Feedback
    ): Response<Unit>

    @GET("domofon/api/intercom/v2/intercoms")
    suspend fun getIntercomsTest(): Any

    /**
     * Retrofit omits a query parameter whose value is null, so "from" is sent only when supplied.
     * By default, the request asks for size 1 sorted by created descending. The string list is
     * serialized as the JSON body.
     */
    @POST("/meter-manager/metric/v1/devices")
    suspend fun getNewCounters(
        @Query("from") from: String? = null,
        @Query("to") to: String,
        @Query("size") size: String = "1",
        @Query("sort") sort: String = "created,desc",
        @Body body: List<String>
    ): List<NewCounters>

    @POST("/meter-manager/device/v1/flats")
    suspend fun getNewMeters(
        @Body body: List<String>
    ): CountersDevice

    /**
     * The consumerId header defaults to a fixed value, which callers may override per call.
     */
    @POST("/key-service/master/key/v1/gen")
    suspend fun getMasterKey(
        @Body body: MasterData,
        @Header("consumerId") header: String = "VDome"
    ): MasterDataResponse


}
