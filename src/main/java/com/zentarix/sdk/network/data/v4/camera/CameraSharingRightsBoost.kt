/*
 * Sharing boost: an active flag and an amount read from the "inc_limit" key that raises the
 * sharing limit.
 */
package com.zentarix.sdk.network.data.v4.camera

import com.google.gson.annotations.SerializedName

data class CameraSharingRightsBoost(
        @SerializedName("active")
        val isActive: Boolean,
        @SerializedName("inc_limit")
        val limitBoost: Int
)
