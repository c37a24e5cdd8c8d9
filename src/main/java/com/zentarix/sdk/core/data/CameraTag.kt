package com.zentarix.sdk.core.data

/**
 * Общий идентификатор камеры в системе, состоит из двух частей
 *
 * @property serverId Идентификатор сервера, к которому относится камера
 * @property cameraId Идентификатор камеры на сервере [serverId]
 */
data class CameraTag(val serverId: String, val cameraId: Int) {

    override fun toString(): String {
        return "$serverId:$cameraId"
    }

    companion object {
        @JvmStatic
        fun valueOf(cameraId: String): CameraTag {
            // Splits "serverId:cameraId": "srv:5" gives ("srv", 5). Extra parts are ignored, and a
            // non-numeric id throws NumberFormatException.
            val parts = cameraId.split(':')
            return if (parts.size > 1) {
                CameraTag(parts[0], parts[1].toInt())
            } else {
                // With no colon, the whole string is the server id and the camera id is 0.
                CameraTag(cameraId, 0)
            }
        }

        @JvmStatic
        fun valueOf(serverId: String?, cameraId: Int): CameraTag {
            return CameraTag(serverId ?: "<unknown>", cameraId)
        }

        @JvmStatic
        fun cameraIdOf(serverId: String?, cameraId: Int): String {
            return valueOf(serverId, cameraId).toString()
        }
    }
}
