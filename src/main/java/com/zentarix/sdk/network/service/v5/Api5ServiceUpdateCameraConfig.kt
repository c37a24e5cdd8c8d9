/*
 * Sends a config patch for one camera between two calls of waitForCameraConfigToSync on the
 * patch's keys, pausing initialPeriod milliseconds after the update, and returns the result of the
 * second wait. An empty patch is rejected before any request is made.
 */
package com.zentarix.sdk.network.service.v5

import com.zentarix.sdk.network.data.v5.cameraconfig.CameraConfig
import kotlinx.coroutines.delay

suspend fun Api5Service.updateCameraConfigAndWaitForSync(
    cameraId: String,
    patch: Map<String, Any>,
    initialPeriod: Long,
    periodMax: Long,
): Map<String, CameraConfig?> {
    if (patch.isEmpty()) throw IllegalArgumentException("patch cannot be empty")
    waitForCameraConfigToSync(cameraId, patch.keys, initialPeriod, periodMax)
    updateCameraConfig(cameraId, patch).executeAsync()
    delay(initialPeriod)
    return waitForCameraConfigToSync(cameraId, patch.keys, initialPeriod, periodMax)
}
