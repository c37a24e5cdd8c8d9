package ru.telvolin.support_chat

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.Patterns
import android.widget.TextView

/**
 * Shows a message text with its web and e-mail addresses and phone numbers as links. A tap on a
 * link hands its URL to the callback, which decides what to open; without a callback the text
 * shows no links.
 */
class LinkifyDelegate {

    /** [isIncoming] is false for the user's own bubble, whose links keep the bubble's text colour. */
    fun linkify(textView: TextView, text: String, callback: StringCallback?, isIncoming: Boolean) {
        if (callback == null) {
            textView.text = text
            return
        }
        val spannable = SpannableString(text)
        Linkify.addLinks(spannable, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES)
        Linkify.addLinks(spannable, Patterns.PHONE, "tel:", Linkify.sPhoneNumberMatchFilter, PhoneNumberTransformFilter)
        // Each platform link is swapped for one that reports its URL instead of opening it.
        spannable.getSpans(0, spannable.length, URLSpan::class.java).forEach { span ->
            val start = spannable.getSpanStart(span)
            val end = spannable.getSpanEnd(span)
            spannable.removeSpan(span)
            spannable.setSpan(LinkClickSpan(span.url, callback), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (!isIncoming) textView.setLinkTextColor(textView.currentTextColor)
        textView.text = spannable
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
