/*
 * Anything that exposes its camera settings as a possibly null map of raw CameraConfig entries.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig

interface Configurable {

    val rawConfigMap: Map<String, CameraConfig>?
}
