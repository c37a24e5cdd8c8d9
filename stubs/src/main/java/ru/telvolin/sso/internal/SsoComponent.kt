// Stand-in for the sign-in SDK's missing internal SsoComponent (the dependencies its views take from their host).
package ru.telvolin.sso.internal

import ru.telvolin.sso.account.IdentityTokenRepository
import ru.telvolin.sso.logger.SSOLogger

/** What the SDK's views get from [ServiceProvider] or from the host that implements [BackPressHost]. */
internal interface SsoComponent {
    fun getAuthInteractor(): SessionStore
    fun getAccountsAdapterHolder(): AccountRepositoryHolder
    fun getIdentityTokenRepository(): IdentityTokenRepository?
    fun getSessionStore(): AppSettings
    fun getLogger(): SSOLogger?
    fun getWebState(): TelemetryEventListener
    fun getNetworkConfig(): ImageSource2
    fun getDeviceInfo(): AnalyticsHolder
    fun getTokenStore(): ProfileCache
}
