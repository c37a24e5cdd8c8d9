package ru.telvolin.paysdk.domain.analytics

/** Элемент, на который происходит взаимодействие пользователя. */
object EventLabels {
    /** Оплатить. */
    const val LABEL_OPLATIT = "oplatit"

    /** Вернуться назад. */
    const val LABEL_BACK = "nazad"

    /** Повторить оплату. */
    const val LABEL_REPEAT_PAY = "povtorit_oplatu"

    /** Закрыть окно. */
    const val LABEL_EXIT = "zakryt"

    /** Оплата банковской картой. */
    const val LABEL_CARD = "karta"

    /** Оплата по Лицевому Счёту. */
    const val LABEL_L_BILL = "licevoi_schet"

    /** Счёт. */
    const val LABEL_BILL = "schet"

    /** Оплата через Google Pay. */
    const val LABEL_GOOGLE_PAY = "google_pay"

    /** Оплата через Samsung Pay. */
    const val LABEL_SAMSUNG_PAY = "samsung_pay"

    /** Оплата через Apple Pay. */
    const val LABEL_APPLE_PAY = "apple_pay"

    /** Оплата через СБП. */
    const val LABEL_SBP = "sbp"

    /** Оплата. */
    const val LABEL_OPLATA = "oplata"

    /** Новая карта. */
    const val LABEL_NEW_CARD = "novaya_karta"

    /** Ошибка оплаты. */
    const val LABEL_PAY_ERROR = "error"

    /** Ошибка. */
    const val LABEL_ERROR = "error"

    /** Написать в поддержку. */
    const val LABEL_CALL_SUPPORT = "napisat_v_podderzhku"

    /** Повторить. */
    const val LABEL_REPEAT = "povtorit"

    /** Платёж выполняется. */
    const val LABEL_IN_PROGRESS = "platezh_vypolnyaetsya"

    /** Платёжный виджет. */
    const val LABEL_PAY_WIDGET = "pay_widget"

    /** Успешное сканирование карты. */
    const val LABEL_SUCCESS_SCAN_CARD = "uspeshnoe_skanirovanie_karty"

    /** Кнопка изменить услугу */
    const val LABEL_CHANGE_SERVICE = "izmenit"

    /** Номер карты */
    const val LABEL_CARD_NUMBER = "nomer_karty"

    /** Код карты */
    const val LABEL_CARD_CVC = "kod"

    /** Дата карты */
    const val LABEL_CARD_DATE = "data"

    /** Телефон */
    const val LABEL_PHONE = "telefon"

    /** Номер телефона */
    const val LABEL_PHONE_NUMBER = "nomer_telefona"

    /** Кнопка отправить на телефон */
    const val LABEL_CHECK_SEND_SMS = "otpravit_sms"

    /** Кнопка отправить на email */
    const val LABEL_CHECK_SEND_EMAIL = "otpravit_na_email"

    /** Кнопка не отправлять */
    const val LABEL_CHECK_SEND_NO = "ne_otpravlyat"

    /** Кнопка сохранить */
    const val LABEL_CHECK_SAVE = "sohranit"

    /** Кнопка отменить */
    const val LABEL_CHECK_CANCEL = "otmenit"

    /** Поле ввода телефона для отправки чека */
    const val LABEL_CHECK_PHONE = "telefon"

    /** Кнопка email */
    const val LABEL_CHECK_EMAIL = "email"

    /** Открыть экран настройки автоплатежей */
    const val LABEL_AP_SETTINGS = "nastroit"

    /** Перейти к моим автоплатежам */
    const val LABEL_AP_OPEN_AP = "k_moim_avtoplatezham"

    /** Настроить автоплатёж */
    const val LABEL_AP_RESULT_SETTINGS = "nastroit_avtoplatezh"

    /** Открыть параметры автоплатежей */
    const val LABEL_AP_PARAMS_AP = "nastroiki_avtoplatezha"

    /** Переключатель включения автоплатежа */
    const val LABEL_SWITCH_AP = "vkluchit_avtoplatezh"

    /** Дата первого платежа */
    const val LABEL_SCHEDULE_DATE = "data_pervogo_platezha"

    /** Сумма */
    const val LABEL_PREPARED_AMOUNT = "summa"

    /** Сумма пополнения */
    const val LABEL_AP_AMOUNT = "summa_popolneniya"

    /** Переход в настройки ежемесячных платежей */
    const val LABEL_SCHEDULE = "ezhemesyachno"

    /** Переход в настройки активации по порогу*/
    const val LABEL_BALANCE = "po_porogu"

    /** Сохранить настройки автоплатежа */
    const val LABEL_AP_SAVE = "sohranit"

    /** Отмена сохранения автоплатежа */
    const val LABEL_AP_CANCEL = "otmenit"

    /** Пороговая сумма*/
    const val LABEL_AP_BALANCE_THRESHOLD = "porogovaya_summa"

    /** Лимит пополнения*/
    const val LABEL_AP_BALANCE_LIMIT = "limit_popolneniya_v_mesyac"

    /** Подсказка*/
    const val LABEL_AP_BALANCE_HELP = "info"

    /** Ошибка настройки автоплатежей*/
    const val  LABEL_AP_ERROR = "oshybka_nastroiki_avtoplatezha"

    /** АП настроен*/
    const val  LABEL_AP_SUCCESS = "avtoplatezh_nastroen"
}
