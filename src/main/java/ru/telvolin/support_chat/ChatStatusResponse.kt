package ru.telvolin.support_chat

/** The support config: the services on offer, each with its features. */
data class ChatStatusResponse(val services: List<ServiceWithGroup>) {
    fun services(): List<ServiceWithGroup> = services

    /** The entry of the given service; null when the config doesn't offer it. */
    fun find(service: ServiceType): ServiceWithGroup? = services.find { it.service == service }
}
