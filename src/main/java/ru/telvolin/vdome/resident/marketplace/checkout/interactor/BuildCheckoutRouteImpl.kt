/*
 * Builds the checkout screen for navigation: each call obtains a CheckoutViewModel from the
 * current ViewModel store owner through the injected factory and hands it, with the three
 * callbacks, to CheckoutRoute. The callbacks match the interface's by position, so its third
 * callback arrives here as onCheckoutComplete.
 */
package ru.telvolin.vdome.resident.marketplace.checkout.interactor

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel

import javax.inject.Inject

import ru.telvolin.vdome.resident.marketplace.checkout.ui.CheckoutRoute
import ru.telvolin.vdome.resident.marketplace.checkout.ui.CheckoutViewModel

/**
 * The injected factory is only used when the owner holds no CheckoutViewModel yet; later calls
 * reuse the existing instance.
 */
class BuildCheckoutRouteImpl @Inject constructor(
    private val viewModelFactory: CheckoutViewModel.Factory,
) : BuildCheckoutRoute {

    @Composable
    override fun invoke(
        onBackClick: () -> Unit,
        onBasketClick: () -> Unit,
        onCheckoutComplete: () -> Unit,
    ) {
        // viewModel(...) — специальная функция для создания ViewModel внутри Composable.
        // Она берёт владельца ViewModel из текущей области видимости и использует переданную фабрику.
        val viewModel = viewModel<CheckoutViewModel>(factory = viewModelFactory)

        CheckoutRoute(
            onBackClick = onBackClick,
            onBasketClick = onBasketClick,
            onCheckoutComplete = onCheckoutComplete,
            viewModel = viewModel,
        )
    }
}
