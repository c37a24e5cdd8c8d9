/*
 * Builds a ChatStatusResponse from the config source's service registry by copying each entry's
 * service and group into a new list.
 */
package ru.telvolin.support_chat

class ChatItemsMapper(
    private val owner: ChatConfigSource,
) {
    fun map(): ChatStatusResponse {
        val list = mutableListOf<ServiceWithGroup>()
        owner.serviceRegistry
            .services()
            .forEach { service ->
                list.add(
                    ServiceWithGroup(
                        service = service.service,
                        group = service.group
                    )
                )
            }
        // An empty registry gives a response with an empty services list.
        return ChatStatusResponse(
            services = list
        )
    }
}
