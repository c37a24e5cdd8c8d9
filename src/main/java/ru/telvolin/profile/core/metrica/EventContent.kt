package ru.telvolin.profile.core.metrica

/** The eventContent of an analytics event. */
enum class EventContent {
    APP
}
