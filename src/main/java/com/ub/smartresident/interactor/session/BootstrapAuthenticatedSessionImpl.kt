/*
 * Runs the startup work for a signed-in session and returns once the awaited steps finish, while
 * flats, intercoms and the push subscription may still be loading on a private background scope.
 * The token refresh check reads the auth type already stored, because requestConfig saves this
 * run's AUTH_TYPE only afterwards. Background jobs and the caller share the local repository, and
 * nothing here waits for them, so invoke can return before they finish.
 */
package com.ub.smartresident.interactor.session

import android.util.Log

import com.ub.smartresident.interactor.auth.RefreshTokenGateway
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.repositories.RemoteDataRepository
import com.ub.smartresident.repositories.intercom.IntercomRepository
import com.ub.smartresident.utils.JwtTokenUtils
import com.ub.smartresident.utils.notifications.SubscribeToPushNotifications

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import ru.telvolin.vdome.core.models.ResultDataModel
import ru.telvolin.vdome.core.models.ThrowableResultModelError

/**
 * Production [BootstrapAuthenticatedSession].
 *
 * 1. Logs the stored token state and, for `WEB_SSO` auth, refreshes the tokens
 *    when the stored idToken is no longer valid.
 * 2. Fetches feature toggles and saves the `AUTH_TYPE` entry.
 * 3. With a cached flat list, refreshes flats and intercoms in the background;
 *    otherwise loads the flats before returning.
 * 4. Subscribes to push notifications in the background.
 */
class BootstrapAuthenticatedSessionImpl @Inject constructor(
    private val remoteRepository: RemoteDataRepository,
    private val localRepository: LocalDataRepository,
    private val intercomRepository: IntercomRepository,
    private val subscribeToPushNotifications: SubscribeToPushNotifications,
    private val refreshTokenGateway: RefreshTokenGateway,
) : BootstrapAuthenticatedSession {

    /**
     * SupervisorJob keeps one failed child from cancelling the other launched jobs, and the scope
     * is never cancelled here, so its jobs outlive invoke.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override suspend operator fun invoke() {
        logTokenState()
        refreshAccessTokenIfNeeded()

        requestConfig()

        // Only a null list counts as no cache, so an empty saved list still takes the background
        // path.
        val hasFlatCache = localRepository.getFlatList() != null

        if (hasFlatCache) {
            scope.launch {
                // requestFlats throws only on a 401, after it has already cleared the cached list,
                // so the catch needs no cleanup.
                try {
                    requestFlats()
                } catch (_: ThrowableResultModelError) {
                    // the cached list was cleared, so the next start loads flats inline
                }
            }
            scope.launch {
                // Every Exception is caught so an intercom failure stays inside this coroutine.
                try {
                    intercomRepository.getIntercomsFromBackend()
                } catch (_: Exception) {
                    // failures are ignored
                }
            }
        } else {
            // Awaited here, so a 401 ThrowableResultModelError propagates out of invoke to the
            // caller.
            requestFlats()
        }

        // Launched on both paths, and nothing in this block catches its failures.
        scope.launch { subscribeToPushNotifications() }
    }

    private fun logTokenState() {
        // runCatching stops any failure in reading or describing tokens from breaking startup, and
        // only presence is logged for the access and SSO tokens.
        runCatching {
            val idToken = localRepository.idToken
            val idDump = JwtTokenUtils.describeRemaining(idToken)
            val access = localRepository.authToken
            val accessPresent = access?.token?.isNotBlank() == true
            val sso = localRepository.ssoToken
            Log.d(
                "SsoSession",
                "token state at startup: " +
                    "idToken[$idDump], " +
                    "accessToken[present=$accessPresent], " +
                    "ssoToken[present=${!sso.isNullOrBlank()}]"
            )
        }
    }

    private suspend fun refreshAccessTokenIfNeeded() {
        if (localRepository.authType.value != "WEB_SSO") return
        val idToken = localRepository.idToken
        if (JwtTokenUtils.isTokenValid(idToken)) {
            Log.d("SsoSession", "pre-flight: idToken is valid, no refresh needed")
            return
        }
        Log.d("SsoSession", "pre-flight: idToken is expired/missing, refreshing via auth/v2/refresh")
        // A failed refresh is only logged, and startup goes on with the tokens already stored.
        runCatching { refreshTokenGateway() }
            .onSuccess { Log.d("SsoSession", "pre-flight: access token refreshed") }
            .onFailure { Log.d("SsoSession", "pre-flight: refresh failed: ${it.message}") }
    }

    private suspend fun requestConfig() {
        val features = try {
            remoteRepository.getFeatureToggle()
        } catch (_: Exception) {
            // If the toggle request fails, the stored auth type stays as it was.
            return
        }
        try {
            // Only the first AUTH_TYPE entry is saved, and if there is none, nothing is written.
            features.firstOrNull { it.featureName == "AUTH_TYPE" }?.let {
                localRepository.saveAuthType(it)
            }
        } catch (_: Exception) {
        }
    }

    private suspend fun requestFlats() {
        when (val result = remoteRepository.userFlatList()) {
            is ResultDataModel.Success -> {
                localRepository.saveFlatList(result.data)
                val savedId = localRepository.getSelectedFlatId()
                // For example, a saved id of 7 with fetched ids 3 and 5 selects 3, and an empty
                // list saves null.
                if (result.data.none { it.id == savedId }) {
                    localRepository.saveSelectedFlatId(result.data.firstOrNull()?.id)
                }
            }

            is ResultDataModel.Error -> {
                // Code -1 and any code other than 401 leave the cache alone and return normally.
                when (result.type.code) {
                    -1 -> Unit
                    401 -> {
                        localRepository.clearFlatList()
                        throw ThrowableResultModelError(result)
                    }

                    else -> Unit
                }
            }
        }
    }
}
