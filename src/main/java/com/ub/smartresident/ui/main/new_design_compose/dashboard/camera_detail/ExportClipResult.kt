/*
 * Exports the archive span from fromMs to toMs of camera cid, suspending until the exporter
 * returns its result.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail

internal suspend fun CameraDetailViewModel.exportClipResult(cid: String, fromMs: Long, toMs: Long): CameraArchiveClipExporter.Result {
    // Exports through the application context.
    return CameraArchiveClipExporter.exportAndSave(this.appContext, cid, fromMs, toMs)
}
