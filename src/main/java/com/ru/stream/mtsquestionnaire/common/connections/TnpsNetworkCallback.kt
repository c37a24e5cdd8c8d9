/*
 * Network callback that logs availability and loss together with the current thread. Only
 * availability is forwarded to the delegate, so subscribers hear about connections but never about
 * drops.
 */
package com.ru.stream.mtsquestionnaire.common.connections

import android.net.ConnectivityManager
import android.net.Network
import com.ru.stream.mtsquestionnaire.common.TnpsLogger

class TnpsNetworkCallback(
    private val delegate: NotifySubscribers,
    private val logger: TnpsLogger?
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        logger?.logInfo("onAvailable ${Thread.currentThread()}")
        delegate.notifySubscribers()
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        logger?.logInfo("onLost ${Thread.currentThread()}")
    }
}
