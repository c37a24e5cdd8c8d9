/*
 * Checks pending events, and receives the handler and shared event list it uses.
 */
package com.ru.stream.mtsquestionnaire.domain.manager.events

import android.os.Handler

interface EventWorker {
    fun checkEvents(params: Map<String, Any> = mapOf())
    fun setHandler(handler: Handler)
    fun shareEvents(events: MutableList<String>)
}
