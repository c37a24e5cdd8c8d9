/*
 * Fans call status changes out to a set of subscribed listeners. Whoever reports a change calls
 * innerListener, which logs it and forwards it unchanged to each subscriber. The set is only
 * touched under its own lock, and dispatch iterates a copy taken through callbacks, so a listener
 * may subscribe or unsubscribe while it is being notified.
 */
package com.zentarix.sdk.network.networkcall

import com.zentarix.sdk.logger.abstraction.Logger
import com.zentarix.sdk.network.data.error.NetworkError

internal class CallStatusObservable<T>(private val log: Logger) {
    private var outerCallbacks = mutableSetOf<CallStatusListener<T>>()

    val innerListener: CallStatusListener<T> = object : CallStatusListener<T> {
        override fun onChanged(
            call: NetworkCall<T>?,
            status: CallStatusListener.CallStatus,
            value: T?,
            error: NetworkError?
        ) {
            // This is a snapshot copy, and listeners are called outside the lock, so a listener
            // added during dispatch first hears the next change.
            val subscribers = callbacks
            log.debug(
                """Call {${call?.request()?.url}}
                            |call ref: '$call',
                            |has changed status to '$status',
                            |subscribers[${subscribers.size}]: $subscribers""".trimMargin()
            )
            for (s in subscribers) {
                s.onChanged(call, status, value, error)
            }
        }
    }

    val callbacks: Set<CallStatusListener<T>>
        get() = synchronized(outerCallbacks) { outerCallbacks.toSet() }

    fun subscribe(callback: CallStatusListener<T>) {
        synchronized(outerCallbacks) {
            outerCallbacks.add(callback)
            log.debug("Subscribed[${outerCallbacks.size}]: $outerCallbacks")
        }
    }

    fun unsubscribe(callback: CallStatusListener<T>) {
        synchronized(outerCallbacks) {
            outerCallbacks.find { it == callback }?.let { outerCallbacks.remove(it) }
            log.debug("Unsubscribed[${outerCallbacks.size}]: $outerCallbacks")
        }
    }
}
