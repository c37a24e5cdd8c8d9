/*
 * Normalizes a phone string and builds a masked form. Strings of ten or more characters get a "+"
 * prefix and five hidden digits. Shorter strings pass through unchanged in both forms.
 */
package ru.telvolin.push.data.model

class Phone private constructor(originalPhoneNumber: String) {

    private val decoratable = originalPhoneNumber.length >= 10

    val number = when {
        originalPhoneNumber.length >= 10 && originalPhoneNumber.startsWith("+") -> originalPhoneNumber
        // Without "+", only the last ten characters are kept, after "+7". Example: "81234567890"
        // becomes "+71234567890", which masks to "+7123xxxxx90".
        originalPhoneNumber.length >= 10 -> "+7${originalPhoneNumber.takeLast(10)}"
        else -> originalPhoneNumber
    }

    val masked by lazy {
        if (decoratable) {
            with(number) {
                val country = take(length - 10)
                val phone = takeLast(10)
                "$country${phone.take(3)}$XXXXX${phone.takeLast(2)}"
            }
        } else number
    }

    companion object {
        private const val XXXXX = "xxxxx"

        fun fromNumber(number: String) = Phone(number)

        /**
         * Drops two characters from each end. A placeholder shorter than four characters makes
         * substring throw.
         */
        fun fromPlaceholder(placeholder: String) =
            Phone(placeholder.substring(2, placeholder.lastIndex - 1))
    }
}
