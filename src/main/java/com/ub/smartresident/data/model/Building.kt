/*
 * Immutable pairing of a building id with its Address.
 */
package com.ub.smartresident.data.model

/**
 * Equality also compares the nested Address.
 */
data class Building(val id: String, val address: Address)
