/*
 * Archive calendar request over a start date and an end date, both strings, with an optional
 * timezone.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

internal class GetArchiveCalendarRequestDateRange(
    @SerializedName("start_date") val startDate: String,
    @SerializedName("end_date") val endDate: String,
    @SerializedName("timezone") val timezone: String?
)
