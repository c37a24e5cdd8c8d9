/*
 * Declares a single lookup contract: a Flow that yields the item for a given id.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.item.repository

import kotlinx.coroutines.flow.Flow
import ru.telvolin.vdome.resident.marketplace.model.Item

public interface ItemRepository {
    public fun getItem(id: String): Flow<Item>
}
