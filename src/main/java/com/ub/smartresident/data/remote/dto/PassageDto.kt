package com.ub.smartresident.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * A created guest pass; its QR code or PIN opens the doors.
 */
data class PassageDto(
    @SerializedName("id") val id: String,
    @SerializedName("passageType") val passageType: String?,
    @SerializedName("timeFrom") val timeFrom: String?,
    @SerializedName("timeTo") val timeTo: String?,
    @SerializedName("vehiclePlateNum") val vehiclePlateNum: String?,
    @SerializedName("qr") val qr: String?,
    @SerializedName("pin") val pin: String?
)
