package ru.telvolin.support_chat

/** Opens a micro app's page in the chat's web view. */
class OpenMicroAppEvent(val url: String) : ChatUiEvent
