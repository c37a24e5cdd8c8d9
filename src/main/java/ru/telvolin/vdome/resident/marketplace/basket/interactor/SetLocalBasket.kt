/*
 * Stores a basket by passing it straight to LocalBasketRepository.setBasket. This is the same
 * repository type that GetLocalBasket reads its flow from.
 */
package ru.telvolin.vdome.resident.marketplace.basket.interactor

import javax.inject.Inject
import javax.inject.Singleton
import ru.telvolin.vdome.resident.marketplace.model.Basket
import ru.telvolin.vdome.resident.marketplace.repository.LocalBasketRepository

@Singleton
class SetLocalBasket @Inject constructor(
    private val repository: LocalBasketRepository
) : SetBasket {

    override suspend operator fun invoke(basket: Basket) {
        repository.setBasket(basket)
    }

}
