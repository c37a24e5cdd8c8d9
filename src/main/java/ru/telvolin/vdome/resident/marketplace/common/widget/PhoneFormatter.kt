package ru.telvolin.vdome.resident.marketplace.common.widget

import android.telephony.PhoneNumberUtils
import kotlin.text.Regex

/**
 * Formats phone numbers.
 *
 * The phone number in RU is formatted as +7 (999) 999-99-99.
 */
class PhoneFormatter {

    companion object {

        private const val defaultCountryIso = "RU"
        /**
         * Captures the text up to the first space, the 1 to 3 digits that follow, and the rest
         * starting with a space.
         */
        private val formattedPhoneRegex = Regex("^(.*? )([\\d]{1,3})( .*)$")

        /**
         * Formats this phone number with [PhoneNumberUtils.formatNumber] for [defaultCountryIso]
         * and wraps the area code in parentheses.
         *
         * Returns the original string when it cannot be formatted.
         */
        fun formatPhone(phone: String): String {
            // If formatNumber returns null, the input is returned unchanged. If the result does
            // not match the regex, it is returned as formatted.
            return PhoneNumberUtils.formatNumber(phone, defaultCountryIso)?.let {
                formattedPhoneRegex
                    .matchEntire(it)
                    ?.run {
                        if (groups[1] != null &&
                            groups[2] != null &&
                            groups[3] != null
                        ) {
                            // For example, "+7 999 123-45-67" splits into "+7 ", "999" and "
                            // 123-45-67", giving "+7 (999) 123-45-67".
                            return@run groups[1]?.value + "(" + groups[2]?.value + ")" + groups[3]?.value
                        }
                        return@run null
                    } ?: it
            } ?: phone
        }
    }
}
