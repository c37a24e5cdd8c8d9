/*
 * Callback the network sources invoke to fan out one connection event.
 */
package com.ru.stream.mtsquestionnaire.common.connections

interface NotifySubscribers {
    fun notifySubscribers()
}
