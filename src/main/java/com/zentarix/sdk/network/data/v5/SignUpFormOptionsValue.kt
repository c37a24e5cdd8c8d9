/*
 * One sign-up form option value with a map of localized names.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

data class SignUpFormOptionsValue(
    @SerializedName("value") val value: String,
    @SerializedName("l_name") val localizedName: Map<String, String>
)
