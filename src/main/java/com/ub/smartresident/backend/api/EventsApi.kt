/*
 * Declares Retrofit calls for camera archives and for the event feed. All event queries hit one
 * event endpoint and differ only in their query parameters: page and size paging, a time window
 * through from and to, a camera through contextId or camera_id, or the isMissed filter. Every
 * query is marked encoded, so values go into the URL as given and callers must escape them.
 */
package com.ub.smartresident.backend.api

import com.ub.smartresident.backend.models.domofon.intercom.CameraArchiveModel
import com.ub.smartresident.backend.models.domofon.intercom.CameraDistributionModel
import com.ub.smartresident.models.events.EventsNew

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface EventsApi {


    /**
     * When start and end are omitted, the fixed default timestamps are sent; passing null drops
     * the parameter from the URL.
     */
    @GET("/domofon/api/intercom/v1/cameras/{id}/archive")
    suspend fun getArchive(@Path("id") id: String, @Query(value = "start", encoded = true) start: String? = "2022-07-05T17:35:31.000", @Query(value = "end", encoded = true) end: String? = "2022-07-05T23:59:59.000"): CameraArchiveModel

    @GET("/domofon/api/intercom/v1/cameras/{id}/archive/distribution")
    suspend fun getArchiveDistribution(@Path("id") id: String): CameraDistributionModel

    /**
     * Paths without a leading "/" resolve against the base URL's path, unlike the archive paths
     * above. The parameter since is sent as page and limit as size, and a null from or to is left
     * out.
     */
    @GET("vdome-smart-facade/api/v1/event")
    suspend fun getEvents(
        @Query(value = "page", encoded = true) since: Int,
        @Query(value = "size", encoded = true) limit: String = "1000",
        @Query(value = "from", encoded = true) createdAtStart: String? = null,
        @Query(value = "to", encoded = true) createdAtEnd: String? = null
    ): EventsNew

    @GET("vdome-smart-facade/api/v1/event")
    suspend fun getEventsCamera(
        @Query(value = "page", encoded = true) page: Int,
        @Query(value = "size", encoded = true) limit: String = "1000",
        @Query(value = "contextId", encoded = true) cameraId: String,
        @Query(value = "from", encoded = true) createdAtStart: String? = null,
        @Query(value = "to", encoded = true) createdAtEnd: String? = null
    ): EventsNew

    /**
     * Uses sort, limit and camera_id instead of the page, size and contextId names of the other
     * event calls, and asks for one item by default.
     */
    @GET("vdome-smart-facade/api/v1/event")
    suspend fun getEventCamera(
        @Query(value = "sort", encoded = true) sort: String = "-created_at",
        @Query(value = "limit", encoded = true) limit: String = "1",
        @Query(value = "camera_id", encoded = true) cameraId: String
    ): EventsNew

    /**
     * With its defaults it sends size=1000, payload.isMissed=true and contextIdRequired=missed;
     * the Boolean is written as true or false.
     */
    @GET("vdome-smart-facade/api/v1/event")
    suspend fun getMissedEvents(
        @Query(value = "size", encoded = true) limit: String = "1000",
        @Query(value = "payload.isMissed", encoded = true) isMissed: Boolean = true,
        @Query(value = "contextIdRequired", encoded = true) contextIdRequired: String = "missed",
        @Query(value = "from", encoded = true) createdAtStart: String? = null,
        @Query(value = "to", encoded = true) createdAtEnd: String? = null
    ): EventsNew

    /**
     * Returns a single EventsNew.Content rather than the paged EventsNew wrapper.
     */
    @GET("vdome-smart-facade/api/v1/event/{eventId}")
    suspend fun getEventById(
        @Path(value = "eventId") eventId: String
    ): EventsNew.Content

}
