package com.ub.smartresident.utils

import android.content.Context
import android.graphics.Bitmap

fun BaseLivePreviewUpdater.onValue(onValue: (String, Bitmap) -> Unit): SuccessLivePreviewUpdater = SuccessLivePreviewUpdater(cameraId, onValue)

fun SuccessLivePreviewUpdater.onError(context: Context, onError: (String, Exception?) -> Unit): LivePreviewUpdater =
    LivePreviewUpdater(context, cameraId, onValue, onError)
