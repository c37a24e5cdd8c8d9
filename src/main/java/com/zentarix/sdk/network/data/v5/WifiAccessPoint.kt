package com.zentarix.sdk.network.data.v5

/**
 * Объект для описания точки доступа WiFi.
 */
data class WifiAccessPoint(
    /**
     * Имя вай фай сети.
     */
    val ssid: String,
    /**
     * Тип шифрования.
     */
    val protection: WifiProtection?,
    /**
     * Уровень сигнала.
     */
    val signal: Int,
)
