/*
 * Fetches one page of orders from the marketplace service through a Retrofit Api and turns each
 * order into an OrderSummary. getSummaryList returns a cold flow, so the network call runs only
 * when a collector starts, and each new collection repeats it. The response's content array
 * becomes the Order list, which is then mapped field by field. User and company ids are parsed but
 * not carried into the summary. The flow emits one list and then completes, and any failure from
 * the call surfaces in the collector.
 */
package ru.telvolin.vdome.resident.marketplace.orders.repository

import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.http.GET
import retrofit2.http.Query
import ru.telvolin.vdome.resident.marketplace.common.widget.DateFormatter
import ru.telvolin.vdome.resident.marketplace.common.widget.toDomainPrice
import ru.telvolin.vdome.resident.marketplace.model.OrderSummary

class OrdersRepositoryImpl @Inject constructor(
    val api: Api
) : OrdersRepository {

    interface Api {

        @GET("/marketplace-service/api/v1/resident/order")
        suspend fun getOrders(@Query("page") page: Int, @Query("size") pageSize: Int): OrdersResponse

        class OrdersResponse(
            @SerializedName("content")
            val orders: List<Order>
        ) {
            class Order(
                @SerializedName("id")
                val id: String,
                @SerializedName("orderNumber")
                val orderNumber: String,
                @SerializedName("userId")
                val userId: String,
                @SerializedName("companyId")
                val companyId: String,
                @SerializedName("address")
                val address: String,
                @SerializedName("count")
                val totalAmount: Int,
                @SerializedName("sum")
                val sum: String,
                @SerializedName("comment")
                val comment: String,
                @SerializedName("createdAt")
                val createdAt: String,
            )

        }

    }

    companion object {
        private val formatter =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

    }

    override fun getSummaryList(page: Int, pageSize: Int): Flow<List<OrderSummary>> {
        return flow {
            val orders = api.getOrders(page, pageSize).orders
            // An empty createdAt string skips DateFormatter.getDateLong and becomes 0L, so such
            // orders carry a zero timestamp.
            val summaries = orders.map { order ->
                OrderSummary(
                    order.id,
                    order.orderNumber,
                    order.address,
                    order.totalAmount,
                    order.sum.toDomainPrice(),
                    order.comment,
                    order.createdAt.takeIf { it.isNotEmpty() }?.let { DateFormatter.getDateLong(it) } ?: 0L

                )
            }

            // Only one emission happens per collection, holding the whole mapped page.
            emit(summaries)
        }
    }
}
