// Stand-in for the sign-in SDK's missing internal InitAccountManagerAction.
package ru.telvolin.sso.internal

import kotlinx.coroutines.CoroutineScope

/** Makes sure the SDK's own account exists in the AccountManager. */
internal fun InitAccountManagerAction(): suspend CoroutineScope.() -> Unit = {
    SsoServiceLocator.accountRegistrar.ensureAccountExists()
}
