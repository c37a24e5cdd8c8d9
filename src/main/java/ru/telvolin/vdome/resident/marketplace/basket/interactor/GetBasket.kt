/*
 * Declares a source that exposes the basket as a Flow of Basket values.
 */
package ru.telvolin.vdome.resident.marketplace.basket.interactor

import kotlinx.coroutines.flow.Flow
import ru.telvolin.vdome.resident.marketplace.model.Basket

interface GetBasket {

    operator fun invoke(): Flow<Basket>

}
