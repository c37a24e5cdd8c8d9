/*
 * Gson maps one address record; several Kotlin names differ from their JSON keys, so the
 * annotations, not the property names, fix the wire format.
 */
package ru.telvolin.profile.data.api.model.useraddress

import com.google.gson.annotations.SerializedName

/**
 * Every declared default is an empty string except id, which defaults to null and is read from the
 * JSON key count.
 */
internal data class UserAddressResponse(
    @SerializedName("country_name")
    val countryName: String = "",
    @SerializedName("postal_code")
    val postalCode: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("region")
    val region: String = "",
    @SerializedName("town_name")
    val city: String = "",
    @SerializedName("street_name")
    val street: String = "",
    @SerializedName("home")
    val home: String = "",
    @SerializedName("building")
    val building: String = "",
    @SerializedName("building_stroenie")
    val buildingStructure: String = "",
    @SerializedName("apartment")
    val apartment: String = "",
    @SerializedName("addressType")
    val addressType: String = "",
    @SerializedName("count")
    val id: String? = null
)
