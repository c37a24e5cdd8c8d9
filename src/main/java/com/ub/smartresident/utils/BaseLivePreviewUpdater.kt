/*
 * First builder step for LivePreviewUpdater, carrying only the camera id.
 */
package com.ub.smartresident.utils

class BaseLivePreviewUpdater(
    val cameraId: String
)
