package ru.telvolin.support_chat

/**
 * An event that the host's demo broadcasts send to the TEST product's chat through
 * [ChatEventSource].
 */
interface DemoChatEvent
