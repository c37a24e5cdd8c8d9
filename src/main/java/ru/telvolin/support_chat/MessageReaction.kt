package ru.telvolin.support_chat

/**
 * Reactions a message can carry.
 */
enum class MessageReaction { SMILE, LIKE, OK, DISLIKE, ANGRY }
