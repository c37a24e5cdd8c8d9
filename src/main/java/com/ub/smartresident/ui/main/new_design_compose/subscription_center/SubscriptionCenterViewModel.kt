/*
 * Builds a web page address that carries the stored access token, an id token and the selected
 * flat, hands it to the screen, and then reacts to JSON messages sent back from that page. State
 * lives in the Orbit container: `url` marks the page as built, and `isLoading` stays true from
 * `loadPage` until `onPageFinished` or a failure. The screen gets instructions only through side
 * effects: load a URL, show an error, close, or run a script. A "session_expired" message starts a
 * token refresh, and the new token is pushed into the page as a script call.
 */
package com.ub.smartresident.ui.main.new_design_compose.subscription_center

import android.net.Uri
import androidx.lifecycle.ViewModel
import com.ub.smartresident.data.repository.DashboardRepository
import com.ub.smartresident.interactor.auth.RefreshTokenGateway
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.repositories.RemoteDataRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import timber.log.Timber

class SubscriptionCenterViewModel @Inject constructor(
    private val dashboardRepository: DashboardRepository,
    private val localDataRepository: LocalDataRepository,
    private val remoteDataRepository: RemoteDataRepository,
    private val refreshTokenGateway: RefreshTokenGateway
) : ViewModel(), ContainerHost<SubscriptionCenterState, SubscriptionCenterSideEffect> {

    /**
     * The initial state has a null `url`, so the `loadPage` call from `init` goes ahead.
     */
    override val container = container<SubscriptionCenterState, SubscriptionCenterSideEffect>(
        SubscriptionCenterState()
    )

    init {
        loadPage()
    }

    private fun loadPage() = intent {
        // Once a URL is stored, any later call returns at once instead of building the page again.
        if (state.url != null) return@intent
        reduce { state.copy(isLoading = true) }

        // Running the lookups inside `runCatching` turns any thrown exception into a failure,
        // including the one `requireNotNull` throws when no access token is stored.
        val result = withContext(Dispatchers.IO) {
            runCatching {
                val accessToken = requireNotNull(localDataRepository.getAuthToken()?.token) {
                    "access_token is null"
                }
                // The remote id token is used first, and the local one only when it is null. If
                // the remote call throws, the whole result fails and there is no fallback.
                val idToken = remoteDataRepository.getIdToken().idToken
                    ?: localDataRepository.getIdToken()
                // The flat id is optional; when it is null, the `flat_id` parameter is left out.
                val flatId = dashboardRepository.getSelectedFlat()?.part?.id
                Triple(accessToken, idToken, flatId)
            }
        }

        result.onFailure { error ->
            Timber.e(error, "SubscriptionCenter: failed to build pay url")
            reduce { state.copy(isLoading = false) }
            postSideEffect(
                SubscriptionCenterSideEffect.ShowError("Не удалось открыть Центр подписок")
            )
            return@intent
        }

        // The failure path has already returned, so this only unpacks the success value.
        val (accessToken, idToken, flatId) = result.getOrThrow()

        val url = buildString {
            append("https://subscriptions.example/pay?")
            append("access_token=").append(Uri.encode(accessToken))
            append("&id_token=").append(Uri.encode(idToken))
            append("&theme=dark")
            if (flatId != null) {
                append("&flat_id=").append(Uri.encode(flatId))
            }
        }

        // The URL is stored before `LoadUrl` is posted, so the guard at the top of `loadPage` sees
        // it.
        reduce { state.copy(url = url) }
        postSideEffect(SubscriptionCenterSideEffect.LoadUrl(url))
    }

    fun onBridgeMessage(message: String) = intent {
        Timber.d("SubscriptionCenter bridge message: %s", message)
        // Malformed JSON or a missing action gives "", which falls to the else branch and is
        // logged as unknown.
        val action = runCatching { JSONObject(message).optString("action") }.getOrDefault("")
        when (action) {
            "close" -> postSideEffect(SubscriptionCenterSideEffect.Close)
            "session_expired" -> refreshAccessToken()
            "subscribe" -> {
                Timber.i("SubscriptionCenter: subscription success event received")
            }
            else -> Timber.w("SubscriptionCenter: unknown bridge action '%s'", action)
        }
    }

    fun onPageFinished() = intent {
        reduce { state.copy(isLoading = false) }
    }

    private fun refreshAccessToken() = intent {
        val newToken = withContext(Dispatchers.IO) {
            // A failed refresh is logged and becomes null, which leads to the error branch below.
            runCatching { refreshTokenGateway.invoke().accessToken }
                .onFailure { error ->
                    Timber.w(error, "SubscriptionCenter: token refresh failed")
                }
                .getOrNull()
        }
        if (newToken != null) {
            // Escape backslashes first so the token stays inside the single-quoted JS literal
            val escaped = newToken.replace("\\", "\\\\").replace("'", "\\'")
            postSideEffect(
                SubscriptionCenterSideEffect.EvaluateJs(
                    "window.__vdomeReceiveAccessToken('$escaped')"
                )
            )
        } else {
            postSideEffect(
                SubscriptionCenterSideEffect.ShowError("Не удалось обновить сессию")
            )
        }
    }
}
