/*
 * Pairs an optional service type with its optional feature group.
 */
package ru.telvolin.support_chat

data class Service(val serviceName: ServiceType?, val groupWithFeatures: FeatureGroup?)
