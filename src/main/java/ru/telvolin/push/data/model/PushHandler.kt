/*
 * Sealed set of four cases. App carries a PushCommand, and Error carries a Throwable.
 */
package ru.telvolin.push.data.model

sealed class PushHandler {
    object Unknown : PushHandler()
    object Sdk : PushHandler()
    data class App(
        val command: PushCommand
    ) : PushHandler()

    data class Error(
        val throwable: Throwable
    ) : PushHandler()
}
