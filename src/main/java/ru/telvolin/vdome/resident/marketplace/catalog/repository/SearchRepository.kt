/*
 * Declares name search over the catalog: each call yields a flow of matching subcatalogs paired
 * with items.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.repository

import kotlinx.coroutines.flow.Flow
import ru.telvolin.vdome.resident.marketplace.model.Catalog
import ru.telvolin.vdome.resident.marketplace.model.Item

interface SearchRepository {
    fun search(query: String, page: Int, pageSize: Int): Flow<Pair<List<Catalog>, List<Item>>>
}
