/*
 * Gson model of block_call, where null means the field was absent or unset.
 */
package com.ub.smartresident.backend.models.domofon.intercom

import com.google.gson.annotations.SerializedName

data class Settings(
    @SerializedName("block_call")
    var blockCall: Boolean? = null,
)
