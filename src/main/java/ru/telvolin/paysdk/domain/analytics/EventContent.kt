package ru.telvolin.paysdk.domain.analytics

/** Содержание события */
object EventContent {
    /** Используется на элементах переключателя. */
    const val CONTENT_SWITCH_ON = "on"

    /** Используется на элементах переключателя. */
    const val CONTENT_SWITCH_OFF = "off"

    /** Выход с шага ввода реквизитов пополнения. */
    const val CONTENT_EXIT_STEP_1 = "vvod_rekvizitov_popolneniya"

    /** Выход с шага выбора способа оплаты. */
    const val CONTENT_EXIT_STEP_2 = "vybor_sposoba_oplaty"

    /** Выход с финального экрана. */
    const val CONTENT_EXIT_STEP_3 = "finalnyi_ekran"

    /** Выход с шага ввода реквизитов чека. */
    const val CONTENT_EXIT_CHECK_STEP_2 = "vvod_rekvizitov_cheka"

    /** Выход с шага подтверждения 3DS. */
    const val CONTENT_EXIT_3DS_STEP_2 = "podtverzhdenie_3ds"

    /** Отправка чека по SMS. */
    const val CONTENT_CHECK_SEND_SMS = "otpravit_sms"

    /** Отправка чека на email. */
    const val CONTENT_CHECK_SEND_EMAIL = "otpravit_na_email"

    /** Чек не отправляется. */
    const val CONTENT_CHECK_SEND_NO = "ne_otpravlyat"

    /** Используется для событий [ru.telvolin.paysdk.domain.analytics.EventSDKAPSettings], [ru.telvolin.paysdk.domain.analytics.EventSDKAPResultSettings]*/
    const val CONTENT_AP = "avtoplatezh"

    /** Используется для событий автоплатежа до оплаты, например [ru.telvolin.paysdk.domain.analytics.EventSDKAPTapSchedule]*/
    const val CONTENT_AP_BEFORE_PAY = "avtoplatezh_do_oplaty"

    /** Используется для событий автоплатежа после оплаты, например [ru.telvolin.paysdk.domain.analytics.EventSDKAPTapSchedule]*/
    const val CONTENT_AP_AFTER_PAY = "avtoplatezh_posle_oplaty"
}
