package ru.telvolin.profile.core.metrica

/** The eventAction value sent with an analytics event (also the log message type). */
enum class EventAction(val action: String) {
    ELEMENT_SHOW("element_show"),
    ELEMENT_CLICK("element_click"),
    BUTTON_CLICK("button_click"),
    MENU_CLICK("menu_click"),
    CONFIRMED("confirmed"),
    REJECTED("rejected"),
    ENTER("enter"),
    EXIT("exit");

    val value: String get() = action
}

typealias EventAction2 = EventAction
typealias WidgetEventAction = EventAction
