/*
 * Gson model pairing a required id with an optional Block read from the JSON key external.
 */
package com.ub.smartresident.backend.models.domofon.intercom

import com.google.gson.annotations.SerializedName

data class Blocked(val id: String,
                   @SerializedName("external")
                   var external: Block?)
