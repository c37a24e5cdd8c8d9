/*
 * Gson body requesting a verifyPhone message over the sms transport to target, so callers need
 * only supply target.
 */
package com.ub.smartresident.backend.models.domofon.intercom

import com.google.gson.annotations.SerializedName

data class SendSms(
    @SerializedName("target")
    val target: String,
    @SerializedName("transport")
    val transport: String = "sms",
    @SerializedName("type")
    val type: String = "verifyPhone"
)
