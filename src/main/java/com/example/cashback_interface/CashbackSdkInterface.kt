package com.example.cashback_interface

import androidx.fragment.app.FragmentManager

interface CashbackSdkInterface {
    /**
     * Shows the warning in case of roaming mode
     */
    fun showRoamingWarning(isInRoaming: Boolean)

    /**
     * Sets new deeplink callback
     */
    fun setDeeplinkHandler(deeplinkHandler: (String) -> Unit)

    /**
     * provideAuthToken's callback receives no token, so the id token string is handed over through
     * this call.
     */
    fun callProvideAuthTokenSdk(idToken: String)

    /**
     * Provides external auth token for cashback
     */
    fun provideAuthToken(idTokenProvider: () -> Unit)

    /**
     * Opens deeplink in Cashback/Eco module
     */
    fun openCashbackDeeplink(fragmentManager: FragmentManager, path: String, platformPostfix: String)

    /**
     * Opens Cashback/Eco module
     */
    fun openCashbackEcoModule(
        fragmentManager: FragmentManager,
        platformPostfix: String = ""
    )

    /**
     * How the host authorises the user in the module
     */
    enum class AuthType {
        AccessToken, IdToken
    }
}
