package com.ub.smartresident.ui.main.new_design_compose.bid

import com.ub.smartresident.backend.models.answer.issue_old.IssueOldTypeEnum

/**
 * Модель заявки для экрана списка заявок.
 */
data class BidItem(
    val id: String,
    val number: String,
    val title: String,
    val content: String,
    /**
     * Тип/статус заявки (используем значение из бэкенда).
     */
    val status: IssueOldTypeEnum?,
    val unreadCount: Int = 0,
)
