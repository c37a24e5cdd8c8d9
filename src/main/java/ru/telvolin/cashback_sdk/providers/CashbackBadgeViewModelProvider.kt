/*
 * Lazily builds the badge component from the network and core components, and caches its view
 * model until refreshBadgeComponentAndViewModel drops both.
 */
package ru.telvolin.cashback_sdk.providers

import ru.telvolin.cashback_sdk.di.components.app.AppComponent
import ru.telvolin.cashback_sdk.di.components.badge.BadgeComponent
import ru.telvolin.cashback_sdk.di.components.badge.DaggerCoreBadgeComponent
import ru.telvolin.cashback_sdk.logger.Logger
import ru.telvolin.cashback_sdk.presentation.viewModels.BadgeViewModel

internal object CashbackBadgeViewModelProvider {
    private var badgeComponent: BadgeComponent? = null
    private var cachedBadgeViewModel: BadgeViewModel? = null

    private fun initializeBadge() {
        if (badgeComponent == null) {
            val networkComponent = CashbackNetworkProvider.getNetworkComponent()

            try {
                badgeComponent = DaggerCoreBadgeComponent.builder()
                    .networkComponent(networkComponent)
                    .appComponent(CashbackAppProvider.appComponent as AppComponent?)
                    .build()
            } catch (e: Exception) {
                Logger.log("CoreBadgeComponent couldn't be built: ${e.message}")
            }
        }
        // This runs outside the null check. If the component exists but the cache is empty, a new
        // view model is taken from it; if the build failed, the cache stays null.
        cachedBadgeViewModel = badgeComponent?.badgeViewModel()
    }

    val badgeViewModel: BadgeViewModel?
        get() {
            if (cachedBadgeViewModel == null) {
                initializeBadge()
            }
            return cachedBadgeViewModel
        }

    fun refreshBadgeComponentAndViewModel() {
        // Clearing both makes the next badgeViewModel access rebuild the component from the
        // current network and core components.
        badgeComponent = null
        cachedBadgeViewModel = null
    }
}
