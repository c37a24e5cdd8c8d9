package ru.telvolin.support_chat

/** A reaction tapped on a message. */
class ReactionInfo(val messageId: String, val reaction: String?)
