package ru.telvolin.push.repeater.domain.repository

import ru.telvolin.push.data.model.NotificationData

/**
 * Заглушка для сценария работы с кэшем нотификашек.
 */
internal class UpdateCacheUseCaseStub: UpdateCacheUseCase {

    /**
     * Nothing is cached, so MoveToTop never finds rows to repeat.
     */
    override fun clear() = Unit

    override fun save(data: List<NotificationData>) = Unit
}
