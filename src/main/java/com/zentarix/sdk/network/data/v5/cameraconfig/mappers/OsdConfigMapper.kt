/*
 * Collects the on-screen display settings from a camera's config map into typed wrappers, one
 * property per fixed key, all looked up once at construction. It exposes boolean flags, a
 * string-choice date format, a free-text name and two positions. Every property is nullable, so
 * callers must check it before reading or patching.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig.mappers

import com.zentarix.sdk.network.data.v5.cameraconfig.CameraConfig

class OsdConfigMapper(configs: Map<String, CameraConfig>) {

    val transparentConfig: BooleanCameraConfigWrapper? = configs.getBooleanCameraConfigWrapper(TRANSPARENT_KEY)

    val flashingConfig: BooleanCameraConfigWrapper? = configs.getBooleanCameraConfigWrapper(FLASHING_KEY)

    val dateTimeEnabledConfig: BooleanCameraConfigWrapper? = configs.getBooleanCameraConfigWrapper(DATE_TIME_ENABLED_KEY)

    /**
     * Reads the key ending in display_week, so the property name and the key name differ.
     */
    val dateTimeDayOfWeekConfig: BooleanCameraConfigWrapper? = configs.getBooleanCameraConfigWrapper(DATE_TIME_DISPLAY_WEEK_KEY)

    val dateTime24hConfig: BooleanCameraConfigWrapper? = configs.getBooleanCameraConfigWrapper(DATE_TIME_24H_KEY)

    /**
     * The date format is exposed as raw string choices, not an enum as night vision mode is.
     */
    val dateTimeFormatConfig: StringChoiceCameraConfigWrapper? = configs.getStringChoiceCameraConfigWrapper(DATE_TIME_FORMAT_KEY)

    val dateTimePositionConfig: PositionCameraConfigWrapper? = configs.getPositionCameraConfigWrapper(DATE_TIME_POSITION_KEY)

    val nameEnabledConfig: BooleanCameraConfigWrapper? = configs.getBooleanCameraConfigWrapper(NAME_ENABLED_KEY)

    val nameTextConfig: StringCameraConfigWrapper? = configs.getStringCameraConfigWrapper(NAME_TEXT_KEY)

    val namePositionConfig: PositionCameraConfigWrapper? = configs.getPositionCameraConfigWrapper(NAME_POSITION_KEY)

    companion object {

        // All keys share the osd/ prefix; date-time keys nest under osd/datetime and name keys
        // under osd/name.
        private const val TRANSPARENT_KEY = "osd/transparent"
        private const val FLASHING_KEY = "osd/flashing"
        private const val DATE_TIME_ENABLED_KEY = "osd/datetime/enabled"
        private const val DATE_TIME_DISPLAY_WEEK_KEY = "osd/datetime/display_week"
        private const val DATE_TIME_24H_KEY = "osd/datetime/24h"
        private const val DATE_TIME_FORMAT_KEY = "osd/datetime/format"
        private const val DATE_TIME_POSITION_KEY = "osd/datetime/pos"
        private const val NAME_ENABLED_KEY = "osd/name/enabled"
        private const val NAME_TEXT_KEY = "osd/name/text"
        private const val NAME_POSITION_KEY = "osd/name/pos"

    }

}
