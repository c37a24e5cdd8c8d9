/*
 * Builds a preview bitmap for a time range through a chain of steps: request an export, wait,
 * fetch its record, then download the preview.
 */
package com.ub.smartresident.ui.main.new_design_compose.download_clip

import android.graphics.Bitmap
import com.zentarix.sdk.network.service.v5.Api5Service
import java.util.Date
import kotlinx.coroutines.delay
import org.orbitmvi.orbit.syntax.Syntax

internal suspend fun DownloadClipViewModel.loadPreviewForCurrentTimeBitmap(
    syntax: Syntax<DownloadClipState, DownloadClipSideEffect>,
    start: Long,
    end: Long,
): Bitmap? {
    // Without an api, it returns null before any network call.
    val api = api ?: return null
    val token = syntax.state.token

    val exportId: String =
        requestExport(api, token, Date(start), Date(end)) ?: return null
    // Waits 3 s before fetching the record once, with no retry; a missing id, record or preview
    // URL ends with null.
    delay(3_000)

    val record =
        getExportRecord(api, exportId) ?: return null
    val previewUrl = record.previewUrl ?: return null

    return loadPreviewBitmap(api, previewUrl)
}
