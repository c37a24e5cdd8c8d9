/*
 * Wraps an event list response that holds a list of Event, a Metadata block and an untyped error
 * field; each one is null when its key is absent.
 */
package com.ub.smartresident.models.events

import com.google.gson.annotations.SerializedName

data class Events(
    @SerializedName("error")
    val error: Any?,
    @SerializedName("list")
    val list: List<Event>?,
    @SerializedName("metadata")
    val metadata: Metadata?
)
