/*
 * Gson body sending client language and type for the sign-up form, where ip may be null.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

class SignUpFormRequestBody(
    @SerializedName("client_language") val clientLanguage: String,
    @SerializedName("client_type") val clientType: String,
    @SerializedName("ip") val ip: String?
)
