/*
 * Lists plugin kinds. There is no extra data and no serialized-name mapping.
 */
package com.zentarix.sdk.network.data.v4.camera

enum class CameraPlugin {
    MOTION_DETECTOR,
    SOUND_DETECTOR,
    SENSORS,
    ONLINE_STATUS,
    IR_LED,
    PUSH_TO_TALK,
    FIRMWARE,
    LULLABY,
    MUTE_SERVER,
    LED_SWITCH,
    MUTE_SOUND,
    MIC_SENSITIVITY,
    WIFI_SETUP
}
