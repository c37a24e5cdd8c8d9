/*
 * Contract for streaming an item by id, plus a shared not-found error object.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.item.interactor

import kotlinx.coroutines.flow.Flow

import ru.telvolin.vdome.resident.marketplace.model.Item

interface GetItem {
    operator fun invoke(id: String): Flow<Item>

    object ItemNotFound : Throwable()
}
