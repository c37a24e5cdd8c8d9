/*
 * Reports a micro-app close click to analytics, and does nothing when no micro-app state is set.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent

public suspend fun ChatViewModel.closeMicroAppClick() {
    microButtonInfoFlow.value.microAppState?.let {
        analyticsTracker.track(
            ChatMetricaEvent.MicroAppGenericCloseClickEvent(it.microAppName)
        )
    }
}
