/*
 * Gson model of one intercom device from JSON, with nested records for its bindings, its building
 * with an address, and its owner. Every property is nullable, so a key missing from the payload
 * becomes null and callers must check before use.
 */
package com.ub.smartresident.backend.models.domofon.intercom

import com.google.gson.annotations.SerializedName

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
    /**
     * Refers to its building only by a plain string id, not by the nested Building object.
     */
    data class Binding(
        @SerializedName("id") val id: String?,
        @SerializedName("binding") val binding: String?,
        @SerializedName("building") val building: String?,
        @SerializedName("number") val number: String?
    )

    /**
     * Coordinates are typed as List<Any>, so Gson fills them with whatever JSON types arrive
     * (numbers come back as Double) and callers must cast.
     */
    data class Building(
        @SerializedName("id") val id: String?,
        @SerializedName("address") val address: Address?,
        @SerializedName("coordinates") val coordinates: List<Any>?
    ) {
        /**
         * The JSON key "text" lands in a property named address.
         */
        data class Address(
            @SerializedName("text") val address: String?
        )
    }

    data class Owner(
        @SerializedName("id") val id: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("role") val role: String?
    )
}
