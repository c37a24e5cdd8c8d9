package ru.telvolin.vdome.resident.marketplace.basket.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import ru.telvolin.vdome.resident.marketplace.common.widget.toDomainModel
import ru.telvolin.vdome.resident.marketplace.model.Item
import javax.inject.Inject

class ItemRepositoryImpl @Inject constructor(
    private val companyId: String,
    private val api: Api
) : ItemRepository {
    override fun getItems(ids: List<String>, skipOnNotFound: Boolean): Flow<List<Item>> =
        ids.map { id ->
            // A missing item is skipped on its own, so the items found still make up the list.
            getItem(id).catch<Item?> { throwable ->
                if (throwable == ItemRepository.ItemNotFound && skipOnNotFound) emit(null)
                else throw throwable
            }
        }.run { combine(flows = this) { it.filterNotNull() } }

    /**
     * Cold flow: the request runs on each collection, not when getItem is called.
     */
    fun getItem(id: String): Flow<Item> = flow {
        val item = try {
            api.getItem(itemId = id, companyId = companyId)
                .toDomainModel()
        } catch (throwable: Throwable) {
            // Any 4xx response means the item does not exist
            throw if (throwable is HttpException && throwable.code() in 400..499) {
                // Replaced by the shared object so getItems can recognise it.
                ItemRepository.ItemNotFound
            } else throwable
        }
        emit(value = item)
    }

    interface Api {
        @GET(value = "marketplace-service/api/v1/resident/product/{id}")
        suspend fun getItem(
            @Path(value = "id") itemId: String,
            @Query("companyId") companyId: String
        ): ru.telvolin.vdome.resident.marketplace.common.widget.Item
    }
}
