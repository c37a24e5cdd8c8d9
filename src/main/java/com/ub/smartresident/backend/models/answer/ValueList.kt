/*
 * Gson maps one JSON entry with name, time and value strings, and a missing key leaves its field
 * null.
 */
package com.ub.smartresident.backend.models.answer

import com.google.gson.annotations.SerializedName

data class ValueList(@SerializedName("name") var name: String? = null,
                     @SerializedName("time") var time: String? = null,
                     @SerializedName("value") var value: String? = null)
