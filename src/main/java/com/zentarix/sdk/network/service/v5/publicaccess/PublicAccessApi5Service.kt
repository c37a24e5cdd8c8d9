package com.zentarix.sdk.network.service.v5.publicaccess

import com.google.gson.JsonObject
import com.zentarix.sdk.logger.abstraction.Logger
import com.zentarix.sdk.network.data.v5.Api5Error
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
import com.zentarix.sdk.network.service.ClientInfo
import com.zentarix.sdk.network.service.ErrorParser
import com.zentarix.sdk.network.service.ZentarixNetworkSdk
import com.zentarix.sdk.network.service.v5.Api5ErrorFactory
import okhttp3.HttpUrl

internal class PublicAccessApi5Service(
  zentarixNetworkSdk: ZentarixNetworkSdk,
  api5PublicApiUrl: String,
  log: Logger,
  private val clientId: String,
  private val clientInfo: ClientInfo,
  private val partnerId: String,
  private val version: String
) {

  /**
   * accessTokenProvider always yields null, so no token is attached. Signing still follows the SDK-wide
   * isRequestSigningEnabled setting.
   */
  private val base: PublicAccessApi5ServiceBase = zentarixNetworkSdk.createServiceBuilder(
    api5PublicApiUrl,
    ErrorParser<Api5Error>(
      Api5Error::class.java,
      Api5ErrorFactory(),
      ZentarixNetworkSdk.defaultGson
    )
  )
    .withAuthorization(
      ZentarixNetworkSdk.AuthorizationAttributes(
        isSigningRequired = zentarixNetworkSdk.isRequestSigningEnabled,
        accessTokenProvider = { null }
      )
    )
    .build(PublicAccessApi5ServiceBase::class.java)

  /**
   * Clones an access token, optionally invalidating the original one
   */
  fun cloneAccessToken(accessToken: String, invalidateOrigin: Boolean): NetworkCall<AccessTokenHolder> {
    // The token travels in the URL path. The body holds only the invalidate_origin flag.
    return base.cloneAccessToken(accessToken, JsonObject().apply {
      addProperty("invalidate_origin", invalidateOrigin)
    })
  }

  /**
   * Asks the backend whether the password is vulnerable
   */
  fun checkPasswordVulnerability(password: String): NetworkCall<Void> {
    return base.checkPasswordVulnerability(
      CheckPasswordVulnerabilityRequest(
        password
      )
    )
  }

  /**
   * Fetches sign up form config for a specific partner with given [partnerId] and a current client config
   */
  fun getSignUpFormConfig(clientLanguage: String, ip: String? = null): NetworkCall<List<SignUpFormRow>> {
    // The client is fixed to "mobile". ip stays null unless the caller passes an ip.
    return base.getSignUpFormConfig(
      partnerId, SignUpFormRequestBody(
        clientLanguage = clientLanguage,
        clientType = "mobile",
        ip = ip
      )
    )
  }

  /**
   * Performs a sign up on a current partner with given [partnerId] with the specified credentials and additional [marketingData]
   */
  @JvmOverloads
  fun signUpUser(
    login: String,
    password: String,
    language: String? = null,
    countryCode: String? = null,
    marketingData: Map<String, Any?>? = null
  ): NetworkCall<User> {
    // Arguments are positional, so their order must match the SignUpRequest constructor. The null,
    // false and "android" values are fixed for every sign-up.
    return base.signUpUser(
      SignUpRequest(
        login,
        password,
        language,
        null,
        countryCode,
        clientId,
        clientInfo.type,
        clientInfo.name,
        clientInfo.id,
        false,
        "android",
        version,
        marketingData,
        partnerId
      )
    )
  }

  private fun constructPathFor2fa(apiUrl: String, methodId: String, withCodeSegment: Boolean, op: String): String {
    val builder = HttpUrl.Builder().apply {
      scheme("https")
      host(apiUrl.removePrefix("https://"))
      addPathSegment(TWO_FACTOR_PATH)
      // addPathSegment percent-encodes methodId, so a "/" inside it stays within one segment.
      addPathSegment(methodId)
      if (withCodeSegment) {
        addPathSegment("code")
      }
      addQueryParameter("op", op)
    }

    return builder.build().toString()
  }

  /**
   * Selects a 2fa auth method
   */
  fun selectAuthMethod(
    apiUrl: String,
    methodId: String,
    challengeToken: String
  ): NetworkCall<AuthCodeSentResponse> {
    // SELECT targets the method itself, while RESEND and SUBMIT go to its "code" sub-path.
    return base.selectAuthMethod(constructPathFor2fa(apiUrl, methodId, false, "SELECT"), RequestWithChallengeToken(challengeToken))
  }

  /**
   * Requests the 2fa code again
   */
  fun resendAuthCode(apiUrl: String, methodId: String, challengeToken: String): NetworkCall<AuthCodeSentResponse> {
    return base.resendAuthCode(constructPathFor2fa(apiUrl, methodId, true, "RESEND"), RequestWithChallengeToken(challengeToken))
  }

  /**
   * Sends a code got from selected 2fa method
   */
  fun submitAuthCode(
    apiUrl: String,
    methodId: String,
    challengeToken: String,
    code: String
  ): NetworkCall<AccessToken> {
    return base.submitAuthCode(constructPathFor2fa(apiUrl, methodId, true, "SUBMIT"), SubmitCodeRequest(challengeToken, code))
  }

  /**
   * Requests backend to restore password for a specified [login]
   */
  fun restorePassword(login: String): NetworkCall<Unit> {
    return base.restorePassword(RestorePasswordRequest(login))
  }

  companion object {
    const val TWO_FACTOR_PATH = "two_factor_methods"
  }
}
