/*
 * Turns ConnectivityManager network callbacks into changes of the CurrentNetwork state held by
 * NetworkStateManager. Each callback gives manager.update a pure copy function. The manager
 * applies that function to the latest state under a lock and posts the result, so no callback
 * builds state by itself. Lost and unavailable both clear the capabilities and mark the network
 * unavailable. Available only sets the flag and leaves the capabilities to come later through
 * onCapabilitiesChanged.
 */
package ru.telvolin.profile.core.connection

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

@Suppress("MissingPermission")
internal class ConnectivityCallback(private val manager: NetworkStateManager) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        manager.update(manager.stateLiveData, ::setAvailable)
    }

    override fun onBlockedStatusChanged(network: Network, blocked: Boolean) {
        manager.update(manager.stateLiveData) { withBlocked(blocked, it) }
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        manager.update(manager.stateLiveData) { withCapabilities(networkCapabilities, it) }
    }

    override fun onLost(network: Network) {
        manager.update(manager.stateLiveData, ::setLost)
    }

    override fun onUnavailable() {
        manager.update(manager.stateLiveData, ::setUnavailable)
    }

    private companion object {
        fun setUnavailable(networkState: CurrentNetwork): CurrentNetwork {
            return networkState.copy(networkCapabilities = null, isAvailable = false)
        }

        fun setLost(networkState: CurrentNetwork): CurrentNetwork {
            return networkState.copy(networkCapabilities = null, isAvailable = false)
        }

        fun setAvailable(networkState: CurrentNetwork): CurrentNetwork {
            // After a loss the capabilities are still null, and isOnline treats null capabilities
            // as online. So the connection reads as online as soon as this runs, before
            // onCapabilitiesChanged supplies the validation details.
            return networkState.copy(isAvailable = true)
        }

        fun withCapabilities(
            capabilities: NetworkCapabilities?,
            networkState: CurrentNetwork
        ): CurrentNetwork {
            return networkState.copy(networkCapabilities = capabilities)
        }

        fun withBlocked(
            networkBlocked: Boolean,
            networkState: CurrentNetwork
        ): CurrentNetwork {
            return networkState.copy(isBlocked = networkBlocked)
        }
    }
}
