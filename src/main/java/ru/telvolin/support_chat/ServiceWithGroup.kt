package ru.telvolin.support_chat

/** A service of the support config with its features. */
data class ServiceWithGroup(val service: ServiceType?, val group: FeatureGroup?)
