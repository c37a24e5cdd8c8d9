/*
 * Gson model of a resident's master record with name, phone number, apartment number, building id,
 * address and fiasId, all required non-null strings with no defaults.
 */
package com.ub.smartresident.backend.models

import com.google.gson.annotations.SerializedName

data class MasterData(
    @SerializedName("lastName")
    val lastName: String,
    @SerializedName("phoneNumber")
    val phoneNumber: String,
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("apartmentNumber")
    val apartmentNumber: String,
    @SerializedName("buildingId")
    val buildingId: String,
    @SerializedName("address")
    val address: String,
    @SerializedName("fiasId")
    val fiasId: String,

)
