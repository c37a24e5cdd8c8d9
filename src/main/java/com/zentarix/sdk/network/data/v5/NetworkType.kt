/*
 * Network connection types, which Gson writes and reads as eth, wifi, mobile and unknown.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

enum class NetworkType {
  @SerializedName("eth")
  ETHERNET,

  @SerializedName("wifi")
  WIFI,

  @SerializedName("mobile")
  MOBILE,

  @SerializedName("unknown")
  UNKNOWN,
}
