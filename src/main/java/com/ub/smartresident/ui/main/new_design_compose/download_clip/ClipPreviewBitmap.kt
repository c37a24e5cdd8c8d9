/*
 * Loads a clip preview bitmap through loadPreviewBitmapScaled, always passing a fixed 320.
 */
package com.ub.smartresident.ui.main.new_design_compose.download_clip

import android.graphics.Bitmap
import com.zentarix.sdk.network.service.v5.Api5Service

internal suspend fun DownloadClipViewModel.loadClipPreviewBitmap(api: Api5Service, url: String): Bitmap? =
    loadPreviewBitmapScaled(api, url, 320)
