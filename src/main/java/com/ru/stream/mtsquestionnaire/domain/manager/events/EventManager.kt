/*
 * Collects named events with parameters and hands them to a worker.
 */
package com.ru.stream.mtsquestionnaire.domain.manager.events

interface EventManager {
    fun initialize(worker: EventWorker)
    fun registerEvent(event: String, params: Map<String, Any>)
}
