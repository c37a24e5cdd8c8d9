package ru.telvolin.profile.core.metrica

/** The interactionType value sent with an analytics event. */
enum class EventGroup(val value: String) {
    INTERACTIONS("interactions")
}
