/*
 * Declares a paged source of order summaries, delivered as a Kotlin Flow.
 */
package ru.telvolin.vdome.resident.marketplace.orders.repository

import kotlinx.coroutines.flow.Flow
import ru.telvolin.vdome.resident.marketplace.model.OrderSummary

interface OrdersRepository {

    fun getSummaryList(page: Int, pageSize: Int): Flow<List<OrderSummary>>

}
