package ru.telvolin.push.utils.extensions

import kotlin.Pair

/**
 * Convert this [Pair] to [Map.Entry].
 *
 * @return [Map.Entry] built as `(this.first to this.second)`
 */
@Suppress("EXTENSION")
internal inline val <K, V> Pair<K, V>.asEntry
    get() = object : Map.Entry<K, V> {
        // Key and value are taken from the pair when the property is read.
        override val key = this@asEntry.first
        override val value = this@asEntry.second
    }
