/*
 * Contract for watching the network: register listeners, then start and stop observing.
 */
package com.ru.stream.mtsquestionnaire.common.connections

interface NetworkObserver {
    fun addObtainNetworkListener(listener: ObtainNetworkListener)
    fun removeObtainNetworkListener(listener: ObtainNetworkListener)
    fun startObserving()
    fun stopObserving()
}
