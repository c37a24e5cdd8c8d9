package ru.telvolin.support_chat

/**
 * The chat settings store that ChatRepository and ChatSettingsSource are built with; it holds no state.
 */
class ChatSettings2
