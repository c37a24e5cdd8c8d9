/*
 * Gson model of a binding with a nested Building, the type held in Apartment.binding.
 */
package com.ub.smartresident.backend.models.domofon.intercom

import com.google.gson.annotations.SerializedName

/**
 * Defaults make building a fresh Building unless the JSON gives null.
 */
data class Binding(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("building")
    var building: Building? = Building(),
    @SerializedName("number")
    var number: String? = null,
    @SerializedName("parent")
    var parent: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("is_active")
    var isActive: Boolean? = null
)
