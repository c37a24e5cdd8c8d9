/*
 * Serves a fixed one-order list in place of network data, behind the same OrdersRepository
 * contract. onEach holds the single emission back by 100 ms to mimic load time.
 */
package ru.telvolin.vdome.resident.marketplace.orders.repository

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import ru.telvolin.vdome.resident.marketplace.model.Item
import ru.telvolin.vdome.resident.marketplace.model.OrderSummary

class OrdersRepositoryStub : OrdersRepository {
    override fun getSummaryList(page: Int, pageSize: Int): Flow<List<OrderSummary>> {
        // page and pageSize are ignored, so every page request returns this same order.
        return flowOf(
            listOf(
                OrderSummary(
                    "2323333-545",
                    "2323333-545",
                    "",
                    1,
                    Item.Price(12400.0, Item.Price.Condition.Equals),
                    "",
                    1664182216049
                )
            )
        ).onEach { delay(100) }
    }
}
