/*
 * Fixed set of bid cancellation reasons; each constant carries its Russian display title, and
 * declaration order sets the ordinals.
 */
package com.ub.smartresident.ui.main.new_design_compose.bid.read

/**
 * Предопределённые причины отмены заявки.
 */
enum class BidCancelReason(val title: String) {
    NOT_RELEVANT("Уже не актуально"),
    BY_MISTAKE("Создана по ошибке"),
    SPECIALIST_NOT_ARRIVED("Специалист не пришёл"),
    DATA_ERROR("Ошибка в данных"),
    OTHER("Другая причина"),
}
