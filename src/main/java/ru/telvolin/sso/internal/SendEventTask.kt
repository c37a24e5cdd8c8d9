/*
 * Sends a tagged message to the service locator's event logger by running SendEventWork on the io
 * dispatcher.
 */
package ru.telvolin.sso.internal

import kotlinx.coroutines.withContext

internal class SendEventTask(
    private val tag: String,
    private val message: String,
) {
    suspend fun run() {
        val component = SsoServiceLocator.eventLogger
        withContext(CoroutineDispatchers.io) {
            SendEventWork(message, component, tag).run()
        }
    }
}
