/*
 * Declares the HTTP endpoints behind PublicAccessApi5Service. Every call is a POST, and the
 * operation is chosen by an op query parameter. Three methods take a full URL at call time instead
 * of a fixed path. The first four are marked NoAuth, and the rest are not.
 */
package com.zentarix.sdk.network.service.v5.publicaccess

import com.google.gson.JsonObject
import com.zentarix.sdk.network.data.v5.AuthCodeSentResponse
import com.zentarix.sdk.network.data.v5.CheckPasswordVulnerabilityRequest
import com.zentarix.sdk.network.data.v5.SignUpFormRequestBody
import com.zentarix.sdk.network.data.v5.SignUpFormRow
import com.zentarix.sdk.network.data.v5.auth.AccessToken
import com.zentarix.sdk.network.data.v5.auth.AccessTokenHolder
import com.zentarix.sdk.network.data.v5.auth.RequestWithChallengeToken
import com.zentarix.sdk.network.data.v5.auth.SignUpRequest
import com.zentarix.sdk.network.data.v5.auth.SubmitCodeRequest
import com.zentarix.sdk.network.data.v5.user.RestorePasswordRequest
import com.zentarix.sdk.network.data.v5.user.User
import com.zentarix.sdk.network.networkcall.NetworkCall
import com.zentarix.sdk.network.service.annotation.NoAuth
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

internal interface PublicAccessApi5ServiceBase {

  @NoAuth
  @POST
  fun selectAuthMethod(
    @Url apiUrl: String,
    @Body request: RequestWithChallengeToken
  ): NetworkCall<AuthCodeSentResponse>

  @NoAuth
  @POST
  fun resendAuthCode(
    @Url apiUrl: String,
    @Body request: RequestWithChallengeToken
  ): NetworkCall<AuthCodeSentResponse>

  /**
   * The URL given here ends in /code?op=SUBMIT, which is the same shape as resend except for op.
   */
  @NoAuth
  @POST
  fun submitAuthCode(
    @Url apiUrl: String,
    @Body request: SubmitCodeRequest
  ): NetworkCall<AccessToken>

  @NoAuth
  @POST("/users?op=RESET_PASSWORD")
  fun restorePassword(
    @Body body: RestorePasswordRequest
  ): NetworkCall<Unit>

  /**
   * The wrapper fills {id} with the raw access token string.
   */
  @POST("/access_tokens/{id}?op=CLONE")
  fun cloneAccessToken(
    @Path("id") accessTokenId: String,
    @Body body: JsonObject
  ): NetworkCall<AccessTokenHolder>

  @POST("/users?op=CHECK_PASSWORD_VULNERABILITY")
  fun checkPasswordVulnerability(
    @Body body: CheckPasswordVulnerabilityRequest
  ): NetworkCall<Void>

  /**
   * With no leading slash, this path resolves relative to the base URL's path, while the
   * "/"-prefixed paths resolve from the host root.
   */
  @POST("partners/{partnerId}/signup_form_config?op=GET")
  fun getSignUpFormConfig(
    @Path("partnerId") partnerId: String,
    @Body body: SignUpFormRequestBody
  ): NetworkCall<List<SignUpFormRow>>

  /**
   * The wrapper fills SignUpRequest with clientInfo, the version, "android" and partnerId.
   */
  @POST("/users?op=CREATE")
  fun signUpUser(
    @Body body: SignUpRequest
  ): NetworkCall<User>

}
