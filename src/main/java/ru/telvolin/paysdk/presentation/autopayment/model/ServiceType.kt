package ru.telvolin.paysdk.presentation.autopayment.model

/**
 * Варианты типов услуг
 */
internal enum class ServiceType {
    /**
     * Оплата счета
     */
    BILL,

    /**
     * Оплата телефона
     */
    PHONE,
    /**
     * Fallback for a service that is neither a bill nor a phone.
     */
    UNKNOWN
}
