package com.ub.smartresident.core.utils

import android.content.Context
import android.net.NetworkCapabilities
import javax.inject.Inject

class ConnectivityManagerImpl @Inject constructor(
    private val context: Context
) : ConnectivityManager {

    private val capabilities: NetworkCapabilities?
        get() {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
            return manager.getNetworkCapabilities(manager.activeNetwork ?: return null)
        }

    /**
     * Wi-Fi and Ethernet count as fast; a mobile network only from FAST_DOWNSTREAM_KBPS up.
     */
    override fun isConnectedFast(): Boolean {
        val caps = capabilities ?: return false
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> caps.linkDownstreamBandwidthKbps >= FAST_DOWNSTREAM_KBPS
        }
    }

    override fun getNetworkType(): String {
        val caps = capabilities ?: return "NONE"
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ETHERNET"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "CELLULAR"
            else -> "OTHER"
        }
    }

    private companion object {
        const val FAST_DOWNSTREAM_KBPS = 1000
    }
}
