/*
 * Gson model of a tariff's archive recording settings: a day count, flags for the recording modes
 * and a list of the available modes.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

public data class TariffArchiveRecordingInfo(
  @SerializedName("continuous")
  val continuous: Boolean,
  @SerializedName("manual_only")
  val manualOnly: Boolean,
  @SerializedName("days")
  val days: Int,
  @SerializedName("on_schedule")
  val onSchedule: Boolean,
  @SerializedName("sync_local")
  val syncLocal: Boolean,
  @SerializedName("available_modes")
  val availableModes: List<String>
)
