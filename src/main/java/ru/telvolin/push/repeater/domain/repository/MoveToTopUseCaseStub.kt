package ru.telvolin.push.repeater.domain.repository

import android.content.Context

/**
 * Заглушка для сценария работы с пушами.
 */
internal class MoveToTopUseCaseStub: MoveToTopUseCase {

    /**
     * Does nothing, so no push is ever moved to the top.
     */
    override suspend fun invoke(context: Context) = Unit

    override fun invokeSync(context: Context) = Unit
}
