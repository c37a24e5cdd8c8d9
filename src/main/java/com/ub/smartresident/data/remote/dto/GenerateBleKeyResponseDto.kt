/*
 * Gson response for a generated BLE key; every field, nested ones included, is nullable.
 */
package com.ub.smartresident.data.remote.dto

import com.google.gson.annotations.SerializedName

data class GenerateBleKeyResponseDto(
    @SerializedName("keyId") val keyId: String?,
    @SerializedName("vendorType") val vendorType: String?,
    @SerializedName("configParams") val configParams: ConfigParamsDto?
) {
    /**
     * Maps the nested configParams object from the same response.
     */
    data class ConfigParamsDto(
        @SerializedName("aesKey") val aesKey: String?,
        @SerializedName("config") val config: String?
    )
}
