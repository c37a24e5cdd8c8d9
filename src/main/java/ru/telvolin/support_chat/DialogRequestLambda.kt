package ru.telvolin.support_chat

/** Builds a task that runs the request with the two given strings. */
internal fun DialogRequester.requestBlock(first: String, second: String): suspend () -> Unit = {
    request(first, second)
}
