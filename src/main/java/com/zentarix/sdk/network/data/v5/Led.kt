/*
 * LED on and off states that also accept a trailing newline when read; toBoolean is true only for
 * ON.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

enum class Led(val value: String) {
  @SerializedName(value = "on", alternate = ["on\n"])
  ON(value = "on"),

  @SerializedName(value = "off", alternate = ["off\n"])
  OFF(value = "off");

  override fun toString(): String = value

  fun toBoolean(): Boolean = this == ON
}
