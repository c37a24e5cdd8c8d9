/*
 * Looks up one service type in the config registry and returns null when no entry matches.
 */
package ru.telvolin.support_chat

class ServiceLookupUseCase(val serviceHolder: ChatConfigSource, val serviceName: ServiceType) {
    suspend fun lookup(): Service? {
        val entry = serviceHolder.serviceRegistry.find(serviceName) ?: return null
        return Service(entry.service, entry.group)
    }
}
