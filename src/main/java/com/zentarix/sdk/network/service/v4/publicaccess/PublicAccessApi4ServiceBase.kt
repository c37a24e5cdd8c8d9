package com.zentarix.sdk.network.service.v4.publicaccess

import com.zentarix.sdk.network.data.v4.PartnerInfo
import com.zentarix.sdk.network.data.v4.PublicCameraInfo
import com.zentarix.sdk.network.data.v4.RegisteredUser
import com.zentarix.sdk.network.networkcall.NetworkCall
import com.zentarix.sdk.network.service.annotation.NoAuth
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit service for the v4 calls made without a user's token.
 */
internal interface PublicAccessApi4ServiceBase {

    @NoAuth
    @GET("/partners/{partnerId}")
    fun getPartnerInfo(@Path("partnerId") partnerId: String): NetworkCall<PartnerInfo>

    @NoAuth
    @GET("/public/cameras/{serverId}/{cameraId}")
    fun getPublicCameraInfo(@Path("serverId") serverId: String, @Path("cameraId") cameraId: Int): NetworkCall<PublicCameraInfo>

    @NoAuth
    @POST("/restore_password")
    fun restorePassword(@Query("login") login: String): NetworkCall<Void?>

    @NoAuth
    @POST("/register")
    fun signUpUser(@Body body: RequestBody): NetworkCall<RegisteredUser>
}
