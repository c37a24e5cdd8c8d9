/*
 * Inline wrapper that gives a FAQ URL string its own type.
 */
package ru.telvolin.support_chat.publicapi

@JvmInline
value class FaqUrl(val url: String)
