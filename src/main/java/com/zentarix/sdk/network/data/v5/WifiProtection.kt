package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

/**
 * Тип шифрования WiFi.
 */
enum class WifiProtection(val value: String) {
    /**
     * Открытая точка доступа (без пароля).
     */
    @SerializedName(value = "OPEN", alternate = ["Open"])
    OPEN("OPEN"),

    /**
     * Зашифрованная точка доступа (используется шифр WPA2).
     */
    @SerializedName(value = "WPA2")
    WPA2("WPA2"),

    /**
     * Зашифрованная точка доступа (используется шифр WPA).
     */
    @SerializedName(value = "WPA")
    WPA("WPA"),

    /**
     * Зашифрованная точка доступа (используется шифр WEP).
     */
    @SerializedName(value = "WEP")
    WEP("WEP"),
    ;

    override fun toString(): String = value
}
