package com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail

import android.graphics.Bitmap

/** Хранит провайдер для снятия текущего кадра живого плеера. */
object CameraPlayerSnapshotRegistry {
    private var captureProvider: (() -> Bitmap?)? = null

    /**
     * A new provider replaces the old one; null clears it.
     */
    fun setProvider(provider: (() -> Bitmap?)?) {
        captureProvider = provider
    }

    /**
     * Null when no provider is set or it returns none.
     */
    fun captureLiveFrame(): Bitmap? = captureProvider?.invoke()
}
