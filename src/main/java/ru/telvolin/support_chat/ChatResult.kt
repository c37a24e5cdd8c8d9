package ru.telvolin.support_chat

/** The outcome of a chat server call: a success subclass, or FailedToChat with its error. */
abstract class ChatResult
