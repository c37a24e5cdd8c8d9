package com.zentarix.sdk.core.utils

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

object Util {

    const val PICTURE_FILENAME_PREFIX = "picture"
    const val EXTENSION_PNG = "png"

    private const val MSEC_K: Int = 1000
    private const val MINUTES_K: Int = 60
    private const val SCHEME_SEPARATOR = "://"

    private val timeNameDateFormat = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.ROOT)

    val languageCode: String
        get() = Locale.getDefault().language.lowercase(Locale.ROOT)

    val timeZone: String
        get() {
            // Offset at the current instant, so daylight saving in effect now is included.
            val timeZoneOffset = TimeZone.getDefault().getOffset(Date().time) / MSEC_K
            val timeZoneMinutes = abs(timeZoneOffset / MINUTES_K)
            // The sign is applied after abs so minutes stay positive: an offset of -19800 s gives
            // 330 minutes, hours -5, minutes 30, "-05:30".
            val hours = timeZoneMinutes / MINUTES_K * (if (timeZoneOffset < 0) -1 else 1)
            val minutes = timeZoneMinutes % MINUTES_K

            return String.format("%+03d:%02d", hours, minutes)
        }

    /**
     * Добавляет к строке url схему, если ее нет
     *
     * @param url исходный url
     * @param scheme название схемы, которая должна быть
     * @return url со схемой
     */
    @JvmStatic
    fun fixScheme(url: String, scheme: String) =
        if (url.indexOf(SCHEME_SEPARATOR) == -1)
            scheme + SCHEME_SEPARATOR + url
        else
            url

    /**
     * Name based on time in the local timezone.
     * @param prefix name prepended with
     * @param time timestamp (in milliseconds)
     * @param filePath given filename (with or without path)
     * @param extension file extension
     */
    @JvmStatic
    fun fileNameTimeBased(
        prefix: String,
        time: Long,
        filePath: String?,
        extension: String?,
    ): String {
        val customName = when {
            !filePath.isNullOrBlank() -> {
                File(filePath)
                    .run {
                        // The given extension replaces the file's own.
                        if (!extension.isNullOrBlank()) "$nameWithoutExtension.$extension" else name
                    }
            }

            // With no filePath the result keeps the joining hyphen, e.g. "picture-<time>-.png".
            !extension.isNullOrBlank() -> ".$extension"
            else -> ""
        }
        return listOfNotNull(
            prefix,
            timeNameDateFormat.format(Date(time)),
            customName.takeIf { it.isNotBlank() },
        ).joinToString("-")
    }

    /**
     * Null sorts before non-null; two nulls or two non-nulls compare equal.
     */
    fun compare(a: Any?, b: Any?) =
        (a != null).compareTo(b != null)

}
