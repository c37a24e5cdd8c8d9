package ru.telvolin.paysdk.domain.analytics

/** Тип взаимодействия с элементами интерфейса. */
object EventActions {
    /** Логируется, когда нажата кнопка. Используем, чтобы описать нажатие кнопки. */
    const val ACTION_BUTTON_TAP = "button_tap"

    /** Логируется, когда нажат какой-либо элемент  */
    const val ACTION_ELEMENT_TAP = "element_tap"

    /** Логируется, когда изменено состояние переключателя */
    const val ACTION_SWITCH = "switch"

    /** Логируется, когда заполняется форма */
    const val ACTION_FORM_ADD = "form_add"

    /**
     * The short forms go into eventName and the long forms go into action. The button tap and
     * element tap short forms are both "tap", so only the action field tells those events apart.
     */
    const val ACTION_FORM_ADD_SHORT = "add"

    /** Используем для логирования отказов. */
    const val ACTION_REJECTED = "rejected"

    /** Используем для подтверждения отображения виджета. */
    const val ACTION_WIDGET_SHOW = "widget_show"

    /** Используем для подтверждения отображения виджета. */
    const val ACTION_WIDGET_SHOW_SHORT = "show"

    /** Используем для подтверждения возникновения ошибки в виджете. */
    const val ACTION_WIDGET_ERROR_SHOW = "error_show"

    /** Логируется при нажатии на какой либо элемент */
    const val ACTION_BUTTON_TAP_SHORT = "tap"

    /** Логируется при нажатии на какой либо элемент */
    const val ACTION_ELEMENT_TAP_SHORT = "tap"

    /** Используем для подтверждения события. */
    const val ACTION_CONFIRMED = "confirmed"
}
