/*
 * Gson-mapped error body whose isAuthError checks the code and message against a fixed table of
 * auth failures.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName
import com.zentarix.sdk.network.data.common.ApiBaseError

data class Api5Error(
    @SerializedName("code") val code: String,
    @SerializedName("message") val message: String) : ApiBaseError() {

    /**
     * For entries with a message, either field is enough, so code "OTHER" with message "Token
     * expired" still counts as an auth error.
     */
    override fun isAuthError(): Boolean {
        // Entries without a message match on the code alone
        return authErrors.any { if (it.second == null) code == it.first else code == it.first || message == it.second }
    }

    companion object {
        private val authErrors = listOf(
            "TOKEN_NOT_FOUND" to "Token not found",
            "TOKEN_REVOKED" to "Token closed",
            "TOKEN_EXPIRED" to "Token expired",
            "TOKEN_RELOGIN" to null)
    }
}
