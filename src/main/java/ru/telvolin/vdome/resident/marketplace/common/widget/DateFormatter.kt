/*
 * Parses API timestamp text into epoch milliseconds shifted by the device time-zone offset.
 */
package ru.telvolin.vdome.resident.marketplace.common.widget

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class DateFormatter {
    companion object {
        /**
         * Null or unparsable input gives 0. Because the quoted Z is only a literal, the text is
         * read in the default zone, and then that zone's offset at the parsed instant is added.
         */
        fun getDateLong(date: String?): Long {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            return if (date != null) {
                try {
                    var dateAPIConverting = simpleDateFormat.parse(date).time
                    dateAPIConverting += TimeZone.getDefault().getOffset(dateAPIConverting)
                    dateAPIConverting
                } catch (e: ParseException) {
                    0
                }
            } else {
                0
            }
        }
    }
}
