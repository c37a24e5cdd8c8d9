/*
 * Supplies a fixed sample order with no network access. getOrder ignores its id and emits the same
 * single Order on every call, with no items, an empty basket, a zero total and no comment.
 */
package ru.telvolin.vdome.resident.marketplace.order.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import ru.telvolin.vdome.resident.marketplace.model.Basket
import ru.telvolin.vdome.resident.marketplace.model.Item
import ru.telvolin.vdome.resident.marketplace.model.Order

class OrderRepositoryStub : OrdersRepository {

    /**
     * flowOf emits the one prebuilt Order and then completes.
     */
    override fun getOrder(id: String): Flow<Order> = flowOf(
        Order(
            id = "2323333-545",
            orderNumber = "2323333-545",
            createdAtMillis = 1664182216049,
            items = emptyList(),
            basket = Basket.empty,
            total = Item.Price(0.0, Item.Price.Condition.Equals),
            phone = "+7 000 000-00-00",
            address = "ул. Примерная, д. 1, кв. 1",
            comment = null
        )
    )
}
