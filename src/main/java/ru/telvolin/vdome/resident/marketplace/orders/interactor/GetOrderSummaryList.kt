/*
 * Loads one page of order summaries as a Flow, given a page number and a page size.
 */
package ru.telvolin.vdome.resident.marketplace.orders.interactor

import kotlinx.coroutines.flow.Flow
import ru.telvolin.vdome.resident.marketplace.model.OrderSummary

fun interface GetOrderSummaryList {

  operator fun invoke(page: Int, pageSize: Int): Flow<List<OrderSummary>>
}
