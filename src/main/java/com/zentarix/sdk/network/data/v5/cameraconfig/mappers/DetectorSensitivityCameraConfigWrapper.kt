/*
 * Adapts integer and string-choice sensitivity configs to one DetectorSensitivity interface. Reads
 * go through the convertFrom hooks, which wrap the raw int or parse the choice string into the
 * enum. Writes go through createPatch, which accepts only the sensitivity subtype matching the
 * wrapped config and throws IllegalArgumentException otherwise.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig.mappers

import com.zentarix.sdk.network.data.v5.cameraconfig.CameraConfigState
import com.zentarix.sdk.network.data.v5.cameraconfig.IntCameraConfig
import com.zentarix.sdk.network.data.v5.cameraconfig.StringChoiceCameraConfig

sealed interface DetectorSensitivityCameraConfigWrapper {

    val key: String

    val value: DetectorSensitivity?

    val lastKnownValue: DetectorSensitivity?

    val state: CameraConfigState

    fun createPatch(newValue: DetectorSensitivity): Map<String, Any?>

    class Choice(
        override val key: String,
        config: StringChoiceCameraConfig,
    ) : DetectorSensitivityCameraConfigWrapper,
        MappingStringChoiceCameraConfigWrapper<DetectorSensitivity.Choice>(config) {

        // Parses the config's choice string via fromString, so any choice other than low, medium
        // or high (ignoring case) throws IllegalArgumentException.
        override fun convertFromChoice(value: String): DetectorSensitivity.Choice =
            DetectorSensitivity.Choice.fromString(value)

        override fun createPatch(newValue: DetectorSensitivity): Map<String, Any?> {
            // Only choice values can be applied to a choice config
            require(newValue is DetectorSensitivity.Choice) { "Invalid value $newValue" }
            // After the require, newValue is smart-cast to DetectorSensitivity.Choice, so this
            // resolves to the overload for that type rather than to this method.
            return createPatch(newValue)
        }
    }

    class Int(
        override val key: String,
        config: IntCameraConfig,
    ) : DetectorSensitivityCameraConfigWrapper,
        MappingIntCameraConfigWrapper<DetectorSensitivity.Int>(config) {

        override fun convertFromInt(value: kotlin.Int): DetectorSensitivity.Int =
            DetectorSensitivity.Int(value)

        override fun createPatch(newValue: DetectorSensitivity): Map<String, Any?> {
            // Only integer values can be applied to an integer config
            require(newValue is DetectorSensitivity.Int) { "Invalid value $newValue" }
            return createPatch(newValue)
        }

        override fun convertToInt(value: DetectorSensitivity.Int): kotlin.Int = value.value
    }
}
