package com.ub.smartresident.core.utils

/**
 * The state of the device's active network.
 */
interface ConnectivityManager {
    fun isConnectedFast(): Boolean

    fun getNetworkType(): String
}
