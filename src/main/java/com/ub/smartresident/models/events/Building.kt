/*
 * Pairs a building id with its nested Address object, both read from JSON by Gson.
 */
package com.ub.smartresident.models.events

import com.google.gson.annotations.SerializedName

data class Building(
    @SerializedName("address")
    val address: Address?,
    @SerializedName("id")
    val id: String?
)
