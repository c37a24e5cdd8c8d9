package ru.telvolin.support_chat.publicapi

/**
 * Источник чата.
 *
 * @property source Источник чата.
 */
@JvmInline
public value class Referrer internal constructor(public val source: String)
