/*
 * Requests an export for a camera over an epoch-millisecond range and returns its id, or null when
 * the request throws.
 */
package com.ub.smartresident.ui.main.new_design_compose.download_clip

import com.zentarix.sdk.network.service.v5.Api5Service
import java.util.Date
import timber.log.Timber

internal suspend fun DownloadClipViewModel.requestExportId(
    api: Api5Service,
    cameraId: String,
    start: Long,
    end: Long,
): String? {
    return try {
        requestExport(api, cameraId, Date(start), Date(end))
    } catch (exception: Exception) {
        // The failure is logged as a warning, not rethrown.
        Timber.w(exception, "requestExport failed")
        null
    }
}
