package ru.telvolin.support_chat

/**
 * Wraps an analytics action so it can travel as a ChatEvent5.
 */
data class MapperAnalyticEvent(
    val analyticEvent: ChatBaseAction
) : ChatEvent5
