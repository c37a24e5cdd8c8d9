/*
 * Passes the id straight to the repository and returns its item flow unchanged, so every emission
 * and error comes from the repository.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.item.interactor

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import ru.telvolin.vdome.resident.marketplace.catalog.item.repository.ItemRepository
import ru.telvolin.vdome.resident.marketplace.model.Item

internal class GetItemImpl @Inject constructor(
    private val repository: ItemRepository
) : GetItem {
    override fun invoke(id: String): Flow<Item> =
        repository.getItem(id)
}
