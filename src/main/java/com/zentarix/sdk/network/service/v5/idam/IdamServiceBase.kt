package com.zentarix.sdk.network.service.v5.idam

import com.zentarix.sdk.network.data.v5.PermissionGrant
import com.zentarix.sdk.network.data.v5.ShareByPhoneRequest
import com.zentarix.sdk.network.data.v5.otp.OtpSignInBody
import com.zentarix.sdk.network.data.v5.otp.OtpSignUpBody
import com.zentarix.sdk.network.data.v5.otp.OtpVerifyResponse
import com.zentarix.sdk.network.data.v5.otp.VerifyBody
import com.zentarix.sdk.network.networkcall.NetworkCall
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit service for the phone (one-time password) sign-in, and for sharing and inviting by
 * phone number.
 */
internal interface IdamServiceBase {

    @POST("/idam/otp/sign_in")
    fun signIn(@Body body: OtpSignInBody): NetworkCall<Void>

    @POST("/idam/otp/sign_up")
    fun signUp(@Body body: OtpSignUpBody): NetworkCall<Void>

    @POST("/idam/otp/verify")
    fun verify(@Body body: VerifyBody): NetworkCall<OtpVerifyResponse>

    @POST("/idam/share")
    fun share(@Body body: ShareByPhoneRequest): NetworkCall<List<PermissionGrant>>

    @POST("/idam/invite")
    fun invite(@Body body: Map<String, String>): NetworkCall<Void>
}
