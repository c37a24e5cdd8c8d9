/*
 * Wraps text as a lowercase, underscore-separated, transliterated string, computed once at
 * construction and returned by toString.
 */
package ru.telvolin.support_chat.analytics

import java.util.Locale

import ru.telvolin.support_chat.transliterate

class TransliteratedString(
    _text: String,
) {
    val text: String = _text
        .replace(" ", "_")
        .lowercase(Locale.ROOT)
        .transliterate()

    override fun toString(): String {
        return text
    }
}
