package ru.telvolin.callibry.exceptions

/**
 * Управляемые типизированные исключения модуля Callibry.
 *
 * @param message Описание ошибки
 * @param cause Исходное исключение, если применимо
 *
 */
public class CallibryException @JvmOverloads constructor(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
