/*
 * Persists the basket as a Gson JSON string in a flow-backed preference: each stored value is
 * mapped back to a Basket on read, and setBasket serializes and stores it.
 */
package ru.telvolin.vdome.resident.marketplace.repository

import com.google.gson.Gson
import com.tfcporciuncula.flow.Preference

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import ru.telvolin.vdome.resident.marketplace.model.Basket

class LocalBasketRepository(
    private val basketPreference: Preference<String>,
    private val gson: Gson
) : BasketRepository {

    override val basket: Flow<Basket>
        get() = basketPreference.asFlow().map { json ->
            // An empty stored value means no basket has been saved yet
            if (json.isEmpty()) {
                Basket(mapOf())
            } else {
                // Calls the reified extension, so the target type Basket is inferred from the
                // map's result type.
                gson.fromJson(json)
            }
        }

    override suspend fun setBasket(basket: Basket) {
        val json = gson.toJson(basket)
        basketPreference.set(json)
    }
}
