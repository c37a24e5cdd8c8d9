package com.ub.smartresident.data.repository

import com.ub.smartresident.data.remote.dto.FavoriteItemDto
import com.ub.smartresident.data.remote.dto.FavoriteRequestDto

/**
 * Block for persisting a list of favorite items to the remote server.
 *
 * @param items         The favorite items to be saved.
 * @param alias         The alias under which these items are saved.
 * @param repository    The DashboardRepository providing the [DashboardRepository.api] reference.
 */
class SaveFavoritesBlock(
    private val items: List<FavoriteItemDto>,
    private val alias: String,
    private val repository: DashboardRepository,
) {
    /**
     * Executes the save operation and returns the saved IDs.
     * @return IDs from the response content, or from [items] if the response has none.
     * @throws Exception if the server response is not successful.
     */
    suspend operator fun invoke(): List<String> {
        val response = repository.api.saveFavorites(FavoriteRequestDto(items, alias))
        // Any status outside 200..299 throws, e.g. "Failed to save favorites: 500".
        if (!response.isSuccessful) throw Exception("Failed to save favorites: ${response.code()}")
        // If the body or its content is null, the IDs of the requested items are returned, so the
        // caller still gets one ID per sent item.
        val savedList = response.body()?.content ?: items
        return savedList.map { it.id }
    }
}
