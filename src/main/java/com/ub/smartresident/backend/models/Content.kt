package com.ub.smartresident.backend.models

import com.google.gson.annotations.SerializedName
import com.ub.smartresident.backend.models.answer.NewCounters

/**
 * One metering device of a flat, with its last reading.
 */
data class Content(
  @SerializedName("id")
  var id: String? = null,
  @SerializedName("objectId")
  var objectId: String? = null,
  @SerializedName("name")
  var name: String? = null,
  @SerializedName("resource")
  var resource: String? = null,
  @SerializedName("lastMetric")
  var lastMetric: NewCounters? = null
)
