/*
 * Gson request body whose "action" field defaults to "open".
 */
package com.ub.smartresident.repositories.intercom.model

import com.google.gson.annotations.SerializedName

data class ActionUnlock(
    @SerializedName("action") var action: String = "open"
)
