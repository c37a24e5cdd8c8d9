package ru.telvolin.support_chat

/** The support config: the services on offer, each with its features. */
data class ChatStatusResponse(val services: List<ServiceWithGroup>)
