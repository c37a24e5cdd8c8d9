/*
 * Loads one marketplace order over HTTP and turns the server's response into the domain Order.
 * getOrder returns a cold flow: each collection makes one Api.getOrder call, maps the
 * OrderResponse and its nested Items, and emits one Order. Values the response does not carry,
 * such as phone and each item's vendor id and description, are set to empty strings.
 */
package ru.telvolin.vdome.resident.marketplace.order.repository

import android.net.Uri
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.http.GET
import retrofit2.http.Path
import ru.telvolin.vdome.resident.marketplace.common.widget.DateFormatter
import ru.telvolin.vdome.resident.marketplace.common.widget.toDomainPrice
import ru.telvolin.vdome.resident.marketplace.model.Basket
import ru.telvolin.vdome.resident.marketplace.model.Order

class OrderRepositoryImpl @Inject constructor(
    private val api: Api
) : OrdersRepository {

    companion object {
        private val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    }

    /**
     * Nothing runs until the flow is collected, and each collection repeats the request; an
     * exception from the api call ends the flow with that exception and no Order is emitted.
     */
    override fun getOrder(id: String): Flow<Order> = flow {
        api.getOrder(id).let {
            // Each picture string is appended to a fixed file path to make a Uri, so a picture
            // "a.jpg" ends as ".../file/a.jpg". The basket maps item id to its count; if two items
            // share an id, associate keeps the later count. An empty comment becomes null.
            emit(
                Order(
                    id = it.id,
                    orderNumber = it.orderNumber,
                    // An empty creation date maps to 0
                    createdAtMillis = it.createdAtMillis.ifEmpty { null }?.let { date -> DateFormatter.getDateLong(date) } ?: 0L,
                    items = it.items.map { item ->
                        ru.telvolin.vdome.resident.marketplace.model.Item(
                            id = item.id,
                            vendorId = "",
                            name = item.name,
                            description = "",
                            images = item.images.map { url ->
                                Uri.parse("https://api.example/api/new/v1/file/$url")
                            },
                            price = item.price.toDomainModel()
                        )
                    },
                    basket = Basket(it.items.associate { it.id to it.amount }),
                    total = it.sum.toDomainPrice(),
                    phone = "",
                    address = it.address,
                    comment = it.comment.ifEmpty { null }
                )
            )
        }
    }

    /**
     * The path has no leading slash, so Retrofit resolves it under the path of its base URL.
     */
    interface Api {
        @GET("marketplace-service/api/v1/resident/allitem/{id}")
        suspend fun getOrder(
            @Path("id") id: String,
        ): OrderResponse

        /**
         * Gson-mapped order body; sum and createdAt arrive as strings and are converted only while
         * getOrder builds the Order.
         */
        class OrderResponse(
            @SerializedName("id") val id: String,
            @SerializedName("orderNumber") val orderNumber: String,
            @SerializedName("address") val address: String,
            @SerializedName("count") val totalAmount: Int,
            @SerializedName("sum") val sum: String,
            @SerializedName("comment") val comment: String,
            @SerializedName("items") val items: List<Item>,
            @SerializedName("createdAt") val createdAtMillis: String,
        ) {
            class Item(
                @SerializedName("id") val id: String,
                @SerializedName("name") val name: String,
                @SerializedName("count") val amount: Int,
                @SerializedName("price") val price: ru.telvolin.vdome.resident.marketplace.common.widget.Item.Price,
                @SerializedName("pictures") val images: List<String>,
            )
        }
    }
}
