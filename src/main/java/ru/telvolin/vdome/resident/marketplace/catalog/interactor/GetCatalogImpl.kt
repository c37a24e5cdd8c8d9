/*
 * Implements GetCatalog by passing the id and paging values to CatalogRepository unchanged and
 * returning its flow as is.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.interactor

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import ru.telvolin.vdome.resident.marketplace.catalog.repository.CatalogRepository
import ru.telvolin.vdome.resident.marketplace.model.Catalog
import ru.telvolin.vdome.resident.marketplace.model.Item

class GetCatalogImpl @Inject constructor(
    private val catalogRepository: CatalogRepository
) : GetCatalog {

    override fun invoke(
        id: String?,
        page: Int,
        pageSize: Int
    ): Flow<Pair<List<Catalog>, List<Item>>> {
        // Nothing is filtered, cached or caught here, so the accepted ids and page numbering are
        // set by the repository.
        return catalogRepository.getCatalog(
            id = id,
            page = page,
            pageSize = pageSize
        )
    }

}
