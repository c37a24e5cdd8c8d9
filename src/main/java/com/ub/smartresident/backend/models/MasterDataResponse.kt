/*
 * Gson response holding status, vendorType and ConfigParams; status and configParams default to
 * empty instances.
 */
package com.ub.smartresident.backend.models

import com.google.gson.annotations.SerializedName

data class MasterDataResponse(
  @SerializedName("status")
  var status: Status? = Status(),
  @SerializedName("vendorType")
  var vendorType: String? = null,
  @SerializedName("configParams")
  var configParams: ConfigParams? = ConfigParams()
)
