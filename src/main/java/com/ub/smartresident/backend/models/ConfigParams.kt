/*
 * Gson-mapped holder of an optional AES key string and config string.
 */
package com.ub.smartresident.backend.models

import com.google.gson.annotations.SerializedName

data class ConfigParams(
  @SerializedName("aesKey")
  var aesKey: String? = null,
  @SerializedName("config")
  var config: String? = null
)
