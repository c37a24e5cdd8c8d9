/*
 * Adds one unit of an item to the basket. It reads the current basket once, increments that item's
 * count in a mutable copy of the map, and writes a copied basket back through SetBasket.
 */
package ru.telvolin.vdome.resident.marketplace.basket.interactor

import javax.inject.Inject
import kotlinx.coroutines.flow.first
import ru.telvolin.vdome.resident.marketplace.model.Basket

class AddItemImpl @Inject constructor(
    private val getBasket: GetBasket,
    private val setBasket: SetBasket
) : AddItem {

    override suspend operator fun invoke(itemId: String) {
        val basket = getBasket().first()
        val items = basket.items
            .toMutableMap()
            .apply {
                val count = get(itemId)
                // An id not yet in the basket starts at 1. For example, absent becomes 1 and 2
                // becomes 3.
                put(itemId, (count ?: 0) + 1)
            }
        val newBasket = basket.copy(items = items)
        setBasket(newBasket)
    }

}
