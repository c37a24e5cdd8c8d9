package ru.telvolin.push.data.domain

import ru.telvolin.push.data.model.Command

/**
 * Обработчик команд.
 */
interface CommandProcessor {

    /**
     * Обработать полученную команду.
     */
    suspend fun process(command: Command)
}
