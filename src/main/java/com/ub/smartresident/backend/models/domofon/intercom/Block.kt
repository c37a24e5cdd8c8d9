/*
 * Gson model pairing external and self, both nullable and of type External.
 */
package com.ub.smartresident.backend.models.domofon.intercom

import com.google.gson.annotations.SerializedName

data class Block(
    @SerializedName("external")
    var external: External?,
    @SerializedName("self")
    var self: External?
)
