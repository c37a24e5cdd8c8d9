/*
 * Declares a Flow of BasketItems, each pairing a Basket with the Item records loaded for its ids.
 */
package ru.telvolin.vdome.resident.marketplace.basket.interactor

import kotlinx.coroutines.flow.Flow
import ru.telvolin.vdome.resident.marketplace.model.Basket
import ru.telvolin.vdome.resident.marketplace.model.Item

interface GetBasketItems {

    class BasketItems(
        val basket: Basket,
        val items: List<Item>
    )

    operator fun invoke(): Flow<BasketItems>

}
