/*
 * Single-method callback whose argument can only be a subclass within the sealed MTSPayEvent
 * hierarchy.
 */
package ru.telvolin.paysdk.domain.analytics

interface MTSPayEventListener {

    fun onNewEvent(event: MTSPayEvent)
}
