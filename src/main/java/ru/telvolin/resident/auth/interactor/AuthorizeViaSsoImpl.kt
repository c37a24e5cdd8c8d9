/*
 * Completes SSO login by suspending until the shared listener reports a result. On success it
 * parses the JSON session response and stores the SSO, id, access and refresh tokens in
 * LocalRepository. On failure it logs and rethrows the reported Throwable. The SSO component calls
 * onSuccess or onFailure, which push an Event into a replaying shared flow, and invoke takes the
 * first event from that flow.
 */
package ru.telvolin.resident.auth.interactor

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import ru.telvolin.estate.common.auth.AuthListener
import ru.telvolin.vdome.core.backend.models.ext.ExtAccessToken
import ru.telvolin.vdome.core.backend.models.ext.ExtRefreshToken
import ru.telvolin.vdome.core.repositories.LocalRepository

class AuthorizeViaSsoImpl @Inject constructor(
    private val ssoAuthCompletionListener: SsoAuthListener,
    private val localRepository: LocalRepository,
    private val gson: Gson
) : Authorize {

    override suspend fun invoke() {
        // first() also returns a replayed event, so a result emitted before invoke started is not
        // lost; because the listener is a singleton, a later call gets the last event at once.
        when (val event = ssoAuthCompletionListener.sharedFlow.first()) {
            is SsoAuthListener.Event.Success -> {
                // Parses the response a separate time only to log the token length.
                sendLogs("ssoToken received (length=${gson.fromJson<SessionTokensResponse>(event.response).ssoToken.length})")

                event.response.let { sessionResponse ->
                    gson.fromJson<SessionTokensResponse>(sessionResponse).let { response ->
                        localRepository.saveSsoToken(response.ssoToken)
                        localRepository.saveIdToken(response.idToken)
                        localRepository.saveAuthToken(
                            ExtAccessToken(
                                token = response.authTokens.accessToken,
                                expiredAt = Long.MAX_VALUE,
                                timeZone = "MSK"
                            )
                        )
                        localRepository.saveRefreshToken(
                            ExtRefreshToken(
                                token = response.authTokens.refreshToken,
                                expiredAt = Long.MAX_VALUE,
                                timeZone = "MSK"
                            )
                        )
                    }
                }
            }
            is SsoAuthListener.Event.Failure -> {
                sendLogs(event.e.toString())
                // Rethrows so the caller of invoke receives the SSO failure.
                throw event.e
            }
        }
    }

    class SsoAuthListener : AuthListener {
        /**
         * replay = 1 keeps only the latest event; tryEmit does not suspend, and its Boolean result
         * is ignored.
         */
        internal val sharedFlow = MutableSharedFlow<Event>(replay = 1)

        override fun onSuccess(authResponse: String) {
            sharedFlow.tryEmit(Event.Success(authResponse))
        }

        override fun onFailure(e: Throwable) {
            sharedFlow.tryEmit(Event.Failure(e))
        }

        sealed class Event {
            class Success(val response: String) : Event()
            class Failure(val e: Throwable) : Event()
        }
    }

    class SessionTokensResponse(
        @SerializedName("webSsoAccessToken") val ssoToken: String,
        @SerializedName("keycloakTokenPair") val authTokens: Tokens,
        @SerializedName("idToken") val idToken: String,
    ) {
        class Tokens(
            @SerializedName("accessToken") val accessToken: String,
            @SerializedName("refreshToken") val refreshToken: String
        )
    }
}
