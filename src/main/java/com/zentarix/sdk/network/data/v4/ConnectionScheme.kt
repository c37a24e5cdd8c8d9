/*
 * Names how a camera reaches the cloud, with UNKNOWN for any id not listed.
 */
package com.zentarix.sdk.network.data.v4

enum class ConnectionScheme {
    UNKNOWN,
    SERVER_TO_CLOUD,
    CAMERA_TO_CLOUD,
    ;

    companion object {
        @JvmStatic
        fun fromString(s: String): ConnectionScheme {
            // Matching is exact and case-sensitive, so "camera2cloud" gives CAMERA_TO_CLOUD while
            // "Camera2Cloud" gives UNKNOWN.
            return when (s) {
                "camera2cloud" -> CAMERA_TO_CLOUD
                "server2cloud" -> SERVER_TO_CLOUD
                else -> UNKNOWN
            }
        }
    }
}
