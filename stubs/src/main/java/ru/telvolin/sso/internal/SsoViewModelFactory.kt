// Stand-in for the sign-in SDK's missing internal SsoViewModelFactory.
package ru.telvolin.sso.internal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Builds the web-via-app screen's [SsoViewModel] for the browser's challenge. */
internal class SsoViewModelFactory(
    private val exchanger: AuthCodeExchanger,
    private val gateway: AuthClientGateway,
    private val challenge: String,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SsoViewModel(exchanger, gateway, challenge) as T
}
