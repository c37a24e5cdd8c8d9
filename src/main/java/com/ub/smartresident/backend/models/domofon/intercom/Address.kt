package com.ub.smartresident.backend.models.domofon.intercom

import com.google.gson.annotations.SerializedName

/**
 * A building's address as the intercom server writes it.
 */
data class Address(
    @SerializedName("text") var text: String? = null
)
