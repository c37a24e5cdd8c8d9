package com.ru.stream.mtsquestionnaire.common.connections

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.ru.stream.mtsquestionnaire.common.TnpsLogger
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Инструмент для наблюдения за сетью.
 *
 * Используют для уведомления хотя бы об одном полученном сетевом соединении.
 *
 * Возвращаемая сеть может быть любой при условии наличии доступа в интернет
 */
class ConnectionChecker(private val context: Context, private val logger: TnpsLogger?) :
    NetworkObserver {

    /**
     * Resolved once at construction; the context must be able to provide the connectivity service.
     */
    private val conn: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Iterating a CopyOnWriteArrayList walks a snapshot, so removing inside forEach is allowed and
     * throws no ConcurrentModificationException. Listeners added during a pass are notified only
     * on the next one.
     */
    private val delegate = object : NotifySubscribers {
        override fun notifySubscribers() {
            subscribers.forEach {
                it.onObtain()
                // A one-shot listener is removed only after its onObtain returns, so it still gets
                // this notification.
                if (it.autoRemove) {
                    subscribers.remove(it)
                }
            }
        }
    }

    // Подписчики на сеть. Подписчики с autoRemove отсоединяются от списка после уведомления
    private val subscribers = CopyOnWriteArrayList<ObtainNetworkListener>()

    private var networkListener: NetworkChangeReceiver? = null

    private lateinit var networkCallback: TnpsNetworkCallback

    private var request: NetworkRequest? = null

    /**
     * Добавление подписчика, который получит уведомление о включении сети
     */
    override fun addObtainNetworkListener(listener: ObtainNetworkListener) {
        // Duplicates are kept, so a listener added twice is notified twice.
        subscribers.add(listener)
    }

    override fun removeObtainNetworkListener(listener: ObtainNetworkListener) {
        subscribers.remove(listener)
    }

    @Suppress("DEPRECATION")
    override fun startObserving() {
        // A new callback is built on each call; stopObserving unregisters only the most recent
        // one.
        networkCallback = TnpsNetworkCallback(
            delegate = delegate,
            logger = logger
        )
        request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        // Any network with the internet capability matches, whatever its transport.
        conn.registerNetworkCallback(request!!, networkCallback)
    }

    /**
     * Requires startObserving to have run first, since networkCallback is lateinit and would throw
     * if unset.
     */
    override fun stopObserving() {
        conn.unregisterNetworkCallback(networkCallback)
    }
}
