package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

/**
 * The logger that the host gave to SupportSdk.Setup.
 */
internal class ChatLoggerAdapter(logger: ChatLogger) : ChatLogger by logger
