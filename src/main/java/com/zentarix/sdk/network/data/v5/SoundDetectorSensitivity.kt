/*
 * Sensitivity levels whose JSON form is the digit string of value, so "3" reads as the 75-percent
 * entry and toString gives the digits back.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

enum class SoundDetectorSensitivity(
  val value: Int
) {
  @SerializedName("0")
  SOUND_DETECTOR_SENSITIVITY_0_PERCENT(0),

  @SerializedName("1")
  SOUND_DETECTOR_SENSITIVITY_25_PERCENT(1),

  @SerializedName("2")
  SOUND_DETECTOR_SENSITIVITY_50_PERCENT(2),

  @SerializedName("3")
  SOUND_DETECTOR_SENSITIVITY_75_PERCENT(3),

  @SerializedName("4")
  SOUND_DETECTOR_SENSITIVITY_100_PERCENT(4);

  override fun toString(): String = value.toString()

  companion object {
    // Built once from all entries, so fromInt(2) gives the 50-percent entry and fromInt(5) gives
    // null.
    private val valueMap = values().associateBy(SoundDetectorSensitivity::value)

    @JvmStatic
    fun fromInt(value: Int): SoundDetectorSensitivity? {
      return valueMap[value]
    }
  }
}
