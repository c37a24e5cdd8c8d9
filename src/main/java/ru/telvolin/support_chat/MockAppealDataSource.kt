package ru.telvolin.support_chat

import java.util.concurrent.TimeUnit

/**
 * Dates for the TEST product's canned appeals and history.
 */
internal class MockAppealDataSource(private val dateFormatter: DateFormatter) {

    val dateFactory = AppealDateFactory(dateFormatter)

    /**
     * [date] moved [page] days back, so each further history page is older than the one before.
     */
    fun shiftDate(date: String, page: Int): String =
        dateFactory.formatDate(dateFormatter.parseTimestamp(date) - TimeUnit.DAYS.toMillis(page.toLong()))
}
