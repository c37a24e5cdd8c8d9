/*
 * Posts the owner's refresh runnable to its main handler when a network becomes available or is
 * lost. Both events trigger the same refresh.
 */
package ru.telvolin.support_chat

import android.net.ConnectivityManager
import android.net.Network

internal class NetworkStateCallback(
    private val owner: NetworkStateMonitor
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        owner.mainHandler.post(owner.refreshRunnable)
    }

    override fun onLost(network: Network) {
        owner.mainHandler.post(owner.refreshRunnable)
    }
}
