/*
 * Gson turns this into a JSON object whose action key defaults to open.
 */
package com.ub.smartresident.call.repository

import com.google.gson.annotations.SerializedName

data class ActionOpen(
    @SerializedName("action")
    val action: String = "open"
)
