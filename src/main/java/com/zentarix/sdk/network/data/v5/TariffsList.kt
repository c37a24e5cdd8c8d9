/*
 * Wraps tariff items in one object whose list property is non-null.
 */
package com.zentarix.sdk.network.data.v5

@Suppress("unused")
class TariffsList(
    val list: List<TariffItem>
)
