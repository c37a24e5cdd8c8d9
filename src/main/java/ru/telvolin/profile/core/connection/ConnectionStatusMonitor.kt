/*
 * Tracks connectivity through a broadcast receiver registered for the connectivity-change action
 * and exposes it as LiveData of Boolean. The LiveData starts from the checker's current answer,
 * and every value the receiver hands to its callback is posted into it. Call start before stop,
 * because stop unregisters the receiver.
 */
package ru.telvolin.profile.core.connection

import android.content.Context
import android.content.IntentFilter

import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import ru.telvolin.profile.core.net.ConnectivityChecker
import ru.telvolin.profile.core.receiver.NetworkChangeReceiver

internal class ConnectionStatusMonitor(
    private val context: Context,
    networkChecker: ConnectivityChecker
) : ConnectionMonitor {

    /**
     * The lambda reads liveData, which is declared below. That works because the lambda runs only
     * on a broadcast, after construction has finished.
     */
    private val receiver = NetworkChangeReceiver(networkChecker) {
        liveData.postValue(it)
    }

    private val liveData = MutableLiveData(networkChecker.isConnected())

    override fun start() {
        val filter = IntentFilter()
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_EXPORTED)
    }

    override fun stop() {
        context.unregisterReceiver(receiver)
    }

    override fun getConnectionState(): LiveData<Boolean> = liveData
}
