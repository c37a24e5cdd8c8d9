/*
 * Search use case that passes the query, page and page size unchanged to the repository and
 * returns its flow of matching catalogs paired with matching items.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.interactor

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import ru.telvolin.vdome.resident.marketplace.catalog.repository.SearchRepository
import ru.telvolin.vdome.resident.marketplace.model.Catalog
import ru.telvolin.vdome.resident.marketplace.model.Item

class SearchImpl @Inject constructor(
    private val searchRepository: SearchRepository
) : Search {
    override fun invoke(query: String, page: Int, pageSize: Int): Flow<Pair<List<Catalog>, List<Item>>> =
        searchRepository.search(query, page, pageSize)
}
