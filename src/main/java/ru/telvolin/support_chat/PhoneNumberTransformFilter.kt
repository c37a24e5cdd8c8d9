/*
 * A Linkify transform filter that passes each matched phone link through
 * PhoneNumberUtils.normalizeNumber before the link is built.
 */
package ru.telvolin.support_chat

import android.telephony.PhoneNumberUtils
import android.text.util.Linkify
import java.util.regex.Matcher

object PhoneNumberTransformFilter : Linkify.TransformFilter {
    override fun transformUrl(match: Matcher?, url: String?): String = PhoneNumberUtils.normalizeNumber(url)
}
