package ru.telvolin.support_chat

/**
 * Successful [SendResult] whose callers read the value as data.
 */
class SuccessResult2(val data: Any?) : SuccessResult(data)
