package ru.telvolin.push.repeater.domain.repository

import android.content.Context

/**
 * Сценарий работы с пушами с целью вывода их на верхнюю панель смартфона повторным показом.
 */
interface MoveToTopUseCase {

    /**
     * Вызов сценария.
     */
    suspend operator fun invoke(context: Context)

    /**
     * Синхронный вызов сценария.
     */
    fun invokeSync(context: Context)
}
