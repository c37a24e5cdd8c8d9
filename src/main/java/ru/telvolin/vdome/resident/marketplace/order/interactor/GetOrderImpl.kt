/*
 * Streams an order whose phone field is replaced by the current user's phone, merging the orders
 * flow with the user info flow.
 */
package ru.telvolin.vdome.resident.marketplace.order.interactor

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

import ru.telvolin.vdome.resident.marketplace.model.Order
import ru.telvolin.vdome.resident.marketplace.order.repository.OrdersRepository
import ru.telvolin.vdome.resident.marketplace.order.repository.UserInfoRepository

class GetOrderImpl @Inject internal constructor(
    private val ordersRepository: OrdersRepository,
    private val userInfoRepository: UserInfoRepository,
) : GetOrder {

    override fun invoke(id: String): Flow<Order> {
        // combine emits nothing until both flows have emitted once. After that it re-emits on each
        // new value from either flow, paired with the latest value of the other. An error from
        // either flow ends the result.
        return combine(
            ordersRepository.getOrder(id),
            userInfoRepository.getUserInfo(),
        ) { order, userInfo ->
            order.copy(phone = userInfo.phone)
        }
    }
}
