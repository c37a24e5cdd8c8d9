/*
 * Reply to adding an address: a status code and message, plus the address list read from a
 * namespaced key.
 */
package ru.telvolin.profile.data.api.model.useraddress

import com.google.gson.annotations.SerializedName

internal data class AddUserAddressResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("profile:useraddress")
    val addresses: List<UserAddressResponse>
)
