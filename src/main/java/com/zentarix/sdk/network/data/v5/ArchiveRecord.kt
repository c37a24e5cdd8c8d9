/*
 * Gson-mapped archive entry with a start time, a duration, an ArchiveRecordType read from its
 * serialized name, and a playback permission flag.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

data class ArchiveRecord(
    @SerializedName("start_time") val startTime: Long,
    @SerializedName("duration") val duration: Long,
    @SerializedName("type") val type: ArchiveRecordType,
    @SerializedName("playback_allowed") val playbackAllowed: Boolean)
