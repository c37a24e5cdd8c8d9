/*
 * Suspend lambda that casts the located event logger to EventLoggerImpl, failing if it is another
 * type, then runs CallPasswordStore on the background context.
 */
package ru.telvolin.sso.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class StartSuspendLambda : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val eventLogger = SsoServiceLocator.eventLogger.value as EventLoggerImpl
        withContext(CoroutineContexts.background, CallPasswordStore(eventLogger, null))
    }
}
