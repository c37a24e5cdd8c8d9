package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

/**
 * The archive calendar for a date range, one item a day.
 */
data class ArchiveDateRangeResponse(
    @SerializedName("calendar")
    val calendar: List<ArchiveDateRangeResponseItem>
)
