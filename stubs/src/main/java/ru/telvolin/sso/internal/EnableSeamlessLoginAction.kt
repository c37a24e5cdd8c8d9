// Stand-in for the sign-in SDK's missing internal EnableSeamlessLoginAction.
package ru.telvolin.sso.internal

import kotlinx.coroutines.CoroutineScope
import ru.telvolin.sso.data.SSOAccount

internal fun EnableSeamlessLoginAction(account: SSOAccount, clientId: String): suspend CoroutineScope.() -> Unit = {
    SeamlessLoginFlags.set(account, clientId, true)
}
