/*
 * Guest waiting settings for Gson; waitGuestsEnd is optional and defaults to null.
 */
package com.ub.smartresident.data.remote.dto

import com.google.gson.annotations.SerializedName

data class GuestSettingsDto(
    @SerializedName("waitGuests") val waitGuests: String,
    @SerializedName("waitGuestsEnd") val waitGuestsEnd: String? = null
)
