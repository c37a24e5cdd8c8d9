/*
 * Plain tariff price record that, unlike its neighbours, has no SerializedName annotations.
 */
package com.zentarix.sdk.network.data.v5

public data class TariffCost(
  val period: String,
  val currency: String,
  val amount: Long
)
