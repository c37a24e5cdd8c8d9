/*
 * Sets the availability flag to true only when the services repository returns a chat service;
 * otherwise it sets false.
 */
package ru.telvolin.support_chat

class ChatAvailabilityUpdater(private val owner: ChatViewModel) {
    suspend operator fun invoke() {
        owner.availabilityFlow.value = owner.supportConfigHolder.servicesRepository.getService(ServiceType.CHAT)?.service == ServiceType.CHAT
    }
}
