package com.ub.smartresident.ui.main.new_design_compose.bid.read

/**
 * Одна запись истории по заявке.
 * [photoUrls] — URL фото записи.
 * [isSystem] — системное событие.
 * [isBidCreated] — запись о создании заявки.
 * [sortKey] — строка для сортировки записей.
 */
data class BidHistoryItem(
    val text: String,
    val date: String,
    val fromCompany: Boolean = false,
    val photoUrls: List<String> = emptyList(),
    val isSystem: Boolean = false,
    val isBidCreated: Boolean = false,
    val sortKey: String = "",
)
