package com.ub.smartresident.backend.models.domofon.intercom

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so the class has a no-arg constructor. Gson then builds it with
 * defaults run, so users, devices, binding and settings keep their defaults when absent.
 */
data class Apartment(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("is_active")
    var isActive: Boolean? = null,
    @SerializedName("role")
    var role: String? = null,
    @SerializedName("users")
    var users: ArrayList<String> = arrayListOf(),
    @SerializedName("admin")
    var admin: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("binding")
    var binding: Binding? = Binding(),
    @SerializedName("source")
    var source: String? = null,
    @SerializedName("external_id")
    var externalId: String? = null,
    @SerializedName("settings")
    var settings: Settings? = Settings(),
    @SerializedName("sip")
    var sip: String? = null,
    @SerializedName("devices")
    var devices: ArrayList<String> = arrayListOf(),
    @SerializedName("block_calls")
    var blockCalls: JsonObject = JsonObject()
)
