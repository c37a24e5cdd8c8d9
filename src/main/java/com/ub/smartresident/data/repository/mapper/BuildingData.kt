/*
 * Private holder linking a building id to its address, visible only here.
 */
package com.ub.smartresident.data.repository.mapper

private data class BuildingData(
    val id: String,
    val address: AddressData
)
