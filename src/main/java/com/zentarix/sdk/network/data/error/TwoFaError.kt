/*
 * Models two-factor authentication failures as a closed set of GenericError subclasses. Each
 * subclass passes its HTTP code, code name and origin message unchanged to GenericError. Callers
 * tell the failures apart by matching on the subtype. Only TooManyLoginAttemptsError carries extra
 * data, a retry delay in seconds.
 */
package com.zentarix.sdk.network.data.error

import java.util.concurrent.TimeUnit

sealed class TwoFaError(httpCode: Int, codeName: String, originMessage: String) : GenericError(
    httpCode,
    codeName,
    originMessage
) {

    /**
     * The when needs no else branch because the class is sealed, so adding a subclass without a
     * line here stops compilation. Each subtype maps to one fixed text, so the originMessage
     * passed in never reaches this property.
     */
    override val message: String
        get() = when (this) {
            is ChallengeNotFoundError -> "challenge not found"
            is ChallengeExpiredError -> "challenge expired"
            is NoAttemptsLeft -> "no send code attempt left"
            is InvalidCode -> "two factor code is invalid"
            is TooFrequentCodeRequest -> "too frequent code requests"
            is TooManyLoginAttemptsError -> "our request was rate limited"
            is TwoFactorMethodNotSelected -> "method not selected"
            is TwoFactorNotFound -> "two factor method not found"
        }

    class NoAttemptsLeft(httpCode: Int, codeName: String, originMessage: String) : TwoFaError(
        httpCode,
        codeName,
        originMessage
    )

    class ChallengeExpiredError(httpCode: Int, codeName: String, originMessage: String) :
        TwoFaError(
            httpCode,
            codeName,
            originMessage
        )

    class InvalidCode(httpCode: Int, codeName: String, originMessage: String) :
        TwoFaError(
            httpCode,
            codeName,
            originMessage
        )

    class TooFrequentCodeRequest(httpCode: Int, codeName: String, originMessage: String) :
        TwoFaError(
            httpCode,
            codeName,
            originMessage
        )

    /**
     * retryIn is in seconds, and retryInMillis multiplies it by 1000 and truncates toward zero.
     * For example, 2.75 gives 2750 and 0.0004 gives 0.
     */
    class TooManyLoginAttemptsError(
        httpCode: Int,
        codeName: String,
        originMessage: String,
        val retryIn: Double,
    ) : TwoFaError(
        httpCode,
        codeName,
        originMessage
    ) {
        /**
         * Contains the number of milliseconds for which you should not login
         */
        val retryInMillis: Long
            get() = (retryIn * TimeUnit.SECONDS.toMillis(1)).toLong()
    }

    class ChallengeNotFoundError(httpCode: Int, codeName: String, originMessage: String) :
        TwoFaError(
            httpCode,
            codeName,
            originMessage
        )

    class TwoFactorMethodNotSelected(httpCode: Int, codeName: String, originMessage: String) :
        TwoFaError(
            httpCode,
            codeName,
            originMessage
        )

    class TwoFactorNotFound(httpCode: Int, codeName: String, originMessage: String) :
        TwoFaError(
            httpCode,
            codeName,
            originMessage
        )

}
