package ru.telvolin.sso.internal

import kotlinx.coroutines.launch
import ru.telvolin.sso.metrica.SSOEvent
import ru.telvolin.sso.metrica.SSOEventListener

/** [SSOEventListener] that handles each event asynchronously in the global scope. */
internal class SSOEventBridge(
    private val eventSink: EventBuilder,
    private val tokenSink: SsoStateHolder,
) : SSOEventListener {
    override fun onNewEvent(event: SSOEvent) {
        // Returns at once; the handler is built inside the launched coroutine, so the caller never
        // waits on it.
        SsoServiceLocator.globalScope.launch { NewEventHandler(event, eventSink) }
    }
}
