/*
 * Obtains an inner token and publishes it through innerToken. authorize reuses the token that
 * TokenInteractor already holds, or installs a callback on CashbackUserManager.provideAuthTokenSdk
 * and then calls provideAuthTokenApp. That callback exchanges an sso token through
 * getToInnerToken. Only the web refresh path stores the token in a WebView cookie and reports "ok"
 * or "error" through innerTokenMessage, which the UI resets with clearInnerTokenMessage.
 * sendUnauthorizedEvent clears the token and notifies the registered AuthEventsCallback listeners.
 */
package ru.telvolin.cashback_sdk.presentation.viewModels

import android.webkit.CookieManager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import javax.inject.Inject

import kotlinx.coroutines.launch

import ru.telvolin.cashback_sdk.domain.interactors.token.TokenInteractor
import ru.telvolin.cashback_sdk.providers.CashbackUserManager

internal class AuthorizationViewModel @Inject constructor(
    private val tokenInteractor: TokenInteractor
) : ViewModel() {

    private val tag: String by lazy { javaClass.simpleName }
    private val _innerToken = MutableLiveData<String?>()
    val innerToken: LiveData<String?>
        get() = _innerToken

    private val _innerTokenMessage = MutableLiveData<String?>()
    val innerTokenMessage: LiveData<String?>
        get() = _innerTokenMessage

    /**
     * Duplicates are added twice, and each remove drops one occurrence.
     */
    private val authEventsCallbacks = mutableListOf<AuthEventsCallback>()

    fun authorize(refreshInnerTokenForWeb: Boolean = false) {
        if (refreshInnerTokenForWeb) {
            // Replaces any earlier callback. The launch runs in viewModelScope, so the LiveData
            // writes happen on the main dispatcher and stop once the view model is cleared.
            CashbackUserManager.provideAuthTokenSdk = { ssoToken ->
                viewModelScope.launch {
                    val token = tokenInteractor.getToInnerToken(ssoToken)
                    // A null result is still published, so observers see a failed exchange as a
                    // null token.
                    _innerToken.value = token
                    if (token != null) setCookie(token)
                    _innerTokenMessage.value = if (token != null) INNER_TOKEN_REFRESH_SUCCESS_MESSAGE
                    else INNER_TOKEN_REFRESH_ERROR_MESSAGE
                }
            }
            CashbackUserManager.provideAuthTokenApp()
        } else {
            var currentInnerToken = tokenInteractor.getRealInnerToken()
            if (currentInnerToken == null) {
                CashbackUserManager.provideAuthTokenSdk = { ssoToken ->
                    viewModelScope.launch {
                        // This path sets no cookie and posts no message.
                        currentInnerToken = tokenInteractor.getToInnerToken(ssoToken)
                        _innerToken.value = currentInnerToken
                    }
                }
                CashbackUserManager.provideAuthTokenApp()
            } else {
                // Skips re-emitting an unchanged token, so observers are not triggered again.
                if (_innerToken.value != currentInnerToken) {
                    _innerToken.value = currentInnerToken
                }
            }
        }
    }

    fun currentInnerToken(): String? {
        return tokenInteractor.getRealInnerToken()
    }

    private fun setCookie(innerToken: String?) {
        // Locale.US keeps English day and month names. The trailing space lets the appended "GMT"
        // form the cookie expires value.
        val simpleDateFormat = SimpleDateFormat("EE, d MMM yyyy HH:mm:ss ", Locale.US)
        simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT")
        // срок действия куки — 30 дней в миллисекундах
        val expires = simpleDateFormat.format(System.currentTimeMillis() + 2.592E9f) + "GMT"
        val authMap = mapOf(
            "Authorization" to innerToken,
            "domain" to ".service.example",
            "path" to "/",
            "secure" to "TRUE",
            "expires" to expires
        )

        var strcookie = ""
        // Produces entries in map order, such as "Authorization=<token>;domain=...;path=/;...".
        // The token pair comes first and the attributes follow.
        for ((name, value) in authMap) {
            strcookie += "$name=$value;"
        }
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setCookie(CashbackUserManager.urlWithParameters, strcookie)
        // flush writes the cookie to persistent storage instead of waiting for the WebView's
        // periodic sync.
        cookieManager.flush()
    }

    fun clearInnerTokenMessage() {
        _innerTokenMessage.value = null
    }

    fun sendUnauthorizedEvent() {
        _innerToken.value = null
        authEventsCallbacks.forEach { it.onUnauthorized() }
    }

    fun addAuthEventsCallback(callback: AuthEventsCallback) {
        authEventsCallbacks.add(callback)
    }

    fun removeAuthEventsCallback(callback: AuthEventsCallback) {
        authEventsCallbacks.remove(callback)
    }

    interface AuthEventsCallback {
        fun onAuthorized()
        fun onUnauthorized()
    }
}
