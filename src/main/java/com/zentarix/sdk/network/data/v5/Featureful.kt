/*
 * Holds a list of feature names. The companion constants are the exact strings that the extension
 * properties in FeaturefulKt look for in that list.
 */
package com.zentarix.sdk.network.data.v5

interface Featureful {
    /**
     * Each check is a case-sensitive search for an exact string in this list, so an empty list
     * makes every check false.
     */
    val features: List<String>

    companion object {
        const val PTZ_FEATURE = "ptz"
        const val LED_SWITCH_PLUGIN_NAME = "led_switch"
        const val MOTION_DETECTOR_PLUGIN_NAME = "motion_detector"
        const val SOUND_DETECTOR_PLUGIN_NAME = "sound_detector"
        const val IR_LED_PLUGIN_NAME = "ir_led"
        const val PUSH_TO_TALK_PLUGIN_NAME = "push_to_talk"
        // This name and push_to_talk are tested on their own, so a device may report either one or
        // both.
        const val PUSH_TO_TALK_2_PLUGIN_NAME = "push_to_talk_2"
        const val FIRMWARE_PLUGIN_NAME = "firmware"
        const val DOORBELL_FEATURE = "calls"
        const val MUTE_SERVER_PLUGIN_NAME = "mute_server"
        const val MUTE_SOUND_PLUGIN_NAME = "mute_sound"
        const val MIC_SENSITIVITY_PLUGIN_NAME = "mic_sensitivity"
        const val WIFI_SETUP_PLUGIN_NAME = "wifi_setup"
        const val SPEED_UP_PLAYBACK = "speed_play"
        const val CLOUD_CONFIG_FEATURE = "cloud_config"
        const val SD_CARD = "sd_card"
    }
}
