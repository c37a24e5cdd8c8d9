package ru.telvolin.support_chat

/** Alert event: show the default alert. */
internal object DefaultAlertEvent : ChatEventMarker
