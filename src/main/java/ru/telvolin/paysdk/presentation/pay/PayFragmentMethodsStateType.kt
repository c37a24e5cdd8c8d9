package ru.telvolin.paysdk.presentation.pay

/**
 * Which payment-method views are shown; INIT hides them all.
 */
internal enum class PayFragmentMethodsStateType {
    /** Дефолтное состояние */
    INIT,

    /** Показывает список способов списания */
    PAYMENT_TOOLS,

    /** Вывод поля ввода карты с кнопкой выбора другого способа оплаты */
    INPUT_CARD_VIEW,

    /** Вывод только поля ввода карт */
    ONLY_INPUT_CARDS
}
