/*
 * Contract for streaming one order, looked up by id, as a Flow.
 */
package ru.telvolin.vdome.resident.marketplace.order.interactor

import kotlinx.coroutines.flow.Flow

import ru.telvolin.vdome.resident.marketplace.model.Order

interface GetOrder {
    operator fun invoke(id: String): Flow<Order>
}
