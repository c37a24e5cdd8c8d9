/*
 * Holds one counter record parsed by Gson. Every field is mutable, and all but values are
 * nullable; values defaults to an empty Values.
 */
package com.ub.smartresident.backend.models.answer

import com.google.gson.annotations.SerializedName

data class NewCounters(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("deviceId")
    var deviceId: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("metricType")
    var metricType: String? = null,
    @SerializedName("source")
    var source: String? = null,
    @SerializedName("values")
    var values: Values = Values()
)
