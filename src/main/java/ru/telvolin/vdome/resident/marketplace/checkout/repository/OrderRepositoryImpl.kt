/*
 * Sends a checkout basket to the marketplace backend as one Retrofit POST. createOrder turns each
 * basket entry into an id/count pair and adds the stored company id, address and comment. The
 * nested Api types and their Gson names fix the JSON shape.
 */
package ru.telvolin.vdome.resident.marketplace.checkout.repository

import com.google.gson.annotations.SerializedName

import javax.inject.Inject

import retrofit2.http.Body
import retrofit2.http.POST

import ru.telvolin.vdome.resident.marketplace.model.Basket

class OrderRepositoryImpl @Inject constructor(
    companyId: String,
    private val api: Api,
) : OrderRepository {

    private val companyId: String = companyId

    /**
     * A null comment is sent as an empty string. A failed request surfaces as an exception, so
     * CreateOrderImpl then skips clearing the basket.
     */
    override suspend fun createOrder(basket: Basket, address: String, comment: String?) {
        // формируем список { id, count } из корзины;
        api.createOrder(
            Api.CreateRequest(
                companyId = companyId,
                address = address,
                comment = comment.orEmpty(),
                items = basket.items.map {
                    // Counts go out as strings, so a quantity of 3 becomes "count": "3".
                    Api.ItemToQuantity(
                        id = it.key,
                        quantity = it.value.toString()
                    )
                },
            )
        )
    }

    interface Api {

        @POST("marketplace-service/api/v1/resident/order")
        suspend fun createOrder(@Body request: CreateRequest)

        class CreateRequest(
            @SerializedName("companyId")
            val companyId: String,
            @SerializedName("address")
            val address: String,
            @SerializedName("comment")
            val comment: String,
            @SerializedName("items")
            val items: List<ItemToQuantity>,
        )

        class ItemToQuantity(
            @SerializedName("id")
            val id: String,
            @SerializedName("count")
            val quantity: String,
        )
    }
}
