/*
 * Archive calendar request for one month given as a string, plus an optional timezone.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

internal class GetArchiveCalendarRequest(
    @SerializedName("month") val month: String,
    @SerializedName("timezone") val timezone: String?
)
