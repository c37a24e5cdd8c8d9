/*
 * Links a partner type string to its TariffDiscountAmount, with no SerializedName annotations.
 */
package com.zentarix.sdk.network.data.v5

public data class TariffDiscountInfo(
  val partnerType: String,
  val amount: TariffDiscountAmount
)
