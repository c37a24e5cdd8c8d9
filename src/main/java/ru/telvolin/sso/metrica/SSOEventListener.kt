/*
 * Callback through which each new SSOEvent reaches a consumer.
 */
package ru.telvolin.sso.metrica

interface SSOEventListener {
    fun onNewEvent(event: SSOEvent)
}
