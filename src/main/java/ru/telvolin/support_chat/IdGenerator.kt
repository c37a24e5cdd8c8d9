package ru.telvolin.support_chat

/**
 * Makes the ids of messages and events that the SDK creates.
 */
interface IdGenerator {
    fun generate(): String
}
