package ru.telvolin.vdome.resident.marketplace.catalog.item.repository

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import ru.telvolin.vdome.resident.marketplace.catalog.item.interactor.GetItem
import ru.telvolin.vdome.resident.marketplace.common.widget.toDomainModel
import ru.telvolin.vdome.resident.marketplace.model.Item

public class ItemRepositoryImpl @Inject constructor(
    private val companyId: String,
    private val api: Api
) : ItemRepository {
    /**
     * The flow is cold, so nothing is requested until it is collected, and each new collector
     * sends its own request with the injected companyId.
     */
    override fun getItem(id: String): Flow<Item> = flow {
        emit(
            try {
                api.getItem(itemId = id, companyId = companyId).toDomainModel()
            } catch (e: HttpException) {
                // 4xx responses are reported as a missing item
                if (e.code() in 400..499) {
                    throw GetItem.ItemNotFound
                } else {
                    // A status outside 400..499, for example 500, is rethrown as the original
                    // HttpException. Errors that are not HttpException, such as IOException, are
                    // not caught here at all.
                    throw e
                }
            }
        )
    }

    public interface Api {
        @GET("marketplace-service/api/v1/resident/product/{id}")
        suspend fun getItem(
            @Path("id") itemId: String,
            @Query("companyId") companyId: String
        ): ru.telvolin.vdome.resident.marketplace.common.widget.Item
    }
}
