/*
 * A listener that also accepts a downstream listener to forward events to.
 */
package ru.telvolin.push.metrica

interface PushSdkEventPublisher : PushSdkEventListener {
    fun setListener(listener: PushSdkEventListener)
}
