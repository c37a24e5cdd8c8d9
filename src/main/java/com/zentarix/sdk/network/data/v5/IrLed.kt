/*
 * Infrared LED modes; when reading, Gson also accepts each value followed by a newline, but it
 * writes the plain word.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

enum class IrLed(val value: String) {
  @SerializedName(value = "off", alternate = ["off\n"])
  OFF(value = "off"),

  @SerializedName(value = "on", alternate = ["on\n"])
  ON(value = "on"),

  @SerializedName(value = "auto", alternate = ["auto\n"])
  AUTO(value = "auto");

  override fun toString(): String = value
}
