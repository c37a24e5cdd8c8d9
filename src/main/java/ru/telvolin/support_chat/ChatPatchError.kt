package ru.telvolin.support_chat

/** A failure reported over the chat socket, such as a malformed patch message or a failed connection. */
internal abstract class ChatPatchError
