package ru.telvolin.vdome.resident.marketplace.basket.repository

import kotlinx.coroutines.flow.Flow
import ru.telvolin.vdome.resident.marketplace.model.Item

interface ItemRepository {
    fun getItems(ids: List<String>, skipOnNotFound: Boolean): Flow<List<Item>>

    /**
     * A single object, so callers can match it with ==.
     */
    object ItemNotFound : Throwable()
}
