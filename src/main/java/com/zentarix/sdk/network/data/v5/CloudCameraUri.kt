/*
 * Parses a camera URI whose path holds the camera id, or builds one from an id.
 */
package com.zentarix.sdk.network.data.v5

import java.net.URI
import java.net.URISyntaxException

class CloudCameraUri @Throws(URISyntaxException::class) constructor(
    rawValue: String
) : CameraUri(rawValue) {

    /**
     * Slashes at both ends of the path are trimmed, so "/abc" becomes "abc".
     */
    val cameraId: String = uri.path.trim('/')

    companion object {
        @JvmStatic
        @Throws(URISyntaxException::class)
        fun fromCameraId(cameraId: String): CloudCameraUri =
            CloudCameraUri(URI("cloud", "cameras", "/$cameraId", null).toString())
    }
}
