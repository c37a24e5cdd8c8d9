package com.zentarix.sdk.network.data.v5

import java.util.Date

/**
 * One day of an archive calendar: the day and how much of it the archive covers.
 */
data class ArchiveDateRangeResponseItem(
    val date: Date,
    val coverage: Int
)
