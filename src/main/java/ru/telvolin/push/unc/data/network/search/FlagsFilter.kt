/*
 * Holds optional read and open conditions for filtering messages.
 */
package ru.telvolin.push.unc.data.network.search

data class FlagsFilter(
    /**
     * Признак прочитанности сообщения
     */
    val read: Boolean?,
    val open: Boolean?
)
