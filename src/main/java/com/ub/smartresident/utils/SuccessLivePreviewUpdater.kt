/*
 * Holds a camera id together with a callback that receives a string and a bitmap.
 */
package com.ub.smartresident.utils

import android.graphics.Bitmap

class SuccessLivePreviewUpdater(
    val cameraId: String,
    val onValue: (String, Bitmap) -> Unit
)
