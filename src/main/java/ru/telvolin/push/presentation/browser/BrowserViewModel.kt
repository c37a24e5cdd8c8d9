/*
 * Builds the list of links a browser screen should try, and drives the screen through BrowserState
 * values in LiveData. fetchSeamlessLinks fills a LinkStore with the redirect URI, enriched with an
 * access token and/or an id-token hint, or the plain URI as a fallback, and then reports
 * LinksEnriched. getNextSeamlessLink hands the links out one at a time and records which auth kind
 * the current link used, so that setting isAuthorized can log it. onCreate checks roaming before
 * moving to Loading, and the other callbacks map errors, refresh and roaming approval to states.
 */
package ru.telvolin.push.presentation.browser

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import ru.telvolin.push.data.domain.HostCheckUseCase
import ru.telvolin.push.data.domain.web.BrowserState
import ru.telvolin.push.data.domain.web.LinkStore
import ru.telvolin.push.data.domain.web.WebError
import ru.telvolin.push.data.domain.web.WebError.Companion.asBrowserState
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.sdk.PushSdkClient
import ru.telvolin.push.unc.utils.extensions.isRoaming
import ru.telvolin.push.utils.JwtParser
import ru.telvolin.push.utils.SeamlessUrlHelper
import ru.telvolin.push.utils.extensions.defaultExceptionHandler
import ru.telvolin.push.utils.extensions.waitForAccessToken
import ru.telvolin.push.utils.extensions.waitForIdToken
import ru.telvolin.push.utils.extensions.waitForRoamingStatus

class BrowserViewModel(
    private val pushSdkClient: PushSdkClient,
    private val hostCheckUseCase: HostCheckUseCase
) : ViewModel() {

    /**
     * Each entry pairs a link with the name of the Auth constant that produced it, and
     * getNextSeamlessLink turns that name back into an Auth.
     */
    private val seamlessLinkStore = LinkStore<Pair<String, String>>()

    val seamlessLinkHistory: MutableMap<Int, SeamlessLinkState> = mutableMapOf()

    private val _browserState = MutableLiveData<BrowserState>()
    val browserState: LiveData<BrowserState> = _browserState

    var lastError: WebError? = null

    /**
     * Holds the type text of the Auth behind the link last taken by getNextSeamlessLink, and is
     * reset to no auth on every fetch.
     */
    private var authType: String = Auth.None.type

    private var enrichJob: Job? = null

    /**
     * Setting true logs authType and posts ClearHistory, while setting false only stores the flag.
     */
    var isAuthorized: Boolean = false
        set(value) {
            field = value
            if (value) {
                PushSdk.log("$TAG Authenticated with $authType")
                _browserState.value = BrowserState.ClearHistory
            }
        }

    val hasMoreSeamlessLinks: Boolean
        get() = seamlessLinkStore.peek() != null

    private suspend fun enrichUrlWithAccessToken(redirectUri: String): String? {
        return pushSdkClient.waitForAccessToken()?.let { accessToken ->
            SeamlessUrlHelper.enrichWebUrlWithAccessToken(redirectUri, accessToken)
        }
    }

    /**
     * Returns null when no id token arrives, and subMsisdn stays null when no slave in the token
     * has a phone equal to msisdn.
     */
    private suspend fun enrichUrlWithIdTokenHint(redirectUri: String, msisdn: String): String? {
        return pushSdkClient.waitForIdToken()?.let { idToken ->
            // Look up the slave profile only when the token's own number differs from msisdn
            val subMsisdn = if (JwtParser.parseMsisdn(idToken) != msisdn) {
                JwtParser.parseSlaves(idToken).values.firstOrNull { it.phone == msisdn }?.slaveId
            } else {
                null
            }
            SeamlessUrlHelper.enrichWebUrlWithIdTokenHint(redirectUri, idToken, subMsisdn)
        }
    }

    private suspend fun checkIdTokenHintLink(url: String) = hostCheckUseCase.check(url)

    /**
     * The SDK's roaming status wins, and the device context is asked only when that status is
     * null.
     */
    private suspend fun fetchRoamingStatus() = pushSdkClient.waitForRoamingStatus() ?: pushSdkClient.context.isRoaming()

    fun fetchSeamlessLinks(redirectUri: String, msisdn: String) {
        // Cancelling the old job and clearing the history, store and auth type first keeps links
        // from an earlier fetch from mixing with this one.
        enrichJob?.cancel()
        seamlessLinkHistory.clear()
        seamlessLinkStore.clear()
        authType = Auth.None.type

        // A URI that cannot be enriched yields one plain link, and LinksEnriched is set
        // synchronously on the caller's thread.
        if (!SeamlessUrlHelper.isEnrichable(redirectUri)) {
            seamlessLinkStore.push(redirectUri to Auth.None.name)
            _browserState.value = BrowserState.LinksEnriched
            return
        }

        // Runs off the main thread because the token waits suspend. The access-token link is
        // pushed before the id-token-hint link. The token waits and the host check do not stop
        // when the job is cancelled, so ensureActive keeps a replaced job out of the store.
        enrichJob = viewModelScope.launch(Dispatchers.IO + defaultExceptionHandler) {
            enrichUrlWithAccessToken(redirectUri)?.let { enriched ->
                ensureActive()
                seamlessLinkStore.push(enriched to Auth.AccessToken.name)
            }

            enrichUrlWithIdTokenHint(redirectUri, msisdn)?.let { enriched ->
                if (checkIdTokenHintLink(enriched)) {
                    ensureActive()
                    seamlessLinkStore.push(enriched to Auth.IdTokenHint.name)
                }
            }

            ensureActive()
            // Fall back to the plain redirectUri when no enriched link is available
            if (seamlessLinkStore.isEmpty()) {
                seamlessLinkStore.push(redirectUri to Auth.None.name)
            }

            // postValue is used rather than setting value directly because this runs on an IO
            // thread.
            _browserState.postValue(BrowserState.LinksEnriched)
        }
    }

    fun getNextSeamlessLink(): String? {
        // Returns null and leaves authType unchanged when the store has no next link.
        return seamlessLinkStore.next?.let { (link, authTypeName) ->
            authType = Auth.valueOf(authTypeName).type
            link
        }
    }

    fun onCreate() {
        _browserState.value = BrowserState.RoamingCheck

        // viewModelScope runs on the main thread, so value can be set directly after the
        // suspending roaming check.
        viewModelScope.launch {
            val inRoaming = fetchRoamingStatus()

            if (inRoaming) {
                _browserState.value = BrowserState.RoamingAlert
            } else {
                _browserState.value = BrowserState.Loading
            }
        }
    }

    fun onError(webError: WebError) {
        _browserState.value = webError.asBrowserState
    }

    fun onRefresh() {
        _browserState.value = BrowserState.Loading
    }

    fun onRoamingApproved() {
        _browserState.value = BrowserState.Loading
    }

    enum class SeamlessLinkState {
        Started,
        Finished,
        Error,
    }

    /**
     * The constant's name is what goes into the link store, and type is the text used in the
     * authentication log.
     */
    enum class Auth(val type: String) {
        IdTokenHint("idToken Hint"),
        AccessToken("accessToken"),
        None("no auth"),
    }

    companion object {
        private const val TAG = "BrowserViewModel"
    }
}
