/*
 * Lazily creates one NavigationViewModel on first request and returns that same cached instance on
 * every later call, since nothing here ever clears it.
 */
package ru.telvolin.cashback_sdk.providers

import ru.telvolin.cashback_sdk.presentation.viewModels.NavigationViewModel

internal object CashbackNavigationViewModelProvider {

    fun getNavigationViewModel(): NavigationViewModel {
        if (cachedNavigationViewModel == null) {
            cachedNavigationViewModel = NavigationViewModel()
        }
        return cachedNavigationViewModel ?: NavigationViewModel()
    }

    private var cachedNavigationViewModel: NavigationViewModel? = null
}
