/*
 * Holds a list of Apartment objects plus an optional error string; the list defaults to empty.
 */
package com.ub.smartresident.backend.models.domofon.intercom

import com.google.gson.annotations.SerializedName

data class Apartments(
    @SerializedName("list")
    var list: ArrayList<Apartment> = arrayListOf(),
    @SerializedName("error")
    var error: String? = null
)
