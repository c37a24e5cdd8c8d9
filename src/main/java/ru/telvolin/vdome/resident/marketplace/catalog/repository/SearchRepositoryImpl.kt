/*
 * Runs a name search against the same endpoint that CatalogRepositoryImpl uses and converts the
 * response to model types. When collected, search sends the query as the name parameter, drops
 * unavailable subcatalogs and emits subcatalogs and items once as a pair.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.repository

import com.google.gson.annotations.SerializedName
import javax.inject.Inject
import kotlinx.coroutines.flow.flow
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import ru.telvolin.vdome.resident.marketplace.common.widget.toDomainModel

class SearchRepositoryImpl @Inject constructor(
    private val companyId: String,
    private val api: SearchApi
) : SearchRepository {
    /**
     * The request runs again on each collection, and errors from the call reach the collector.
     */
    override fun search(query: String, page: Int, pageSize: Int) = flow {
        val catalogResponse = api.search(
            companyId = companyId,
            query = query,
            page = page,
            pageSize = pageSize
        )
        emit(
            Pair(
                catalogResponse.catalogs.filter { it.available }.map { it.toDomainModel() },
                catalogResponse.items.map { it.toDomainModel() }
            )
        )
    }

    interface SearchApi {
        @GET("marketplace-service/api/v1/resident/katalog/{companyId}")
        suspend fun search(
            @Path("companyId") companyId: String,
            @Query("name") query: String,
            @Query("page") page: Int,
            @Query("size") pageSize: Int
        ): SearchResponse

        /**
         * Gson fills catalogs from the JSON field children and items from items.
         */
        class SearchResponse(
            @SerializedName("children") val catalogs: List<ru.telvolin.vdome.resident.marketplace.common.widget.Catalog>,
            @SerializedName("items") val items: List<ru.telvolin.vdome.resident.marketplace.common.widget.Item>
        )
    }
}
