/*
 * Turns a v5 error body (code and message) plus its HTTP status into a typed network error. Auth
 * failures become AuthError carrying the same three values. Every other error goes through
 * createRegularError, which tries a phone-number check, then the shared code table in the
 * companion object, then the optional custom provider, and finally GenericError. The table is a
 * static map of constructor references, so supporting a new server code means adding one entry.
 */
package com.zentarix.sdk.network.service.v5

import com.zentarix.sdk.network.data.error.AuthError
import com.zentarix.sdk.network.data.error.CameraNotFoundError
import com.zentarix.sdk.network.data.error.CameraOfflineError
import com.zentarix.sdk.network.data.error.DeviceModelsError.UnrecognizedFormat
import com.zentarix.sdk.network.data.error.DeviceModelsError.UnsupportedDevice
import com.zentarix.sdk.network.data.error.DeviceNotAllowedError
import com.zentarix.sdk.network.data.error.EmptyIntervalError
import com.zentarix.sdk.network.data.error.FeatureNotSupportedError
import com.zentarix.sdk.network.data.error.GenericError
import com.zentarix.sdk.network.data.error.GranteeDemoRestrictionError
import com.zentarix.sdk.network.data.error.GranteeLimitExceededError
import com.zentarix.sdk.network.data.error.GranteeNotFoundError
import com.zentarix.sdk.network.data.error.ImplicitlySharedError
import com.zentarix.sdk.network.data.error.InactiveServiceError
import com.zentarix.sdk.network.data.error.LimitExceededError
import com.zentarix.sdk.network.data.error.MalformedScheduleError
import com.zentarix.sdk.network.data.error.NetworkError
import com.zentarix.sdk.network.data.error.OperationRestrictedError
import com.zentarix.sdk.network.data.error.OtpLockedError
import com.zentarix.sdk.network.data.error.PasswordVulnerabilityError
import com.zentarix.sdk.network.data.error.PermissionGrantNotFoundError
import com.zentarix.sdk.network.data.error.PermissionNotFoundError
import com.zentarix.sdk.network.data.error.ProviderOtpError
import com.zentarix.sdk.network.data.error.RecordAlreadyExistsError
import com.zentarix.sdk.network.data.error.RecordQuotaExhausted
import com.zentarix.sdk.network.data.error.RecursiveGrantingError
import com.zentarix.sdk.network.data.error.ServerOfflineError
import com.zentarix.sdk.network.data.error.SignUpRequiredOtpError
import com.zentarix.sdk.network.data.error.SubjectRightMissingForCameraError
import com.zentarix.sdk.network.data.error.SubjectRightMissingForServerError
import com.zentarix.sdk.network.data.error.SubjectRightRevokedForCameraError
import com.zentarix.sdk.network.data.error.SubjectRightRevokedForServerError
import com.zentarix.sdk.network.data.error.TwoFaError.ChallengeExpiredError
import com.zentarix.sdk.network.data.error.TwoFaError.ChallengeNotFoundError
import com.zentarix.sdk.network.data.error.TwoFaError.InvalidCode
import com.zentarix.sdk.network.data.error.TwoFaError.NoAttemptsLeft
import com.zentarix.sdk.network.data.error.TwoFaError.TooFrequentCodeRequest
import com.zentarix.sdk.network.data.error.TwoFaError.TwoFactorMethodNotSelected
import com.zentarix.sdk.network.data.error.TwoFaError.TwoFactorNotFound
import com.zentarix.sdk.network.data.error.UserNotFoundError
import com.zentarix.sdk.network.data.error.UsersExistsError
import com.zentarix.sdk.network.data.error.VendorNotFoundError
import com.zentarix.sdk.network.data.error.WrongOtpError
import com.zentarix.sdk.network.data.error.WrongPhoneNumberOtpError
import com.zentarix.sdk.network.data.v5.Api5Error
import com.zentarix.sdk.network.service.ApiErrorFactory
import kotlin.reflect.KFunction3

/**
 * customErrorsProvider is asked only about codes that neither the phone-number rule nor
 * codeToError recognise. When it is null or returns null, the result is GenericError.
 */
class Api5ErrorFactory(
    private val customErrorsProvider: Api5ServiceErrorsProvider? = null
) : ApiErrorFactory<Api5Error>() {

    /**
     * Passes the HTTP status, server code and message straight through without any table lookup,
     * so even a code listed in codeToError comes back as AuthError here.
     */
    override fun createAuthError(httpCode: Int, error: Api5Error) =
        AuthError(httpCode, error.code, error.message)

    override fun createRegularError(httpCode: Int, error: Api5Error): NetworkError {
        val errorCode = error.code
        val errorMessage = error.message

        // Checked before the table because BAD_REQUEST is not a key in codeToError. Only messages
        // with this exact, case-sensitive prefix become WrongPhoneNumberOtpError, e.g. code
        // BAD_REQUEST with message "Invalid mobile number: 123". BAD_REQUEST with any other
        // message falls through to the provider or GenericError.
        if (errorCode == BAD_REQUEST_ERROR_CODE && errorMessage.startsWith("Invalid mobile number:"))
            return WrongPhoneNumberOtpError(httpCode, errorCode, errorMessage)

        // Exact, case-sensitive key lookup. A hit returns from the whole function inside the let,
        // so the provider is never consulted for a code the table knows. For example,
        // "SAME_ACCOUNT" yields RecursiveGrantingError(httpCode, "SAME_ACCOUNT", message).
        codeToError[errorCode]?.let { factory ->
            return factory.invoke(httpCode, errorCode, errorMessage)
        }

        // Last resort: unknown codes are offered to the provider and, failing that, wrapped as
        // GenericError, so the caller receives a NetworkError rather than null.
        return customErrorsProvider?.getError(httpCode, errorCode, errorMessage)
            ?: GenericError(httpCode, errorCode, errorMessage)
    }

    companion object {

        /**
         * Read only by the phone-number rule.
         */
        private const val BAD_REQUEST_ERROR_CODE = "BAD_REQUEST"

        /**
         * Each value is a constructor reference called as (httpCode, code, message), so every
         * mapped class must accept that parameter order and be a GenericError subtype.
         * SIGN_UP_REQUIRED and SIGNUP_REQUIRED both map to the same class. With mapOf, a repeated
         * key would keep only its last entry.
         */
        internal val codeToError: Map<String, KFunction3<Int, String, String, GenericError>> = mapOf(
            "OPERATION_RESTRICTED" to ::OperationRestrictedError,
            "SIGN_UP_REQUIRED" to ::SignUpRequiredOtpError,
            "SIGNUP_REQUIRED" to ::SignUpRequiredOtpError,
            "USER_NOT_FOUND" to ::UserNotFoundError,
            "OTP_MISMATCH" to ::WrongOtpError,
            "PROVIDER_ERROR" to ::ProviderOtpError,
            "USER_EXISTS" to ::UsersExistsError,
            "FEATURE_NOT_SUPPORTED" to ::FeatureNotSupportedError,
            "INACTIVE_SERVICE" to ::InactiveServiceError,
            "GRANTEE_LIMIT_EXCEEDED" to ::GranteeLimitExceededError,
            "GRANTEE_DEMO_RESTRICTION" to ::GranteeDemoRestrictionError,
            "GRANTEE_NOT_FOUND" to ::GranteeNotFoundError,
            "LIMIT_EXCEEDED" to ::LimitExceededError,
            "PERMISSION_NOT_FOUND" to ::PermissionNotFoundError,
            "PERMISSION_GRANT_NOT_FOUND" to ::PermissionGrantNotFoundError,
            "OTP_LOCKED" to ::OtpLockedError,
            "SAME_ACCOUNT" to ::RecursiveGrantingError,
            "EMPTY_INTERVAL" to ::EmptyIntervalError,
            "RECORD_ALREADY_EXISTS" to ::RecordAlreadyExistsError,
            "RECORD_QUOTA_EXHAUSTED" to ::RecordQuotaExhausted,
            "CHALLENGE_NOT_FOUND" to ::ChallengeNotFoundError,
            "CHALLENGE_EXPIRED" to ::ChallengeExpiredError,
            "TWO_FACTOR_METHOD_NOT_FOUND" to ::TwoFactorNotFound,
            "TOO_FREQUENT" to ::TooFrequentCodeRequest,
            "TWO_FACTOR_METHOD_NOT_SELECTED" to ::TwoFactorMethodNotSelected,
            "INVALID_CODE" to ::InvalidCode,
            "NO_ATTEMPTS_LEFT" to ::NoAttemptsLeft,
            "UNRECOGNIZED_FORMAT" to ::UnrecognizedFormat,
            "UNSUPPORTED_DEVICE" to ::UnsupportedDevice,
            "VULNERABLE_PASSWORD" to ::PasswordVulnerabilityError,
            "MALFORMED_SCHEDULE" to ::MalformedScheduleError,
            "VENDOR_NOT_FOUND" to ::VendorNotFoundError,
            "DEVICE_NOT_ALLOWED" to ::DeviceNotAllowedError,
            "SERVER_OFFLINE" to ::ServerOfflineError,
            "CAMERA_OFFLINE" to ::CameraOfflineError,
            "CAMERA_NOT_FOUND" to ::CameraNotFoundError,
            "SUBJECT_RIGHT_MISSING_FOR_SERVER" to ::SubjectRightMissingForServerError,
            "SUBJECT_RIGHT_REVOKED_FOR_SERVER" to ::SubjectRightRevokedForServerError,
            "SUBJECT_RIGHT_MISSING_FOR_CAMERA" to ::SubjectRightMissingForCameraError,
            "SUBJECT_RIGHT_REVOKED_FOR_CAMERA" to ::SubjectRightRevokedForCameraError,
            "IMPLICITLY_SHARED" to ::ImplicitlySharedError,
        )
    }
}
