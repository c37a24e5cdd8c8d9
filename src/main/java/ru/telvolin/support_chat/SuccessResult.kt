package ru.telvolin.support_chat

/**
 * Successful [SendResult] that carries the scenario's value.
 */
open class SuccessResult(val value: Any?) : SendResult()
