/*
 * Gson maps a server record of an export job to this class. The start, end and creation times come
 * in as fractional seconds, and the three getters below turn them into whole milliseconds. Status
 * and progress give the job's state, and previewUrl and videoUrl may be null.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName
import java.util.concurrent.TimeUnit

/**
 * Data class representing an exported record object.
 */
data class ExportedRecord(
    @SerializedName("id") val id: String,
    @SerializedName("camera") val cameraId: String,
    @SerializedName("created_at") val createdAt: Double,
    @SerializedName("start_time") val startTime: Double,
    @SerializedName("end_time") val endTime: Double,
    @SerializedName("status") val status: ExportedRecordStatus,
    @SerializedName("progress") val progress: Int,
    @SerializedName("file_size") val fileSizeInBytes: Long,
    @SerializedName("preview_url") val previewUrl: String?,
    @SerializedName("video_url") val videoUrl: String?,
) {

    /**
     * This getter is worked out again on each read, since it has no backing field: 1.5 s becomes
     * 1.5 × 1000 = 1500, and toLong drops any part below a millisecond, so 1.0009 s gives 1000.
     */
    val createdAtMillis: Long
        get() = (createdAt * TimeUnit.SECONDS.toMillis(1)).toLong()

    val startTimeMillis: Long
        get() = (startTime * TimeUnit.SECONDS.toMillis(1)).toLong()

    val endTimeMillis: Long
        get() = (endTime * TimeUnit.SECONDS.toMillis(1)).toLong()
}
