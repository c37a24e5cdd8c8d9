/*
 * Gson-mapped shape of a device record from the remote API: a Device nests its bindings, owner and
 * building, and the building nests an address.
 */
package ru.telvolin.vdome.resident.intercom.repo.mediator.repository.remote

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON leaves null rather than failing the
 * parse, and callers must null-check each one.
 */
data class Device(
    @SerializedName("id") val id: String?,
    @SerializedName("bindings") val bindings: List<Binding>?,
    @SerializedName("building") val building: Building?,
    @SerializedName("is_test") val isTest: Boolean?,
    @SerializedName("owner") val owner: Owner?,
    @SerializedName("possible_commands") val possibleCommands: List<String>?,
    @SerializedName("reference") val reference: String?,
    @SerializedName("role") val role: String?,
    @SerializedName("timezone") val timezone: String?
) {

    data class Binding(
        @SerializedName("id") val id: String?,
        @SerializedName("binding") val binding: String?,
        @SerializedName("building") val building: String?,
        @SerializedName("number") val number: String?,
    )

    data class Owner(
        @SerializedName("id") val id: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("role") val role: String?,
    )

    data class Building(
        @SerializedName("id") val id: String?,
        @SerializedName("address") val address: Address?,
        @SerializedName("coordinates") val coordinates: List<Any>?
    ) {

        /**
         * The JSON key text maps to the Kotlin property address.
         */
        data class Address(
            @SerializedName("text") val address: String?,
        )
    }

}
