/*
 * Turns connectivity broadcasts into on/off callbacks. onReceive checks whether the active network
 * has cellular or Wi-Fi transport. It acts only when that result differs from the shared
 * lastState. It then notifies every child fragment, one level below the activity's top-level
 * fragments, that implements the listener interface. The activity part runs only when the context
 * is an AppCompatActivity. Last, it notifies the single registered listener.
 */
package ru.telvolin.lib.base.presentation.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.appcompat.app.AppCompatActivity

class NetworkReceiver : BroadcastReceiver() {

    companion object {
        /**
         * Lives in the companion, so all receiver instances share it; being null at first, the
         * first broadcast always notifies.
         */
        var lastState: Boolean? = null
    }

    var listener: OnNetworkStateChangedListener? = null

    fun updateListener(newListener: OnNetworkStateChangedListener) {
        listener = newListener
    }

    fun removeListener() {
        listener = null
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        val newState = isNetworkConnected(context)

        if (lastState != newState) {
            lastState = newState

            (context as? AppCompatActivity)?.supportFragmentManager?.fragments?.forEach { fragment ->
                fragment.childFragmentManager.fragments.filterIsInstance<OnNetworkStateChangedListener>()
                    .forEach { listener ->
                        listener.onNetworkStateChanged(newState)
                    }
            }

            listener?.onNetworkStateChanged(newState)
        }
    }

    private fun isNetworkConnected(context: Context?): Boolean {
        with(context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager) {
            val networkCapabilities = getNetworkCapabilities(activeNetwork)
            // Only cellular or Wi-Fi counts as connected; no active network, or one with other
            // transports only, gives false.
            return networkCapabilities != null &&
                    (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
        }
    }

    interface OnNetworkStateChangedListener {
        fun onNetworkStateChanged(isConnected: Boolean) = Unit
    }
}
