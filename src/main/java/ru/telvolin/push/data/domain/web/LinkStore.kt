/*
 * Deque of pending links consumed from the head.
 */
package ru.telvolin.push.data.domain.web

import java.util.ArrayDeque

internal class LinkStore<T : Any> : ArrayDeque<T>() {
    /**
     * Pops the head; on an empty deque pop throws, so this yields null.
     */
    val next: T?
        get() = runCatching { pop() }.getOrNull()
}
