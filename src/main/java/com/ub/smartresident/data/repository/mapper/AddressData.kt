/*
 * Pairs a full address string with its shorter form.
 */
package com.ub.smartresident.data.repository.mapper

internal data class AddressData(
    val fullAddress: String,
    val shortAddress: String
)
