package ru.telvolin.support_chat

/** An error of a chat server call, with the exception that caused it. */
internal sealed class ChatError(val cause: Throwable)

/** The server could not be reached (unknown host or timeout). */
internal class NetworkChatError(cause: Throwable) : ChatError(cause)

/** Any other input/output failure. */
internal class UnknownChatError(cause: Throwable) : ChatError(cause)
