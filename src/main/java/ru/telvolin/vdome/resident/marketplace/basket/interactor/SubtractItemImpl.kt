package ru.telvolin.vdome.resident.marketplace.basket.interactor

import kotlinx.coroutines.flow.first
import javax.inject.Inject

class SubtractItemImpl @Inject constructor(
    private val getBasket: GetBasket,
    private val setBasket: SetBasket
) : SubtractItem {
    override suspend fun invoke(itemId: String) {
        val basket = getBasket().first()

        // An id that is not in the basket leaves it unchanged, and nothing is written back.
        if (basket.items.containsKey(key = itemId)) {
            val updatedItems = mutableMapOf<String, Int>()
            updatedItems.putAll(basket.items)

            val count = updatedItems[itemId]!!
            when {
                // A count of 1 removes the entry instead of storing 0, while 3 becomes 2.
                count < 2 -> updatedItems.remove(key = itemId)
                else -> updatedItems[itemId] = count - 1
            }

            val updatedBasket = basket.copy(items = updatedItems)

            setBasket(basket = updatedBasket)
        }
    }
}
