package ru.telvolin.paysdk.domain.analytics

/** Категория события. */
object EventContext {
    /** Оплата Банковской картой. */
    const val CONTEXT_CARD = "karta"

    /** Оплата Google Pay. */
    const val CONTEXT_GOOGLE_PAY = "google_pay"

    /** Оплата Samsung Pay. */
    const val CONTEXT_SAMSUNG_PAY = "samsung_pay"

    /** Оплата Apple Pay. */
    const val CONTEXT_APPLE_PAY = "apple_pay"

    /** Оплата по Лицевому Счёту. */
    const val CONTEXT_L_BILL = "licevoi_schet"

    /** Оплата через СБП. */
    const val CONTEXT_SBP = "sbp"

    /** Оплата новой картой.  */
    const val CONTEXT_NEW_CARD = "novaya_karta"

    /** Оплата новой картой. */
    const val CONTEXT_NEW_CARD_PAY = "oplata_novoi_kartoi"

    /** Автоплатёж по порогу. */
    const val CONTEXT_AP_BALANCE = "po_porogu"

    /** Доставка чека. */
    const val CONTEXT_CHECK_DELIVERY = "dostavka_cheka"

    /** Ежемесячный автоплатёж. */
    const val CONTEXT_AP_SCHEDULE = "ezhemesyachno"

    /** Пороговая сумма автоплатежа. */
    const val CONTEXT_AP_BALANCE_THRESHOLD = "porogovaya_summa"

    /** Лимит пополнения в месяц. */
    const val CONTEXT_AP_BALANCE_LIMIT = "limit_popolneniya_v_mesyac"
}
