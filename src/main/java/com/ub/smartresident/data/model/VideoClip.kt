/*
 * Describes one exported camera clip with its time range, status and links.
 */
package com.ub.smartresident.data.model

data class VideoClip(
    val exportId: String,
    val cameraId: String,
    val startTime: Long,
    val endTime: Long,
    val createdAt: Long,
    val status: String = "IN_QUEUE",
    val videoUrl: String? = null,
    val previewUrl: String? = null,
    val fileSizeBytes: Long = 0,
    val durationSec: Long = 0
) {
    /**
     * Needs both READY status and a non-empty video URL.
     */
    val isReady: Boolean get() = status == "READY" && !videoUrl.isNullOrEmpty()
}
