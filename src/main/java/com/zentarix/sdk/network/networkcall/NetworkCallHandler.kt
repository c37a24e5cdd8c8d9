/*
 * Decides what to do when a network call finishes: pass the result to the caller, retry, or
 * refresh the access token and then retry. onChanged receives each status change. Successes and
 * recognised error types go straight to networkCall.postStatus through proceed. An AuthError on a
 * call that needs auth can start a single token refresh through zentarixNetworkSdk, guarded by
 * triedUpdateAccessToken. Other failures outside HTTP 4xx are retried while triesLeft is above
 * zero, and each retry passes the count down by one.
 */
package com.zentarix.sdk.network.networkcall

import com.zentarix.sdk.logger.abstraction.Logger
import com.zentarix.sdk.network.data.error.AlreadyExistsError
import com.zentarix.sdk.network.data.error.AuthError
import com.zentarix.sdk.network.data.error.NetworkError
import com.zentarix.sdk.network.data.error.NotFoundError
import com.zentarix.sdk.network.data.error.OperationRestrictedError
import com.zentarix.sdk.network.data.error.OtpError
import com.zentarix.sdk.network.data.error.PasswordVulnerabilityError
import com.zentarix.sdk.network.data.error.SecondAuthFactorRequired
import com.zentarix.sdk.network.data.error.TwoFaError
import com.zentarix.sdk.network.data.error.UsersExistsError
import com.zentarix.sdk.network.service.ZentarixNetworkSdk

class NetworkCallHandler<T> internal constructor(
    private val zentarixNetworkSdk: ZentarixNetworkSdk,
    private val networkCall: NetworkCall<T>,
    private val log: Logger,
    private val triedUpdateAccessToken: Boolean = false,
    private val triesLeft: Int = zentarixNetworkSdk.maxRetriesAllowed,
) : CallStatusListener<T> {

    /**
     * The only path that hands a final outcome back to networkCall.
     */
    private fun proceed(status: CallStatusListener.CallStatus, value: T?, error: NetworkError?) {
        networkCall.postStatus(status, value, error)
    }

    override fun onChanged(call: NetworkCall<T>?, status: CallStatusListener.CallStatus, value: T?, error: NetworkError?) {
        // Statuses for which isCompleted() is false are ignored, so nothing is posted or retried
        // for them.
        if (!status.isCompleted()) return

        if (status == CallStatusListener.CallStatus.SUCCEEDED) {
            logCall("proceed with status: $status")
            proceed(status, value, error)
        } else if (error is NotFoundError) {
            logCall("proceed with status: FAILED, not found")
            proceed(status, value, error)
        } else if (error is AlreadyExistsError) {
            logCall("proceed with status: FAILED, already exists")
            proceed(status, value, error)
        } else if (error is PasswordVulnerabilityError) {
            logCall("proceed with status: FAILED, bad password")
            proceed(status, value, error)
        } else if (error is OperationRestrictedError) {
            logCall("proceed with status: FAILED, operation restricted")
            proceed(status, value, error)
        } else if (error is UsersExistsError) {
            logCall("proceed with status: FAILED, user already exists")
            proceed(status, value, error)
        } else if (error is OtpError) {
            logCall("otp call fail")
            proceed(status, value, error)
        } else if (error is SecondAuthFactorRequired) {
            logCall("2fa required")
            proceed(status, value, error)
        } else if (error is TwoFaError) {
            logCall("2fa error")
            proceed(status, value, error)
        } else if (error is AuthError) {
            if (error.isAccountDeactivated()) {
                logCall("account deactivated, ot token revoked")
                proceed(status, value, error)
            } else if (call?.isAuthRequired == true) {
                // An auth error despite refreshing before the request is reported as unexpected,
                // and handling then continues to the refresh decision below.
                if (zentarixNetworkSdk.updateAccessTokenBeforeRequest) {
                    logCall("unexpected access token update: by fact, BeforeRequest=true")
                    call?.postUnexpectedAccessTokenUpdate(error)
                }
                if (zentarixNetworkSdk.updateAccessTokenOnAuthError && !triedUpdateAccessToken) {
                    logCall("got status: $status, try refresh access token")
                    logCall("refreshAccessToken authError: $error")
                    updateAccessTokenAndRetry(error)
                } else {
                    logCall("proceed with status: FAILED; !!triedUpdateAccessToken=$triedUpdateAccessToken")
                    proceed(status, value, error)
                }
            } else {
                logCall("proceed with status: FAILED, !!auth request on non-auth request")
                proceed(status, value, error)
            }
        } else if (error?.httpCode in (400..499)) {
            logCall("proceed with status: FAILED, HTTP code is ${error?.httpCode}")
            proceed(status, value, error)
        } else if (triesLeft > 0) {
            logCall("retry after status: $status, triesLeft: $triesLeft")
            networkCall.retry(triedUpdateAccessToken, triesLeft = triesLeft - 1)
        } else {
            logCall("proceed with status: FAILED, no more triesLeft: $triesLeft")
            proceed(status, value, error)
        }
    }

    private fun logCall(message: String) {
        log.debug("$networkCall::${networkCall.request().url}; $message")
    }

    private fun updateAccessTokenAndRetry(innerError: NetworkError?) {
        logCall("update access token - after actual request, on auth error")

        // If the refresh fails, FAILED is posted with the original auth error, not a refresh
        // error. If it succeeds, the retry is marked as token-tried and gets a fresh retry budget
        // of maxRetriesAllowed.
        zentarixNetworkSdk.runWithFreshAccessToken(true) { _, _, refreshed ->
            if (refreshed) {
                logCall("retry after successful access token refresh")
                networkCall.retry(true, triesLeft = zentarixNetworkSdk.maxRetriesAllowed)
            } else {
                logCall("proceed with refresh-status FAILED")
                networkCall.postStatus(CallStatusListener.CallStatus.FAILED, null, innerError)
            }
        }
    }
}
