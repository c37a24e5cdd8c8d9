package ru.telvolin.support_chat

/**
 * Wraps an analytics action so it can travel as a ChatConnectionEvent.
 */
data class MapperAnalyticEvent(
    val analyticEvent: ChatBaseAction
) : ChatConnectionEvent
