/*
 * Interactor contract that runs a text query and returns one page of matches as a flow of Catalog
 * and Item lists.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.interactor

import kotlinx.coroutines.flow.Flow
import ru.telvolin.vdome.resident.marketplace.model.Catalog
import ru.telvolin.vdome.resident.marketplace.model.Item

interface Search {

    operator fun invoke(
        query: String,
        page: Int,
        pageSize: Int
    ): Flow<Pair<List<Catalog>, List<Item>>>

}
