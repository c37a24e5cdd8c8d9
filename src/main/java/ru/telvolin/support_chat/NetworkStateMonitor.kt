/*
 * Tracks the default network. Construction registers a callback and takes a first reading, and
 * each refreshState call reads the active network's capabilities into two state flows.
 * connectionType becomes NO_INTERNET, CELLULAR or WIFI, and hasInternet follows the VPN transport
 * flag. Call unregister to drop the callback.
 */
package ru.telvolin.support_chat

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Observes the default network and exposes its transport type.
 */
internal class NetworkStateMonitor(
    context: Context
) {

    /**
     * The !! throws during construction if the connectivity service is unavailable.
     */
    private val connectivityManager = ContextCompat.getSystemService(context, ConnectivityManager::class.java)!!

    val connectionType = MutableStateFlow(NetworkType.INITIAL)

    /** Whether the active network uses a VPN transport. */
    val hasInternet = MutableStateFlow(false)

    val mainHandler = Handler(Looper.getMainLooper())
    val refreshRunnable = Runnable { refreshState() }

    private val networkCallback: NetworkStateCallback

    init {
        networkCallback = NetworkStateCallback(this)
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
        // This first reading replaces INITIAL before any callback fires.
        refreshState()
    }

    fun unregister() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    fun refreshState() {
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities: NetworkCapabilities? = if (activeNetwork == null) {
            null
        } else {
            connectivityManager.getNetworkCapabilities(activeNetwork)
        }

        connectionType.value = when {
            // Any transport that is not cellular, such as ethernet, counts as WIFI.
            networkCapabilities == null -> NetworkType.NO_INTERNET
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.CELLULAR
            else -> NetworkType.WIFI
        }

        // Without capabilities, hasInternet keeps its previous value.
        if (networkCapabilities != null) {
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                hasInternet.update { true }
            } else {
                hasInternet.update { false }
            }
        }
    }

}
