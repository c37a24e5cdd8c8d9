/*
 * On each broadcast it reads the current network state from the checker and hands it to the
 * callback; the intent's contents are not used.
 */
package ru.telvolin.profile.core.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import ru.telvolin.profile.core.net.ConnectivityChecker
import ru.telvolin.profile.core.net.NetworkChecker

class NetworkChangeReceiver(
    private val networkChecker: NetworkChecker,
    private val callback: (NetworkState) -> Unit
) :
    BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        // The checker must actually be a ConnectivityChecker, since any other implementation makes
        // this cast throw.
        val state = (networkChecker as ConnectivityChecker).state()
        callback.invoke(state)
    }
}
