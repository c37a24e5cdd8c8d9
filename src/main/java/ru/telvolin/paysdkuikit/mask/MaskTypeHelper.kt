package ru.telvolin.paysdkuikit.mask

/**
 * Тип маски
 *
 * [CARD] - маска для номера карты
 *
 * [CARD_DATE] - маска для срока действия карты
 *
 * [PHONE] - маска для номера телефона
 *
 * [BILL] - маска для счёта
 *
 * [DATE] - маска для даты
 *
 * [UNKNOWN] - неизвестная маска
 */
internal enum class MaskTypeHelper {
    /**
     * Renaming a constant changes its name() and valueOf() lookup.
     */
    CARD, CARD_DATE, PHONE, BILL, DATE,
    UNKNOWN
}
