/*
 * Exposes LocalBasketRepository.basket directly as the GetBasket flow, with no mapping or caching
 * here.
 */
package ru.telvolin.vdome.resident.marketplace.basket.interactor

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import ru.telvolin.vdome.resident.marketplace.model.Basket
import ru.telvolin.vdome.resident.marketplace.repository.LocalBasketRepository

/**
 * Scoped as a singleton in the injection graph, so every consumer receives the same instance.
 */
@Singleton
class GetLocalBasket @Inject constructor(
    private val repository: LocalBasketRepository
) : GetBasket {

    override operator fun invoke(): Flow<Basket> {
        return repository.basket
    }

}
