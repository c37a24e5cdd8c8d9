/*
 * A function object that maps an SDK level to the camera permissions to request. The level is
 * ignored, and each call builds a new one-element array.
 */
package ru.telvolin.support_chat.publicapi

import android.Manifest

/**
 * Camera permission:
 * - all versions: CAMERA
 */
internal object CameraPermissions : (Int) -> Array<String> {

    override fun invoke(
        sdkInt: Int,
    ): Array<String> {
        return arrayOf(Manifest.permission.CAMERA)
    }
}
