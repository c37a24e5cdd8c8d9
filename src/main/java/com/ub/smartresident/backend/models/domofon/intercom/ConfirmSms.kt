/*
 * Pairs an id with an SMS code for Gson; both default to null.
 */
package com.ub.smartresident.backend.models.domofon.intercom

import com.google.gson.annotations.SerializedName

data class ConfirmSms(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("code")
    val code: String? = null,
)
