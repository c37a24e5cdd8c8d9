/*
 * Image quality levels that Gson reads and writes as the strings "0", "1" and "2", with a lookup
 * from a plain integer.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

enum class ImageQuality(val value: Int) {
  @SerializedName("0")
  LOW(value = 0),

  @SerializedName("1")
  MEDIUM(value = 1),

  @SerializedName("2")
  HIGH(value = 2);

  override fun toString(): String = value.toString()

  companion object {
    private val valueMap = ImageQuality.entries.associateBy(ImageQuality::value)

    @JvmStatic
    fun fromInt(value: Int): ImageQuality? = valueMap[value]
  }
}
