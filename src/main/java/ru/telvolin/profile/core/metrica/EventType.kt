package ru.telvolin.profile.core.metrica

/** Kind of an analytics event; WidgetAnalyticsEvent parcels it by name. */
enum class EventType {
    WIDGET
}

typealias EventType2 = EventType
