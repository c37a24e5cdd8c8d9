// Stand-in for the sign-in SDK's missing internal IsSeamlessLoginEnabledAction.
package ru.telvolin.sso.internal

import kotlinx.coroutines.CoroutineScope
import ru.telvolin.sso.data.SSOAccount

internal fun IsSeamlessLoginEnabledAction(account: SSOAccount, clientId: String): suspend CoroutineScope.() -> Boolean = {
    SeamlessLoginFlags.get(account, clientId)
}
