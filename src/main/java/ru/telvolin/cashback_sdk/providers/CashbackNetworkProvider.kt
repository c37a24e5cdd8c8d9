/*
 * Lazily builds and caches the Dagger components behind the SDK's token and balance repositories.
 * The network component is built from the app component plus the inner-token component, so each
 * network build first ensures the inner one. Getters run the matching build step before returning
 * a cached field. changeBackend makes the network component rebuild on its next access. Failed
 * builds are only logged, so every getter may return null.
 */
package ru.telvolin.cashback_sdk.providers

import ru.telvolin.cashback_sdk.di.components.app.AppComponent
import ru.telvolin.cashback_sdk.di.components.innertoken.DaggerInnerComponent
import ru.telvolin.cashback_sdk.di.components.innertoken.InnerTokenComponent
import ru.telvolin.cashback_sdk.di.components.network.DaggerDataComponent
import ru.telvolin.cashback_sdk.di.components.network.NetworkComponent
import ru.telvolin.cashback_sdk.domain.repositories.balance.BalanceRepository
import ru.telvolin.cashback_sdk.domain.repositories.user.AuthTokenRepository
import ru.telvolin.cashback_sdk.domain.repositories.user.InnerTokenRepository
import ru.telvolin.cashback_sdk.logger.Logger

internal object CashbackNetworkProvider {

    var innerTokenRepository: InnerTokenRepository? = null
    var authTokenRepository: AuthTokenRepository? = null
    var balanceRepository: BalanceRepository? = null
    private var innerTokenComponent: InnerTokenComponent? = null
    private var networkComponent: NetworkComponent? = null
    /**
     * Set by changeBackend and cleared before a rebuild starts, so a rebuild that throws is not
     * retried while an older component exists.
     */
    private var wasBackendChanged: Boolean = false

    /**
     * Returns the field after the build step; it may be null, or still hold the previous backend's
     * repository if a rebuild threw.
     */
    fun ensureAuthTokenRepository() = initializeNetwork().let { authTokenRepository }

    // Builds the network component on first use or after the backend was changed
    private fun initializeNetwork() {
        if (networkComponent == null || wasBackendChanged) {
            wasBackendChanged = false
            try {
                networkComponent = DaggerDataComponent.builder()
                    .appComponent(CashbackAppProvider.appComponent as AppComponent)
                    .innerTokenComponent(getInnerTokenComponent())
                    .build()
                authTokenRepository = networkComponent?.provideAuthTokenRepository()
                balanceRepository = networkComponent?.provideBalanceRepository()
            } catch (e: Exception) {
                Logger.log("DataComponent couldn't be built: ${e.message}")
            }
        }
    }

    fun ensureInnerTokenRepository() = getInnerTokenComponent().let { innerTokenRepository }

    /**
     * Built only once: a failed build leaves the field null so the next call retries, and
     * changeBackend does not reset it.
     */
    fun getInnerTokenComponent(): InnerTokenComponent? = apply {
        if (innerTokenComponent == null) {
            try {
                innerTokenComponent = DaggerInnerComponent.builder()
                    .appComponent(CashbackAppProvider.appComponent as AppComponent)
                    .build()
                innerTokenRepository = innerTokenComponent?.provideInnerTokenRepository()
            } catch (e: Exception) {
                Logger.log("InnerComponent couldn't be built: ${e.message}")
            }
        }
    }.innerTokenComponent

    fun getNetworkComponent(): NetworkComponent? {
        return run {
            initializeNetwork()
            networkComponent
        }
    }

    internal fun getBalanceRepository(): BalanceRepository? {
        return run {
            initializeNetwork()
            balanceRepository
        }
    }

    fun changeBackend() {
        CashbackBadgeViewModelProvider.refreshBadgeComponentAndViewModel()
        wasBackendChanged = true
    }
}
