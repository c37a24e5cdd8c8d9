package ru.telvolin.vdome.resident.marketplace.basket.interactor

import androidx.compose.runtime.Composable

/**
 * Собирает Composable-экран корзины.
 *
 * Интерактор принимает обработчики навигации как параметры и делегирует
 * сборку [BasketRoute] инфраструктуре через зависимость на [BasketViewModel.Factory].
 */
interface BuildBasketRoute {

    /**
     * Собирает и отображает [BasketRoute] внутри текущего Composable-контекста.
     *
     * @param onBackClick Обработчик навигации назад.
     * @param onItemClick Обработчик перехода на страницу товара.
     * @param onCatalogClick Обработчик перехода в каталог.
     * @param onCheckoutClick Обработчик перехода к оформлению заказа.
     */
    @Composable
    operator fun invoke(
        onBackPressed: () -> Unit,
        onItemClickAction: (itemId: String, source: String) -> Unit,
        popToRootAction: () -> Unit,
        openCheckoutAction: () -> Unit
    )

}
