/*
 * Contract for loading one order by id as a Flow.
 */
package ru.telvolin.vdome.resident.marketplace.order.repository

import kotlinx.coroutines.flow.Flow
import ru.telvolin.vdome.resident.marketplace.model.Order

interface OrdersRepository {
    fun getOrder(id: String): Flow<Order>
}
