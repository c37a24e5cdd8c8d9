/*
 * Wraps the phone-number identity endpoints: OTP sign-in, sign-up and verification, plus sharing
 * camera permissions and sending invites by phone. Each public method builds a request body from
 * its arguments and hands it to the base interface, returning that NetworkCall to the caller. The
 * base is built once per instance against baseApiUrl, with Api5Error parsing for failures.
 */
package com.zentarix.sdk.network.service.v5.idam

import com.zentarix.sdk.logger.abstraction.Logger
import com.zentarix.sdk.network.data.v4.camera.CameraPermissionTypes
import com.zentarix.sdk.network.data.v5.Api5Error
import com.zentarix.sdk.network.data.v5.PermissionGrant
import com.zentarix.sdk.network.data.v5.ShareByPhoneRequest
import com.zentarix.sdk.network.data.v5.otp.OtpDevice
import com.zentarix.sdk.network.data.v5.otp.OtpSignInBody
import com.zentarix.sdk.network.data.v5.otp.OtpSignUpBody
import com.zentarix.sdk.network.data.v5.otp.OtpVerifyResponse
import com.zentarix.sdk.network.data.v5.otp.VerifyBody
import com.zentarix.sdk.network.networkcall.NetworkCall
import com.zentarix.sdk.network.service.ErrorParser
import com.zentarix.sdk.network.service.ZentarixNetworkSdk
import com.zentarix.sdk.network.service.v5.Api5ErrorFactory

/**
 * authClientId is added to the sign-in, sign-up and verify bodies only; share and invite send no
 * client id.
 */
internal class IdamService(private val authClientId: String, zentarixNetworkSdk: ZentarixNetworkSdk, log: Logger) {
  /**
   * The lambda reads zentarixNetworkSdk.accessToken each time it runs rather than capturing it at
   * construction. Requests here are authorized by the access token with request signing switched off.
   */
  private val base: IdamServiceBase = zentarixNetworkSdk.createServiceBuilder(
    zentarixNetworkSdk.baseApiUrl,
    ErrorParser<Api5Error>(
      Api5Error::class.java,
      Api5ErrorFactory(),
      ZentarixNetworkSdk.defaultGson
    )
  )
    .withAuthorization(
      ZentarixNetworkSdk.AuthorizationAttributes(
        isSigningRequired = false,
        accessTokenProvider = { zentarixNetworkSdk.accessToken }
      )
    )
    .build(IdamServiceBase::class.java)

  fun signIn(phone: String): NetworkCall<Void> {
    // A Void call means no response body is read, only success or failure.
    return base.signIn(OtpSignInBody(phone, authClientId))
  }

  fun signUp(
    phoneNumber: String,
    email: String,
    firstName: String,
    lastName: String,
    device: OtpDevice
  ): NetworkCall<Void> {
    // The device details travel in the same body as the contact fields, with authClientId appended
    // last.
    return base.signUp(OtpSignUpBody(phoneNumber, email, firstName, lastName, device, authClientId))
  }

  fun verify(phoneNumber: String, otp: String): NetworkCall<OtpVerifyResponse> {
    // The phone number is sent again with the otp so the pair can be matched.
    return base.verify(VerifyBody(phoneNumber, otp, authClientId))
  }

  fun share(
    phoneNumber: String,
    cameraId: String,
    permissions: List<CameraPermissionTypes>
  ): NetworkCall<List<PermissionGrant>> {
    // The permission list is passed through as given, so an empty list is sent unchanged.
    return base.share(ShareByPhoneRequest(phoneNumber, cameraId, permissions))
  }

  fun invite(phoneNumber: String): NetworkCall<Void> {
    // The body is a one-entry map rather than a typed class, so the key "phone_number" is the
    // field name sent.
    return base.invite(
      mapOf("phone_number" to phoneNumber)
    )
  }
}
