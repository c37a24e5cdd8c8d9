// Stand-in for the sign-in SDK's missing per-fragment session lookup: every create* hands out the service locator's instance.
package ru.telvolin.sso.internal

import androidx.fragment.app.Fragment

internal object FragmentSessionResolver {
    fun resolveSession(fragment: Fragment): Session = Session

    object Session {
        fun createRequestClient(): TelemetryEventListener = SsoServiceLocator.eventListener
        fun createAccountManager() = SsoServiceLocator.logger
        fun createAccountsRepository() = SsoServiceLocator.accountsRepository
        fun createAccountManagerGateway() = SsoServiceLocator.identityTokenRepository
        fun createProviderChain() = SsoServiceLocator.providerChain
        fun createSessionStore() = SsoServiceLocator.appSettings
        fun createLegacyStore() = SsoServiceLocator.lazyTokenStore
        fun createEventLogger() = SsoServiceLocator.callPasswordStore
    }
}
