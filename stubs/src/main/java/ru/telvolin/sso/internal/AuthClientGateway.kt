// Stand-in for the sign-in SDK's missing internal AuthClientGateway (the web-via-app screen's navigator).
package ru.telvolin.sso.internal

import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.telvolin.sso.data.SSOHttpException

/**
 * Sends the browser's challenge to the auth server through [client] and posts where the screen goes next: an accepted
 * challenge ends it, one the server knows no signed-in user for (401) opens the sign-in form, any other answer (or
 * none) the screen that sends the user back.
 */
internal class AuthClientGateway(val client: TokenApi) {
    fun start(scope: CoroutineScope, exchanger: AuthCodeExchanger, challenge: String, events: SingleEventLiveData) {
        scope.launch {
            val result = exchanger.fetchToken(challenge, UUID.randomUUID().toString())
            events.setValue(
                when {
                    result.isSuccess -> FinishEvent
                    (result.exceptionOrNull() as? SSOHttpException)?.code == 401 -> ShowMsisdnEvent
                    else -> ShowBackPressedEvent
                }
            )
        }
    }
}
