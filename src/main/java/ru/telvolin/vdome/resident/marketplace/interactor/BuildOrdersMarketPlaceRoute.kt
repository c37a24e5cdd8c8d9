package ru.telvolin.vdome.resident.marketplace.interactor

import androidx.compose.runtime.Composable

/**
 * Строит экран "Покупки" с кнопками навигации по маркетплейсу.
 */
interface BuildOrdersMarketPlaceRoute {

    /**
     * Composable, so it can only be called from a composition; the operator lets callers write
     * route(onClick).
     */
    @Composable
    operator fun invoke(onClick: () -> Unit)

}
