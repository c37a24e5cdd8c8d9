/*
 * Gson model pairing an optional blocked flag with an initiator string that defaults to null.
 */
package com.ub.smartresident.backend.models.domofon.intercom

import com.google.gson.annotations.SerializedName

data class External(
    @SerializedName("is_blocked") var isBlocked: Boolean?,
    @SerializedName("initiator") var initiator: String? = null
)
