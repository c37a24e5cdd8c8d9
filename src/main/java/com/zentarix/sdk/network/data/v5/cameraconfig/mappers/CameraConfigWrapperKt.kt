/*
 * Looks up a camera config by key, converts it to its typed subtype and wraps it in the wrapper
 * for that subtype. A lookup returns null when the key is absent or when the typed config is a
 * different kind. The JvmName makes these extensions callable from Java as static methods of
 * CameraConfigWrapperKt, which take the map as their first argument. The conversion runs again on
 * every call, so each call builds a new wrapper and nothing is cached between lookups.
 */
@file:JvmName("CameraConfigWrapperKt")

package com.zentarix.sdk.network.data.v5.cameraconfig.mappers

import com.zentarix.sdk.network.data.v5.cameraconfig.BooleanCameraConfig
import com.zentarix.sdk.network.data.v5.cameraconfig.CameraConfig
import com.zentarix.sdk.network.data.v5.cameraconfig.GridCameraConfig
import com.zentarix.sdk.network.data.v5.cameraconfig.IntCameraConfig
import com.zentarix.sdk.network.data.v5.cameraconfig.IntChoiceCameraConfig
import com.zentarix.sdk.network.data.v5.cameraconfig.LineCameraConfig
import com.zentarix.sdk.network.data.v5.cameraconfig.PolygonCameraConfig
import com.zentarix.sdk.network.data.v5.cameraconfig.PolylineCameraConfig
import com.zentarix.sdk.network.data.v5.cameraconfig.PositionCameraConfig
import com.zentarix.sdk.network.data.v5.cameraconfig.RectangleCameraConfig
import com.zentarix.sdk.network.data.v5.cameraconfig.StringCameraConfig
import com.zentarix.sdk.network.data.v5.cameraconfig.StringChoiceCameraConfig
import com.zentarix.sdk.network.data.v5.cameraconfig.toTypedCameraConfig

fun Map<String, CameraConfig>.getBooleanCameraConfigWrapper(key: String): BooleanCameraConfigWrapper? {
    // The safe call returns null for a missing key before any conversion runs.
    val cameraConfig = this[key]?.toTypedCameraConfig()
    // The is check smart-casts cameraConfig, so the wrapper constructor gets the typed subtype
    // without an explicit cast.
    return if (cameraConfig is BooleanCameraConfig) {
        // The wrapper keeps the lookup key as its key property.
        BooleanCameraConfigWrapper(key, cameraConfig)
    } else {
        // A present config of another kind also lands here, so a null result does not tell a
        // missing key from a type mismatch.
        null
    }
}

/**
 * This and each lookup below use the same shape and differ only in the type checked and the
 * wrapper built, so a change to the lookup rules must be repeated in every function.
 */
fun Map<String, CameraConfig>.getIntCameraConfigWrapper(key: String): IntCameraConfigWrapper? {
    val cameraConfig = this[key]?.toTypedCameraConfig()
    return if (cameraConfig is IntCameraConfig) {
        IntCameraConfigWrapper(key, cameraConfig)
    } else {
        null
    }
}

fun Map<String, CameraConfig>.getStringCameraConfigWrapper(key: String): StringCameraConfigWrapper? {
    val cameraConfig = this[key]?.toTypedCameraConfig()
    return if (cameraConfig is StringCameraConfig) {
        StringCameraConfigWrapper(key, cameraConfig)
    } else {
        null
    }
}

fun Map<String, CameraConfig>.getIntChoiceCameraConfigWrapper(key: String): IntChoiceCameraConfigWrapper? {
    val cameraConfig = this[key]?.toTypedCameraConfig()
    return if (cameraConfig is IntChoiceCameraConfig) {
        IntChoiceCameraConfigWrapper(key, cameraConfig)
    } else {
        null
    }
}

fun Map<String, CameraConfig>.getStringChoiceCameraConfigWrapper(key: String): StringChoiceCameraConfigWrapper? {
    val cameraConfig = this[key]?.toTypedCameraConfig()
    return if (cameraConfig is StringChoiceCameraConfig) {
        StringChoiceCameraConfigWrapper(key, cameraConfig)
    } else {
        null
    }
}

fun Map<String, CameraConfig>.getPositionCameraConfigWrapper(key: String): PositionCameraConfigWrapper? {
    val cameraConfig = this[key]?.toTypedCameraConfig()
    return if (cameraConfig is PositionCameraConfig) {
        PositionCameraConfigWrapper(key, cameraConfig)
    } else {
        null
    }
}

fun Map<String, CameraConfig>.getLineCameraConfigWrapper(key: String): LineCameraConfigWrapper? {
    val cameraConfig = this[key]?.toTypedCameraConfig()
    return if (cameraConfig is LineCameraConfig) {
        LineCameraConfigWrapper(key, cameraConfig)
    } else {
        null
    }
}

fun Map<String, CameraConfig>.getRectangleCameraConfigWrapper(key: String): RectangleCameraConfigWrapper? {
    val cameraConfig = this[key]?.toTypedCameraConfig()
    return if (cameraConfig is RectangleCameraConfig) {
        RectangleCameraConfigWrapper(key, cameraConfig)
    } else {
        null
    }
}

fun Map<String, CameraConfig>.getPolylineCameraConfigWrapper(key: String): PolylineCameraConfigWrapper? {
    val cameraConfig = this[key]?.toTypedCameraConfig()
    return if (cameraConfig is PolylineCameraConfig) {
        PolylineCameraConfigWrapper(key, cameraConfig)
    } else {
        null
    }
}

fun Map<String, CameraConfig>.getPolygonCameraConfigWrapper(key: String): PolygonCameraConfigWrapper? {
    val cameraConfig = this[key]?.toTypedCameraConfig()
    return if (cameraConfig is PolygonCameraConfig) {
        PolygonCameraConfigWrapper(key, cameraConfig)
    } else {
        null
    }
}

/**
 * A new config kind needs its own function of this shape, because no generic lookup exists here.
 */
fun Map<String, CameraConfig>.getGridCameraConfigWrapper(key: String): GridCameraConfigWrapper? {
    val cameraConfig = this[key]?.toTypedCameraConfig()
    return if (cameraConfig is GridCameraConfig) {
        GridCameraConfigWrapper(key, cameraConfig)
    } else {
        null
    }
}
