/*
 * Gson model mapping the JSON fields camid, token and api to nullable properties that default to
 * null.
 */
package com.ub.smartresident.ui.main.dashboard.data

import com.google.gson.annotations.SerializedName

data class TokenData(
    @SerializedName("camid") var camid: Int? = null,
    @SerializedName("token") var token: String? = null,
    @SerializedName("api") var api: String? = null
)
