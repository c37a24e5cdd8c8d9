package ru.telvolin.support_chat

/**
 * Writes HTML into [target].
 *
 * @property target The builder the HTML is appended to.
 */
internal class HtmlWriter(private val target: StringBuilder) {

    /** Appends [innerHtml] to the target as is. */
    fun write(innerHtml: String) {
        // No escaping is applied, so the text goes into the builder unchanged.
        target.append(innerHtml)
    }
}
