// Stand-in for the sign-in SDK's missing internal SaveSessionAction.
package ru.telvolin.sso.internal

import kotlinx.coroutines.CoroutineScope

/** The call-password URL that the web form left pending. */
internal class PendingCallPasswordUrl(val result: String)

/** Reads the call-password URL that the web form left pending, or null. */
internal fun SaveSessionAction(store: CallPasswordStore): suspend CoroutineScope.() -> PendingCallPasswordUrl? = {
    store.prefs.getString("pending_url", null)?.let(::PendingCallPasswordUrl)
}
