/*
 * Loads one page of a catalog level from the marketplace service and converts it to model types.
 * getCatalog returns a cold flow that calls CatalogApi when collected. It keeps only the available
 * subcatalogs and emits both lists once as a pair.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.repository

import com.google.gson.annotations.SerializedName
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.flow
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import ru.telvolin.vdome.resident.marketplace.common.widget.toDomainModel

@Singleton
class CatalogRepositoryImpl @Inject constructor(
    private val companyId: String,
    private val api: CatalogApi
) : CatalogRepository {
    /**
     * Each collection sends the request again. A failed call throws to the collector, and nothing
     * is emitted.
     */
    override fun getCatalog(id: String?, page: Int, pageSize: Int) = flow {
        val catalogResponse = api.getCatalog(
            companyId = companyId,
            catalogId = id,
            page = page,
            pageSize = pageSize
        )
        // Only subcatalogs are filtered by availability; all items are kept.
        emit(
            Pair(
                catalogResponse.catalogs.filter { it.available }.map { it.toDomainModel() },
                catalogResponse.items.map { it.toDomainModel() }
            )
        )
    }

    /**
     * Retrofit leaves out a null query value, so a null id sends the request without a parent
     * parameter.
     */
    interface CatalogApi {
        @GET("marketplace-service/api/v1/resident/katalog/{companyId}")
        suspend fun getCatalog(
            @Path("companyId") companyId: String,
            @Query("parent") catalogId: String?,
            @Query("page") page: Int,
            @Query("size") pageSize: Int
        ): CatalogResponse

        class CatalogResponse(
            @SerializedName("children") val catalogs: List<ru.telvolin.vdome.resident.marketplace.common.widget.Catalog>,
            @SerializedName("items") val items: List<ru.telvolin.vdome.resident.marketplace.common.widget.Item>
        )
    }
}
