package ru.telvolin.support_chat

import java.util.UUID

/**
 * A random UUID for each id.
 */
class IdGeneratorImpl : IdGenerator {
    override fun generate(): String = UUID.randomUUID().toString()
}
