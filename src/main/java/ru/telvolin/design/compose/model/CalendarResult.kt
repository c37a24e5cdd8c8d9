package ru.telvolin.design.compose.model

/**
 * Класс с результатом выбора дат в календаре.
 *
 * @property from Дата начала периода времени (не пользовательская)
 * @property to Дата окончания периода времени (не пользовательская)
 * @property fromUserFriendly Дата начала периода времени (пользовательская)
 * @property toUserFriendly Дата окончания периода времени (пользовательская)
 */
public data class CalendarResult(
    val from: Long? = null,
    val to: Long? = null,
    val fromUserFriendly: String? = null,
    val toUserFriendly: String? = null
)
