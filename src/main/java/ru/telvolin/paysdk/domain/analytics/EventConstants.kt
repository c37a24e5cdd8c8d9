package ru.telvolin.paysdk.domain.analytics

/** Общие константы */
object EventConstants {
    /** Категория события */
    const val EVENT_CATEGORY_NAME = "pay_sdk"

    /** Продукт */
    const val PRODUCT_NAME = "mts_pay"

    /** Экосистема */
    const val ECO = "mts_pay"

    /** Точка взаимодействия - тип мобильного приложения, куда может быть встроена платежная форма. */
    const val TOUCH_POINT_SDK = "sdk"
}
