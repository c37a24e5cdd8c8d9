/*
 * Exposes the authorization view model to code outside the Dagger graph.
 */
package ru.telvolin.cashback_sdk.di.components.authorization

import ru.telvolin.cashback_sdk.presentation.viewModels.AuthorizationViewModel

internal interface AuthorizationComponent {
    fun authorizationViewModel(): AuthorizationViewModel
}
