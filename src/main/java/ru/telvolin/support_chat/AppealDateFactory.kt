package ru.telvolin.support_chat

/**
 * Dates of the mock appeals and history, in the server's ISO form ("2022-07-14T04:35:38.935Z").
 */
internal class AppealDateFactory(private val dateFormatter: DateFormatter) {

    fun formatDate(timestamp: Long): String = dateFormatter.formatIsoTimestamp(timestamp)

    companion object {
        /** The current time in the server's form. */
        fun currentDate(factory: AppealDateFactory): String = factory.formatDate(System.currentTimeMillis())
    }
}
