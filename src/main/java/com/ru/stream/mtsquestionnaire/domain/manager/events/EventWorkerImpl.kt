/*
 * Sends batches of pending events to the repository for a poll, at most one batch per request
 * interval. checkEvents starts a send only when the shared list holds events and no moratorium is
 * active; sendEvents moves the list into a sorted snapshot and arms a timer that lifts the
 * moratorium. Repository callbacks are posted back to the handler, where a poll goes to the action
 * and a lost connection returns the snapshot to the shared list until the network comes back.
 */
package com.ru.stream.mtsquestionnaire.domain.manager.events

import android.os.Handler

import com.ru.stream.mtsquestionnaire.common.TnpsLogger
import com.ru.stream.mtsquestionnaire.common.connections.NetworkObserver
import com.ru.stream.mtsquestionnaire.common.connections.ObtainNetworkListener
import com.ru.stream.mtsquestionnaire.data.models.PollToShow
import com.ru.stream.mtsquestionnaire.domain.entity.TnpsError
import com.ru.stream.mtsquestionnaire.domain.repository.Repository

import java.util.concurrent.TimeUnit

class EventWorkerImpl(
    private val repository: Repository,
    private val connectionChecker: NetworkObserver,
    private val requestInterval: Long,
    private val requestTimeout: Long,
    private val logger: TnpsLogger?,
    private val action: (PollToShow) -> Unit = {}
) : EventWorker {

    // Replaced by the manager's own list through shareEvents, so clearing it here clears theirs
    // too.
    private var sharedEvents = mutableListOf<String>()
    private var dispatchedEvents = listOf<String>()

    // True while a request interval is running or while waiting for the network.
    private var moratorium = false
    private lateinit var handler: Handler

    // Lifts the moratorium after the request interval and checks pending events again
    private val delayedTask: Runnable = Runnable {
        moratorium = false
        checkEvents()
    }

    override fun checkEvents(params: Map<String, Any>) {
        if (sharedEvents.isEmpty() || moratorium) return
        sendEvents(params)
    }

    override fun setHandler(handler: Handler) {
        this.handler = handler
    }

    override fun shareEvents(events: MutableList<String>) {
        this.sharedEvents = events
    }

    private fun sendEvents(params: Map<String, Any>) {
        moratorium = true
        // Sorted copy, since the next line empties the shared list.
        dispatchedEvents = sharedEvents.map { it }.sorted()
        sharedEvents.clear()
        logger?.logInfo("Try to send events: dispatched -> $dispatchedEvents, in sdk -> $sharedEvents")
        repository.getReadyToShowPoll(
            dispatchedEvents,
            params,
            requestTimeout,
            ::doOnSuccess,
            ::doOnError
        )
        // For example, requestInterval 30 re-checks after 30000 ms.
        handler.postDelayed(delayedTask, TimeUnit.SECONDS.toMillis(requestInterval))
    }

    private fun doOnSuccess(poll: PollToShow) {
        handler.post { action.invoke(poll) }
    }

    private fun doOnError(error: TnpsError) {
        logger?.logError(Exception(error))
        when (error) {
            is TnpsError.NotConnected -> handler.post { handleNotConnected() }
            is TnpsError.EmptyAppData,
            is TnpsError.Timeout,
            is TnpsError.Unknown,
            is TnpsError.UnknownHost -> {
                // These errors drop the dispatched events rather than retrying them.
                handler.post { dispatchedEvents = listOf() }
            }

            else -> Unit
        }
    }

    private fun handleNotConnected() {
        sharedEvents.addAll(dispatchedEvents)
        dispatchedEvents = listOf()
        logger?.logInfo("Events returned in sdk: dispatched -> $dispatchedEvents, in sdk -> $sharedEvents")
        // Cancelling the timer keeps the moratorium on, so new events wait for the network.
        handler.removeCallbacks(delayedTask)
        connectionChecker.addObtainNetworkListener(obtainNetworkListener)
    }

    private val obtainNetworkListener = object : ObtainNetworkListener {
        override val autoRemove: Boolean = true

        override fun onObtain() {
            handler.post { sendEvents(mapOf()) }
        }
    }
}
