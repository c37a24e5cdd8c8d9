package ru.telvolin.cashback_sdk.providers

import android.webkit.CookieManager
import ru.telvolin.cashback_sdk.logger.Logger

/**
 * Appended to a cookie name to overwrite it with an empty value and a past expiry, which makes
 * CookieManager drop it.
 */
private const val EXPIRED_COOKIE_POSTFIX = "=; Expires=Wed, 31 Dec 1970 23:59:59 GMT"

object CashbackUserManager {

    private val tag by lazy { CashbackUserManager::class.java.simpleName }

    /**
     * @property provideAuthTokenApp should be implemented for providing user's auth token to SDK.
     */
    var provideAuthTokenApp: () -> Unit = {
        provideAuthTokenSdk("")
    }

    /**
     * Lambda that links your response to the [provideAuthTokenApp] to SDK.
     */
    var provideAuthTokenSdk: (String) -> Unit = {}

    /**
     * Enum for describing which token is used for accessing API.
     * By default, [AuthType.AccessToken] is used.
     */
    var authType = AuthType.AccessToken

    /**
     * API url whose cookies are expired on [onUserLogout].
     */
    internal var urlWithParameters = ""

    /**
     * Preferences are cleared outside the try block. A failure while expiring cookies or clearing
     * view models is logged and still lets the badge refresh.
     */
    fun onUserLogout(isUpdateBadge: Boolean = true) {
        CashbackNetworkProvider.ensureInnerTokenRepository()?.innerToken = null
        CashbackWebViewPreferencesHelperProvider.getWebViewPreferencesHelper()?.clear()
        BadgeVariantPreferencesHelperProvider.getBadgeVariantPref()?.clearEntryVariantBadge()
        try {
            with(CookieManager.getInstance()) {
                // Example: "a=1; b=2" expires "a" and "b". Names are trimmed because cookies after
                // the first start with a space.
                getCookie(urlWithParameters)?.split(";")?.toTypedArray()?.apply {
                    if (isNotEmpty()) {
                        for (i in indices) {
                            setCookie(
                                urlWithParameters,
                                "${this[i].split("=").toTypedArray()[0].trim()}$EXPIRED_COOKIE_POSTFIX"
                            )
                        }
                    }
                }
            }
            // Skipped if expiring the cookies throws.
            CashbackGiftViewModelProvider.savedGiftViewModel?.clearStreamerId()
            CashbackAuthorizationViewModelProvider.clearAuthorization()
            CashbackGiftViewModelProvider.clearGift()
        } catch (e: Throwable) {
            Logger.log("onUserLogout failed: ${e.message}")
        }
        if (isUpdateBadge) {
            CashbackBadgeViewModelProvider.badgeViewModel?.receiveBadge(isAuthorized = false)
        }
    }

    /**
     * Only the inner token is dropped. Preferences, cookies and view models are left as they are.
     */
    fun onUserLogin() {
        CashbackNetworkProvider.ensureInnerTokenRepository()?.innerToken = null
    }

    /** Enum for describing which token is used for accessing API. */
    enum class AuthType {
        AccessToken, IdToken
    }
}
