package ru.telvolin.vdome.resident.marketplace.checkout.repository

import ru.telvolin.vdome.resident.marketplace.model.Basket

/**
 * CreateOrderImpl treats a normal return as the order having been created.
 */
interface OrderRepository {

    // use case CreateOrderImpl взаимодействует с этим интерфейсом
    suspend fun createOrder(
        basket: Basket,
        address: String,
        comment: String?,
    )
}
