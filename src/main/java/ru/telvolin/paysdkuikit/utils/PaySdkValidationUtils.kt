/*
 * Validates card input: a digit string by the Luhn checksum, and an MM/yy expiry by parsing it
 * strictly and checking that it falls between 1 January 2022 and 31 December ten years after the
 * current year. The two checks share no state. The expiry check relies on convertStringToDate
 * returning null on bad input, which makes it report false.
 */
package ru.telvolin.paysdkuikit.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

internal object PaySdkValidationUtils {
    private const val DATE_FORMAT_CARD_EXPIRE_VISIBLE = "MM/yy"

    /**
     * Проверка номера на соответствие алгоритму Луны
     *
     */
    fun isValidLuna(str: String): Boolean {
        val length = str.length
        // With an even length the leftmost digit is doubled, and with an odd length the second one
        // is, so doubling always starts at the second digit from the right; for example "18"
        // doubles 1 to 2, and 2+8=10 passes.
        val reverse = length % 2 == 0
        var sum = 0
        for (i in 0 until length) {
            // A non-digit character makes toInt throw NumberFormatException rather than return
            // false.
            val digit = str.substring(i, i + 1).toInt()
            if (reverse && i % 2 == 0 || !reverse && i % 2 != 0) {
                val doubled = digit * 2
                // Subtracting 9 equals summing the product's two digits, e.g. 7*2=14 gives 5.
                sum += if (doubled > 9) doubled - 9 else doubled
            } else {
                sum += digit
            }
        }
        return sum % 10 == 0
    }

    /**
     * Валидация окончания срока действия карты
     *
     * @param date проверяемый срок действия
     * @return результат проверки
     */
    fun isValidCardExpiryDate(date: String): Boolean {
        // The parsed value is the first of the given month, so "01/22" passes and "12/21" fails
        // the lower bound.
        val inputDate = convertStringToDate(date) ?: return false
        val firstAllowedDateObject = Calendar.getInstance()
        firstAllowedDateObject.time = inputDate
        firstAllowedDateObject[Calendar.HOUR_OF_DAY] = 0
        firstAllowedDateObject[Calendar.MINUTE] = 0
        firstAllowedDateObject[Calendar.SECOND] = 0
        firstAllowedDateObject[Calendar.MILLISECOND] = 0
        val inputDateTime = firstAllowedDateObject.time
        val firstAllowedDate = Calendar.getInstance()
        // 1 января 2022
        firstAllowedDate[Calendar.YEAR] = 2022
        firstAllowedDate[Calendar.MONTH] = Calendar.JANUARY
        firstAllowedDate[Calendar.DAY_OF_MONTH] = 1
        firstAllowedDate[Calendar.HOUR_OF_DAY] = 0
        firstAllowedDate[Calendar.MINUTE] = 0
        firstAllowedDate[Calendar.SECOND] = 0
        firstAllowedDate[Calendar.MILLISECOND] = 0
        val firstAllowedDateTime = firstAllowedDate.time
        val lastAllowedDate = Calendar.getInstance()
        // 31 декабря через 10 лет
        lastAllowedDate[Calendar.YEAR] = lastAllowedDate[Calendar.YEAR] + 10
        lastAllowedDate[Calendar.MONTH] = Calendar.DECEMBER
        lastAllowedDate[Calendar.DAY_OF_MONTH] = 31
        lastAllowedDate[Calendar.HOUR_OF_DAY] = 23
        lastAllowedDate[Calendar.MINUTE] = 59
        lastAllowedDate[Calendar.SECOND] = 59
        val lastAllowedDateTime = lastAllowedDate.time
        // Both bounds are inclusive, since a date equal to a bound is neither before nor after it.
        return !(inputDateTime.before(firstAllowedDateTime)
                || inputDateTime.after(lastAllowedDateTime))
    }

    private fun convertStringToDate(objDate: String): Date? {
        var date: Date? = null
        val dateFormat = SimpleDateFormat(DATE_FORMAT_CARD_EXPIRE_VISIBLE)
        // месяц вне 01..12 не должен переноситься на другой год
        dateFormat.isLenient = false
        try {
            // Unparsable text throws ParseException and leaves date null; "yy" is resolved to a
            // year within 80 years before and 20 years after now.
            date = dateFormat.parse(objDate)
        } catch (exp: ParseException) {
            // неверный формат — возвращается null
        }
        return date
    }
}
