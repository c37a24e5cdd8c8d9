package com.ub.smartresident.backend.models.domofon.intercom

import com.google.gson.annotations.SerializedName

/**
 * A user to add to the intercom of an address.
 */
data class AddIntercom(
    @SerializedName("phone") val phone: String?,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("middle_name") val middleName: String?,
    @SerializedName("token") val token: String?,
    @SerializedName("address_id") val addressId: String?
)
