/*
 * Gson model of a building; since every parameter has a default, Gson keeps address as Address()
 * when the JSON omits it.
 */
package com.ub.smartresident.backend.models.domofon.intercom

import com.google.gson.annotations.SerializedName

data class Building(
    @SerializedName("id") var id: String? = null,
    @SerializedName("address") var address: Address? = Address()
)
