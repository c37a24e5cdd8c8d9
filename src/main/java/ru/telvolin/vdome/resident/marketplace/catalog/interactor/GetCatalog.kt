/*
 * Interactor contract that returns one page of a catalog as a flow of pairs: a list of Catalog and
 * a list of Item.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.interactor

import kotlinx.coroutines.flow.Flow
import ru.telvolin.vdome.resident.marketplace.model.Catalog
import ru.telvolin.vdome.resident.marketplace.model.Item

interface GetCatalog {

    operator fun invoke(
        id: String?,
        page: Int,
        pageSize: Int
    ): Flow<Pair<List<Catalog>, List<Item>>>

}
