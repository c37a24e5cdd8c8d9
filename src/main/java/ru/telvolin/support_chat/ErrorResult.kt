package ru.telvolin.support_chat

/**
 * Failed [SendResult].
 * @property error the failure
 */
class ErrorResult(val error: AppealError) : SendResult()
