package ru.telvolin.support_chat

/** The chat's connection came up or went down; the nav bar subtitle follows it. */
class ConnectionStatusEvent(val connected: Boolean) : ChatUiEvent
