/*
 * Holds an auth error body that Gson fills from snake_case JSON keys; the nullable fields may be
 * absent from the response.
 */
package com.zentarix.sdk.network.data.v5.auth

import com.google.gson.annotations.SerializedName
import com.zentarix.sdk.network.data.common.ApiBaseError

data class Api5AuthError(
    @SerializedName("error") val error: String,
    @SerializedName("error_description") val errorDescription: String?,
    @SerializedName("reason") val reason: String?,
    @SerializedName("retry_in") val retryIn: Double?
) : ApiBaseError() {

    /**
     * Only an exact, case-sensitive match on invalid_grant counts; every other error code returns
     * false.
     */
    override fun isAuthError(): Boolean = error == INVALID_GRANT

    companion object {
        private const val INVALID_GRANT = "invalid_grant"
    }
}
