/*
 * Wraps a DateFormatter and exposes it as dateTimeHelper.
 */
package ru.telvolin.support_chat

internal class DateTimeHelperHolder(val dateTimeHelper: DateFormatter)
