/*
 * Declares a suspending operation that accepts a whole Basket to store.
 */
package ru.telvolin.vdome.resident.marketplace.basket.interactor

import ru.telvolin.vdome.resident.marketplace.model.Basket

interface SetBasket {

    suspend operator fun invoke(basket: Basket)

}
