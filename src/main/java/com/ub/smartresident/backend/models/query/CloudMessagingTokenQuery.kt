/*
 * Carries a push token that Gson writes as "pushToken" and also reads from "PushToken".
 */
package com.ub.smartresident.backend.models.query

import com.google.gson.annotations.SerializedName

data class CloudMessagingTokenQuery(
    @SerializedName(value = "pushToken", alternate = ["PushToken"])
    val newToken: String
)
