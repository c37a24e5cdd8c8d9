package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

/**
 * Motion detector sensitivity level; JSON carries it as a string index "0" to "4", as for the sound detector.
 */
enum class MotionDetectorSensitivity(
  val value: Int
) {
  @SerializedName("0")
  MOTION_DETECTOR_SENSITIVITY_0_PERCENT(0),

  @SerializedName("1")
  MOTION_DETECTOR_SENSITIVITY_25_PERCENT(1),

  @SerializedName("2")
  MOTION_DETECTOR_SENSITIVITY_50_PERCENT(2),

  @SerializedName("3")
  MOTION_DETECTOR_SENSITIVITY_75_PERCENT(3),

  @SerializedName("4")
  MOTION_DETECTOR_SENSITIVITY_100_PERCENT(4);

  override fun toString(): String = value.toString()
}
