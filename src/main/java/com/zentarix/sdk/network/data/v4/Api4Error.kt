/*
 * Carries an API error body as Gson reads it, keeping the code_alias and details values as
 * received.
 */
package com.zentarix.sdk.network.data.v4

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.zentarix.sdk.network.data.common.ApiBaseError

data class Api4Error(
    @SerializedName("message")
    val message: String?,

    @SerializedName("code")
    val code: Int,

    @SerializedName("code_alias")
    val codeAlias: String,

    @SerializedName("details")
    val details: JsonObject,
) : ApiBaseError() {
    override fun isAuthError(): Boolean {
        // Either check alone marks an auth error: alias BAD_SESSION with any code, or code 10002
        // with any alias.
        return codeAlias == "BAD_SESSION" ||
                code == 10002
    }
}
