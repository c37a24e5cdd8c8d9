/*
 * Adds list and rule formatting during Html parsing. Open lists and items are zero-width
 * SPAN_MARK_MARK spans at the end of the text, and closing tags turn the innermost mark into a
 * real span with flags 0. Because closed spans have flags 0, lookups by the mark flag see only
 * lists and items that are still open.
 */
package ru.telvolin.support_chat

import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.Spanned
import android.text.style.BulletSpan
import org.xml.sax.XMLReader

internal object ListTagHandler : Html.TagHandler {
    /**
     * handleTag reacts only to the values of this map, so the parsed HTML must carry these names
     * instead of ul, ol, li and hr.
     */
    val tagHandlers = mapOf(
        "ul" to "CustomUnorderedTagHandler",
        "ol" to "CustomOrderedTagHandler",
        "li" to "CustomItemListTagHandler",
        "hr" to "CustomHrTagHandler",
    )

    override fun handleTag(opening: Boolean, tag: String?, output: Editable, xmlReader: XMLReader?) {
        when (tag) {
            // UNORDERED LIST
            "CustomUnorderedTagHandler" -> if (opening && output.isNotEmpty() && output.last() != '\n') {
                output.append('\n')
            }

            // ORDER LIST
            "CustomOrderedTagHandler" -> if (opening) {
                if (output.isNotEmpty() && output.last() != '\n') {
                    output.append('\n')
                }
                // This mark holds the list's item counter. Nested lists add their own marks, and
                // the last mark found is the innermost open list.
                output.setSpan(IntValue(), output.length, output.length, Spannable.SPAN_MARK_MARK)
            } else {
                val span = output
                    .getSpans(0, output.length, IntValue::class.java)
                    .lastOrNull { output.getSpanFlags(it) == Spannable.SPAN_MARK_MARK }
                    ?: throw IllegalStateException("There is nothing to finish")

                val start = output.getSpanStart(span)
                output.removeSpan(span)
                // Closing without an open mark throws IllegalStateException. Setting the span
                // again with flags 0 makes it cover the whole list and stops it matching as open.
                output.setSpan(span, start, output.length, 0)
            }

            // ITEMS IN LIST
            "CustomItemListTagHandler" -> {
                // An item is numbered only while an ordered-list mark is open. Otherwise it gets a
                // BulletSpan with an 8 px gap that is stretched over the item's text on close.
                val list = output.getSpans(0, output.length, IntValue::class.java)
                    .lastOrNull { output.getSpanFlags(it) == Spannable.SPAN_MARK_MARK }

                if (list == null) {
                    if (opening) {
                        output.setSpan(BulletSpan(8), output.length, output.length, Spannable.SPAN_MARK_MARK)
                        output.append(' ')
                    } else {
                        output.append('\n')
                        val span = output
                            .getSpans(0, output.length, BulletSpan::class.java)
                            .lastOrNull { output.getSpanFlags(it) == Spannable.SPAN_MARK_MARK }
                            ?: throw IllegalStateException("There is nothing to finish")

                        val start = output.getSpanStart(span)
                        output.removeSpan(span)
                        output.setSpan(span, start, output.length, 0)
                    }
                } else {
                    if (opening) {
                        // Prints the counter plus one, then replaces the mark with one holding the
                        // incremented counter. For example, a counter of 2 prints "3. " and stores
                        // 3.
                        output.append("${list.value + 1}. ")
                        // Increment the number
                        val span = output
                            .getSpans(0, output.length, IntValue::class.java)
                            .lastOrNull { output.getSpanFlags(it) == Spannable.SPAN_MARK_MARK }
                            ?: IntValue()

                        output.removeSpan(span)
                        output.setSpan(
                            IntValue(span.value + 1), output.length, output.length, Spannable.SPAN_MARK_MARK
                        )
                    } else {
                        output.append('\n')
                    }
                }
            }

            // HR
            "CustomHrTagHandler" -> if (opening) {
                // The newline, dash and newline get a CenterLineSpan. SPAN_EXCLUSIVE_EXCLUSIVE
                // keeps later text out of it, and a closing hr adds nothing.
                output.insert(output.length, "\n-\n")
                output.setSpan(CenterLineSpan(), output.length - 3, output.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            else -> Unit
        }
    }
}
