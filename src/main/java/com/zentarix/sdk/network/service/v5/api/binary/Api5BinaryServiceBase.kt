package com.zentarix.sdk.network.service.v5.api.binary

import com.zentarix.sdk.network.networkcall.NetworkCall
import com.zentarix.sdk.network.service.annotation.AuthorizedStaticContent
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit service for the v5 calls that answer with image or video bytes instead of JSON.
 */
internal interface Api5BinaryServiceBase {

    /**
     * One JPEG frame of the camera's live stream.
     */
    @GET("/cameras/{cameraId}/live_preview")
    fun getLivePreview(
        @Path("cameraId") cameraId: String,
        @Query("quality") quality: Int
    ): NetworkCall<ResponseBody>

    /**
     * quantity frames of the event laid out in columns, scaled to width and height when given.
     */
    @GET("/events/{eventId}/preview")
    fun getEventPreview(
        @Path("eventId") eventId: String,
        @Query("quantity") quantity: Int,
        @Query("width") width: Int?,
        @Query("height") height: Int?,
        @Query("columns") columns: Int
    ): NetworkCall<ResponseBody>

    @AuthorizedStaticContent
    @GET
    fun getSimplePreview(@Url url: String): NetworkCall<ResponseBody>

    @AuthorizedStaticContent
    @GET
    fun getVideoClip(
        @Url url: String,
        @Query("resolution") resolution: Int
    ): NetworkCall<ResponseBody>
}
