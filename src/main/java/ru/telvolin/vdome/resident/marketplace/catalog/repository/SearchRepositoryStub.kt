/*
 * Answers searches from items held in CatalogRepositoryStub, with no network call, and delivers
 * the result after a one-second pause.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.repository

import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import ru.telvolin.vdome.resident.marketplace.model.Catalog
import ru.telvolin.vdome.resident.marketplace.model.Item

class SearchRepositoryStub @Inject constructor() : SearchRepository {
    override fun search(query: String, page: Int, pageSize: Int): Flow<Pair<List<Catalog>, List<Item>>> = flow {
        // Joins the item lists of three tiers and keeps each item whose name or description
        // contains the query. The match is case-sensitive.
        val items =
            (CatalogRepositoryStub.tier0.second + (CatalogRepositoryStub.tier1.second + CatalogRepositoryStub.tier2.second))
                .filter { it.name.contains(query) || it.description.contains(query) }
        // No subcatalogs are returned. With pageSize 10 and 25 matches, only the first 10 are
        // emitted, and onEach holds them back for one second.
        emit(
            Pair(
                emptyList<Catalog>(), if (items.size > pageSize) items.subList(0, pageSize) else items
            )
        )
    }.onEach { delay(1000) }
}
