/*
 * Room table row for one exported camera clip, keyed by its export id.
 */
package com.ub.smartresident.data.local.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * New rows start as IN_QUEUE, with no URLs and zero size and duration.
 */
@Entity(tableName = "video_clips")
data class VideoClipEntity(
    @PrimaryKey val exportId: String,
    val cameraId: String,
    val startTime: Long,
    val endTime: Long,
    val createdAt: Long = System.currentTimeMillis(),
    val status: String = "IN_QUEUE",
    val videoUrl: String? = null,
    val previewUrl: String? = null,
    val fileSizeBytes: Long = 0,
    val durationSec: Long = 0
)
