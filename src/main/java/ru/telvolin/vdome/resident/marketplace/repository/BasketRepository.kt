/*
 * Exposes the stored basket as a stream and replaces it with a suspending write.
 */
package ru.telvolin.vdome.resident.marketplace.repository

import kotlinx.coroutines.flow.Flow

import ru.telvolin.vdome.resident.marketplace.model.Basket

interface BasketRepository {
    val basket: Flow<Basket>

    suspend fun setBasket(basket: Basket)
}
