/*
 * Handles connectivity broadcasts by reading the active network. When that network is connected,
 * the delegate is asked to notify subscribers; otherwise the state is only logged. The logger is
 * optional, so every log call is skipped when it is null.
 */
package com.ru.stream.mtsquestionnaire.common.connections

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.ru.stream.mtsquestionnaire.common.TnpsLogger

class NetworkChangeReceiver(
    private val delegate: NotifySubscribers,
    private val logger: TnpsLogger?
) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context or a non-ConnectivityManager service leaves conn null. That makes network
        // null, and control falls through to the lost-connection log below.
        val conn = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val network: NetworkInfo? = conn?.activeNetworkInfo

        logger?.logInfo("NetworkInfo -> $network, type -> ${network?.typeName} ${Thread.currentThread()}")

        network?.let { net ->
            logger?.logInfo("isConnectedOrConnecting = ${net.isConnected} ${Thread.currentThread()}")
            if (net.isConnected) {
                delegate.notifySubscribers()
            }
        } ?: run {
            logger?.logInfo("Lost connection ${Thread.currentThread()}")
        }

    }
}
