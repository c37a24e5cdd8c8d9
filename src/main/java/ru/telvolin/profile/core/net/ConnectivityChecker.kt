package ru.telvolin.profile.core.net

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import ru.telvolin.profile.core.receiver.NetworkState

/**
 * NetworkChecker over the active network's capabilities.
 */
class ConnectivityChecker(private val context: Context) : NetworkChecker {

    private fun capabilities(): NetworkCapabilities? {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return manager?.getNetworkCapabilities(manager.activeNetwork)
    }

    /** The active network offers internet access. */
    fun isConnected(): Boolean =
        capabilities()?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    fun isOnline(): Boolean = isConnected()

    fun state(): NetworkState = isConnected()

    override fun isNetworkOnline(): Boolean = isConnected()
}
