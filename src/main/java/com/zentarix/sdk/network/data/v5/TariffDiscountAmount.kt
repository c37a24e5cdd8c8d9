/*
 * Gson model that holds the abs and per discount values as plain ints.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

public data class TariffDiscountAmount(
  @SerializedName("abs")
  val abs: Int,
  @SerializedName("per")
  val per: Int
)
