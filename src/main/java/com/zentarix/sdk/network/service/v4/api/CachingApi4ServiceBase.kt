/*
 * Declares v4 catalog endpoints for camera vendors and models. Their requests carry a
 * Cache-Control max-stale header, so an HTTP cache configured on the client may answer them from a
 * stored response even after it has expired.
 */
package com.zentarix.sdk.network.service.v4.api

import com.zentarix.sdk.network.data.v4.CameraModel
import com.zentarix.sdk.network.data.v4.CameraVendor
import com.zentarix.sdk.network.networkcall.NetworkCall

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface CachingApi4ServiceBase {

    companion object {
        /**
         * 3600 seconds: a stored response up to one hour past its expiry may be used.
         */
        private const val MAX_STALE = 60 * 60
    }

    @GET("/camera_vendors")
    @Headers("Cache-Control: max-stale=$MAX_STALE")
    fun getCameraVendors(
        @Query("include_models") includeModels: Boolean,
        @Query("purpose") purpose: String?
    ): NetworkCall<List<CameraVendor>>

    @GET("/camera_vendors/{vendorId}/camera_models/{modelId}")
    @Headers("Cache-Control: max-stale=$MAX_STALE")
    fun getCameraModel(
        @Path("vendorId") vendorId: String,
        @Path("modelId") modelId: String,
        @Query("purpose") purpose: String?
    ): NetworkCall<CameraModel>
}
