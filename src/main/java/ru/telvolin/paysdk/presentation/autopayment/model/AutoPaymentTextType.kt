package ru.telvolin.paysdk.presentation.autopayment.model

/**
 * Тип текста в окно подтверждения автоплатежа
 */
internal enum class AutoPaymentTextType {
    /**
     * для одиночного автоплатежа на основе баланса
     */
    SINGLE_BALANCE,

    /**
     * для одиночного автоплатежа на основе расписания
     */
    SINGLE_SCHEDULE,

    ALL
}
