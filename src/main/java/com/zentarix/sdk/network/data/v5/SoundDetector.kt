/*
 * Gson model that pairs an on/off flag with a sensitivity level for the sound detector.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

data class SoundDetector(
  @SerializedName("enabled")
  val isEnabled: Boolean,
  @SerializedName("sensitivity")
  val sensitivity: SoundDetectorSensitivity,
)
