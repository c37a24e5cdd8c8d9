package com.zentarix.sdk.network.data.v5

/**
 * Connection state of a device.
 */
interface ConnectionStatus {
    val isOnline: Boolean
    val isConnected: Boolean
    val turnedOffUntil: Long
}
