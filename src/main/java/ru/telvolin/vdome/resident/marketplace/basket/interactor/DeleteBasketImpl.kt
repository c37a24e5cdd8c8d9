/*
 * Clears the basket by writing Basket.empty through SetBasket rather than removing stored data
 * directly.
 */
package ru.telvolin.vdome.resident.marketplace.basket.interactor

import javax.inject.Inject
import ru.telvolin.vdome.resident.marketplace.model.Basket

class DeleteBasketImpl @Inject constructor(
    private val setBasket: SetBasket
) : DeleteBasket {

    override suspend operator fun invoke() {
        val basket = Basket.empty
        setBasket(basket)
    }

}
