package ru.telvolin.vdome.resident.access.request.form.ui.util

import android.annotation.SuppressLint

/**
 * Форматтер для строки с номером телефона, необходим для преобразования входящего номера в формат
 * числа, пригодный к показу пользователю, но больший исходного на какие-то символы. Например:
 * "76541234567" -> "+7 654 123 45-67"
 */
class PhoneFormatter {
    companion object {
        private const val countryCode = "7"
        /**
         * Accepts an optional "+", the code 7, then groups of 3, 3 and 2 digits and any digits
         * left over.
         */
        private val phonePattern = "^\\+?$countryCode([\\d]{3})([\\d]{3})([\\d]{2})([\\d]*)$".toRegex()

        /**
         * Форматтер для строки с номером телефона, необходим для преобразования входящего номера в формат
         * числа, пригодный к показу пользователю, но больший исходного на какие-то символы. Например:
         * "76541234567" -> "+7 654 123 45-67"
         * !Не пригоден для редактирования строки, допустимо использовать только для отображения.
         * Этот форматтер сам возвращает строку, по сути -- pure.
         */
        @SuppressLint("DefaultLocale")
        fun String.formatPhone(): String {
            val matches = phonePattern.matchEntire(this)
            // A string that does not match, such as one starting with 8 or containing spaces, is
            // returned unchanged.
            return matches?.let {
                val phoneNumber = it.groups[1]?.value
                val operator = matches.groups[2]?.value
                val part1 = matches.groups[3]?.value
                val part2 = matches.groups[4]?.let { matchGroup -> "-${matchGroup.value}" } ?: ""
                "+$countryCode $phoneNumber $operator $part1$part2"
            } ?: this
        }

    }
}
