/*
 * Declares how catalog pages are loaded: each call yields a flow of subcatalogs paired with items.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.repository

import kotlinx.coroutines.flow.Flow
import ru.telvolin.vdome.resident.marketplace.model.Catalog
import ru.telvolin.vdome.resident.marketplace.model.Item

interface CatalogRepository {
    fun getCatalog(id: String?, page: Int, pageSize: Int): Flow<Pair<List<Catalog>, List<Item>>>
}
