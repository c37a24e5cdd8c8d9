package ru.telvolin.profile.core.metrica

/** The eventCategory value sent with an analytics event. */
enum class EventCategory(val value: String) {
    WIDGET("widget"),
    WIDGET_PROFILE("widget_profile")
}
