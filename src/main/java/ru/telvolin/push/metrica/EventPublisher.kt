/*
 * Forwards push SDK events to one registered listener, logging each event and delivering it
 * through runOnUiThread. Only the latest setListener call counts. Events published before any
 * listener is set are logged and then dropped.
 */
package ru.telvolin.push.metrica

import javax.inject.Inject
import ru.telvolin.push.utils.Logging
import ru.telvolin.push.utils.runOnUiThread

internal class EventPublisher @Inject constructor() : PushSdkEventPublisher {
    private var eventListener: PushSdkEventListener? = null

    override fun onPushSdkEvent(event: PushSdkEvent) {
        Logging.d("$TAG.onPushSdkEvent with ${event.name}")
        eventListener?.let { runOnUiThread { it.onPushSdkEvent(event) } }
    }

    override fun setListener(listener: PushSdkEventListener) {
        eventListener = listener
    }

    companion object {
        private const val TAG = "EventPublisher"
    }
}
