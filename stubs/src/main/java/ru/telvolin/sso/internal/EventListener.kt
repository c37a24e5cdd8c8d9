// Stand-in for the sign-in SDK's missing internal EventListener.
package ru.telvolin.sso.internal

import ru.telvolin.sso.metrica.SSOEvent
import ru.telvolin.sso.metrica.SSOEventListener

internal class EventListener(
    val stepper: ImageSource2,
    val source: EventSourceAdapter,
    val accountApi: AccountApi,
) : TelemetryEventListener {
    @Volatile
    var listener: SSOEventListener? = null

    override fun onNewEvent(event: SSOEvent) {
        listener?.onNewEvent(event)
    }
}
