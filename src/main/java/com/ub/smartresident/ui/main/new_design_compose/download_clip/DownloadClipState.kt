/*
 * Immutable UI state for the clip download screen. It holds the timestamp and token, preview
 * images, loading and export flags, and the clip lists. The clip window is derived from
 * clipHalfDurationSec.
 */
package com.ub.smartresident.ui.main.new_design_compose.download_clip

import android.graphics.Bitmap
import com.ub.smartresident.data.model.VideoClip
import com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail.ArchiveTimeClip

data class DownloadClipState(
    val timeStamp: Long = 0L,
    val token: String = "",
    val previewBitmap: Bitmap? = null,
    val isLoadingPreview: Boolean = true,
    val isExporting: Boolean = false,
    val error: String? = null,
    /** Số giây trước/sau mốc thời gian */
    val clipHalfDurationSec: Int = 150,
    val timeClips: List<ArchiveTimeClip> = emptyList(),
    val clips: List<VideoClip> = emptyList(),
    val clipPreviews: Map<String, Bitmap> = emptyMap(),
    val isLoadingClips: Boolean = false,
    val downloadingExportId: String? = null
) {
    /**
     * With the default of 150, the window runs from -150 to +150 seconds, 300 seconds in all.
     */
    val clipStartOffsetSec: Int get() = -clipHalfDurationSec
    val clipEndOffsetSec: Int get() = clipHalfDurationSec
}
