/*
 * Collects a flow of Boolean signals. For each true value it calls sender.send with
 * SendRetryState.Stopped, and false values are only logged.
 */
package ru.telvolin.analytics.sdk2

import kotlinx.coroutines.flow.FlowCollector

import ru.telvolin.analytics.sdk2.logger.Logger

internal class TimeToSendCollector<T>(
    private val sender: EventSender,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws ClassCastException if the flow emits anything other than a Boolean.
        onTimeToSend(value as Boolean)
    }

    suspend fun onTimeToSend(timeToSend: Boolean) {
        Logger.v("MA_EMITTER", "Collect TimeToSendEvents:$timeToSend")
        if (timeToSend) sender.send(SendRetryState.Stopped)
    }
}
