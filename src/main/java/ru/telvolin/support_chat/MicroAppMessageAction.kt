package ru.telvolin.support_chat

/** A chat message for the open micro app, as the JSON request it is handed. */
class MicroAppMessageAction(val json: String) : ChatMarker
