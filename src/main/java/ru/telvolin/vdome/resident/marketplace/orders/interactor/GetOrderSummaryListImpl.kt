/*
 * Passes order summary paging straight through to OrdersRepository.
 */
package ru.telvolin.vdome.resident.marketplace.orders.interactor

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import ru.telvolin.vdome.resident.marketplace.model.OrderSummary
import ru.telvolin.vdome.resident.marketplace.orders.repository.OrdersRepository

class GetOrderSummaryListImpl @Inject constructor(
  private val ordersRepository: OrdersRepository,
) : GetOrderSummaryList {

  /**
   * Returns the repository's Flow unchanged; page and pageSize pass through without checks or
   * defaults.
   */
  override fun invoke(page: Int, pageSize: Int): Flow<List<OrderSummary>> =
    ordersRepository.getSummaryList(page, pageSize)
}
