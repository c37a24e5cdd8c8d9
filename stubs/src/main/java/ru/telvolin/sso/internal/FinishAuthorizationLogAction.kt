// Stand-in for the sign-in SDK's missing internal FinishAuthorizationLogAction.
package ru.telvolin.sso.internal

import kotlinx.coroutines.CoroutineScope
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory

/** Writes the end of an authorization to the SDK log. */
internal fun FinishAuthorizationLogAction(clientId: String, state: String): suspend CoroutineScope.() -> Unit = {
    SsoServiceLocator.logger?.log(SSOLog.Debug("authorization finished: client $clientId, state $state", SSOLogCategory.SYSTEM))
}
