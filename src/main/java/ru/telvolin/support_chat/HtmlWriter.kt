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

    /** The builder itself, for appends that bypass [write]. */
    val out: StringBuilder
        get() = target

    companion object {
        /** Appends [innerHtml] through [writer]. */
        fun writeTo(writer: HtmlWriter, innerHtml: String) = writer.write(innerHtml)
    }
}
