/*
 * Groups a camera id, token and server, any of which may be null.
 */
package com.ub.smartresident.data.model

data class CameraZentarixInfo(
    val cameraId: String?,
    val token: String?,
    val server: String?
)
