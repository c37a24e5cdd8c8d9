/*
 * Holds an event's subject line and body text, read from JSON by Gson.
 */
package com.ub.smartresident.models.events

import com.google.gson.annotations.SerializedName

data class Meta(
    @SerializedName("body")
    val body: String?,
    @SerializedName("subject")
    val subject: String?
)
