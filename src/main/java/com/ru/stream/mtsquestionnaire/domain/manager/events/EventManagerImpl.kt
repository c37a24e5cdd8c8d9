/*
 * Records events on a dedicated background thread and forwards them to a worker once one is
 * installed. Both methods only post work to that thread's handler, so the list and flag change on
 * that thread alone; the worker gets this same list object and handler.
 */
package com.ru.stream.mtsquestionnaire.domain.manager.events

import android.os.Handler
import android.os.HandlerThread

import com.ru.stream.mtsquestionnaire.common.TnpsLogger

class EventManagerImpl(
    private val logger: TnpsLogger?,
) : EventManager {

    private val eventThread = HandlerThread("EventThread").apply {
        start()
    }
    private val events = mutableListOf<String>()
    private var isInitialized = false
    private val eventHandler: Handler
    private lateinit var eventWorker: EventWorker

    init {
        eventHandler = Handler(eventThread.looper)
    }

    @Synchronized
    override fun initialize(worker: EventWorker) {
        eventHandler.post {
            eventWorker = worker
            worker.setHandler(eventHandler)
            eventWorker.shareEvents(events)
            isInitialized = true
            eventWorker.checkEvents()
        }
    }

    @Synchronized
    override fun registerEvent(event: String, params: Map<String, Any>) {
        eventHandler.post {
            events.add(event)
            logger?.logInfo("Added event $event -> $events")
            // Before initialize runs, events just queue here, and their params are not kept.
            if (!isInitialized) return@post
            eventWorker.checkEvents(params)
        }
    }
}
