/*
 * Gson model of event clip settings: a length in seconds and an off flag.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

public data class TariffEventClips(
  @SerializedName("secs")
  val seconds: Int,
  @SerializedName("off")
  val isOff: Boolean
)
