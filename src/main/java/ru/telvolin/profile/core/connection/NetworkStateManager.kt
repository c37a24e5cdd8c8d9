/*
 * Keeps a CurrentNetwork snapshot fed by a default-network callback and derives a Boolean online
 * flag from it as LiveData. Every change goes through update, which applies a transform to the
 * private state under a lock and posts the new snapshot. connectionState then maps each posted
 * snapshot through isOnline. start and stop flip isListening and register or unregister the
 * callback. Each returns early when already in that mode, so the callback is never registered or
 * unregistered twice in a row.
 */
package ru.telvolin.profile.core.connection

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import ru.telvolin.profile.core.net.ConnectivityChecker

@Suppress("DEPRECATION")
internal class NetworkStateManager(
    context: Context,
    private val networkChecker: ConnectivityChecker
): ConnectionMonitor {

    private val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val callback = ConnectivityCallback(this)

    /**
     * Seeded from the checker so that the first LiveData value reflects connectivity before any
     * callback fires.
     */
    private var state = CurrentNetwork(
        isListening = false,
        networkCapabilities = null,
        isAvailable = networkChecker.isConnected(),
        isBlocked = false
    )

    val stateLiveData =
        MutableLiveData(state)

    private val connectionState: LiveData<Boolean> =
        stateLiveData.map(::isOnline)

    override fun getConnectionState(): LiveData<Boolean> = connectionState

    override fun stop() {
        if (!state.isListening) return
        update(stateLiveData, ::stopListening)
        connectivityManager.unregisterNetworkCallback(callback)
    }

    override fun start() {
        if (state.isListening) return
        update(stateLiveData, ::startListening)
        connectivityManager.registerDefaultNetworkCallback(callback)
    }

    /*
     * Состояние сети инициализируется явно по текущей доступности, а не из колбэков.
     */
    private fun startListening(networkState: CurrentNetwork): CurrentNetwork {
        // The incoming state is ignored, so capabilities and the blocked flag left over from an
        // earlier listening session are thrown away.
        val initialState = CurrentNetwork(
            isListening = false,
            networkCapabilities = null,
            isAvailable = networkChecker.isConnected(),
            isBlocked = false
        )
        return initialState.copy(isListening = true)
    }

    private fun stopListening(networkState: CurrentNetwork): CurrentNetwork {
        return networkState.copy(isListening = false)
    }

    private fun isOnline(networkState: CurrentNetwork): Boolean {
        return with(networkState) {
            // Example: available and not blocked, with capabilities that have INTERNET but not
            // VALIDATED, gives false. With both capabilities and a WIFI transport it gives true.
            // With capabilities still null it gives true.
            if (!isAvailable || isBlocked) return false
            if (networkCapabilities == null) return true
            val networkReady = networkCapabilities.run {
                hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                        && hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            }
            val correctTransport = with(networkCapabilities) {
                hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                        hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        hasTransport(NetworkCapabilities.TRANSPORT_VPN)
            }
            networkReady && correctTransport
        }
    }

    fun update(data: MutableLiveData<CurrentNetwork>, updater: (CurrentNetwork) -> CurrentNetwork) {
        // The lock is taken on the passed LiveData, while the write goes to state and
        // stateLiveData. Every caller passes stateLiveData, so they all share one lock. postValue
        // lets this run on the callback thread, and an observer may see only the last of several
        // rapid posts.
        synchronized(data) {
            state = updater(state)
            stateLiveData.postValue(state)
        }
    }
}
