package ru.telvolin.sso.account

/**
 * Конфигурация, определяющая доступность различных типов аккаунтов и функций.
 * Класс предоставляет настройки для определения разрешённых типов аккаунтов.
 * Конструктор класса в Kotlin позволяет использовать значения аргументов по умолчанию.
 *
 * @param isOnlyMtsAccountAllowed Флаг, ограничивающий вход только основными аккаунтами (по умолчанию - `false`)
 * @param isFixedNumbersAllowed Флаг, разрешающий использование фиксированных номеров (по умолчанию - `false`)
 * @param isVirtualNumberAllowed Флаг, позволяющий использовать виртуальные номера (по умолчанию - `false`)
 * @param isMgtsAllowed Флаг, разрешающий соответствующий тип аккаунтов (по умолчанию - `false`)
 * @param isLbsvAllowed Флаг, разрешающий соответствующий тип аккаунтов (по умолчанию - `false`)
 * @param isMrmskAllowed Флаг, разрешающий соответствующий тип аккаунтов (по умолчанию - `false`)
 * @param isEmailAllowed Флаг, разрешающий аккаунты с email (по умолчанию - `false`)
 * @param isCISAllowed Флаг, разрешающий аккаунты стран СНГ (по умолчанию - `false`)
 */
class SSOAccountConfig(
    val isOnlyMtsAccountAllowed: Boolean = false,
    val isFixedNumbersAllowed: Boolean = false,
    val isVirtualNumberAllowed: Boolean = false,
    val isMgtsAllowed: Boolean = false,
    val isLbsvAllowed: Boolean = false,
    val isMrmskAllowed: Boolean = false,
    val isEmailAllowed: Boolean = false,
    val isCISAllowed: Boolean = false
) {
    /**
     * The empty companion allows extension factories to be declared on SSOAccountConfig.Companion.
     * Every flag defaults to false, so the default config used by initialize() enables none of the
     * optional account kinds.
     */
    companion object
}
