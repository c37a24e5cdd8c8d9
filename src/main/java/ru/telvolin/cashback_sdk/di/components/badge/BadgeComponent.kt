/*
 * Exposes the badge view model to code outside the Dagger graph.
 */
package ru.telvolin.cashback_sdk.di.components.badge

import ru.telvolin.cashback_sdk.presentation.viewModels.BadgeViewModel

internal interface BadgeComponent {
    fun badgeViewModel(): BadgeViewModel
}
