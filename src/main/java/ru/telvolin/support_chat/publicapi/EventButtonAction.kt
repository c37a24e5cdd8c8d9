package ru.telvolin.support_chat.publicapi

/**
 * Action of an alert button that the host app sends to the chat; the chat passes on its name.
 * The tree names no action, so none is listed.
 */
enum class EventButtonAction
