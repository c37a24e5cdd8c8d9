/*
 * Gson request body with the SSID, password and an optional Wi-Fi protection type.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

class ConnectServerToWifiRequest(
    @SerializedName("ssid")
    val ssid: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("protection")
    val protection: WifiProtection?
)
