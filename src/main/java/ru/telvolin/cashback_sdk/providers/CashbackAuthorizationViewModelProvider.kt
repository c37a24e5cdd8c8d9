/*
 * Lazily builds the authorization dependency component from the network, core and inner-token
 * components, and keeps the view model it yields. The getter builds on first access and then
 * returns the cached model. If the build throws, the failure is logged and the getter returns
 * null, and the next access tries again because the component is still null.
 */
package ru.telvolin.cashback_sdk.providers

import ru.telvolin.cashback_sdk.di.components.app.AppComponent
import ru.telvolin.cashback_sdk.di.components.authorization.AuthorizationComponent
import ru.telvolin.cashback_sdk.di.components.authorization.DaggerCoreAuthorizationComponent
import ru.telvolin.cashback_sdk.logger.Logger
import ru.telvolin.cashback_sdk.presentation.viewModels.AuthorizationViewModel

internal object CashbackAuthorizationViewModelProvider {

    private val tag: String by lazy { this::class.java.simpleName }
    private var authorizationComponent: AuthorizationComponent? = null
    private var cachedViewModel: AuthorizationViewModel? = null

    private fun initializeAuthorization() {
        if (authorizationComponent == null) {
            try {
                authorizationComponent = DaggerCoreAuthorizationComponent.builder()
                    .networkComponent(CashbackNetworkProvider.getNetworkComponent())
                    .appComponent(CashbackAppProvider.appComponent as AppComponent?)
                    .innerTokenComponent(CashbackNetworkProvider.getInnerTokenComponent())
                    .build()
                // Read straight after a successful build, so component and cache are filled
                // together.
                cachedViewModel = authorizationComponent?.authorizationViewModel()
            } catch (e: Exception) {
                Logger.log("CoreAuthorizationComponent couldn't be built: ${e.message}")
            }
        }
    }

    val authorizationViewModel: AuthorizationViewModel?
        get() {
            if (cachedViewModel == null)
                initializeAuthorization()
            return cachedViewModel
        }

    fun clearAuthorization() {
        // Only signals the cached view model. The component and cache are kept, so the getter
        // keeps returning the same instance.
        cachedViewModel?.sendUnauthorizedEvent()
    }
}
