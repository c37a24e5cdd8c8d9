/*
 * Camera record as Gson reads it, where only id and name are non-null, linking to a
 * CameraZentarixDto and to intercoms with their locks.
 */
package com.ub.smartresident.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * streams and streamsToWatch are separate nullable maps from string to string.
 */
data class CameraItemDto(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("addresses") val addresses: List<String>?,
    @SerializedName("streams") val streams: Map<String, String>?,
    @SerializedName("zentarix") val zentarix: CameraZentarixDto?,
    @SerializedName("streamMode") val streamMode: String?,
    @SerializedName("streamsToWatch") val streamsToWatch: Map<String, String>?,
    @SerializedName("intercoms") val intercoms: List<CameraIntercomDto>?
)
