/*
 * Sends the edited favorites to the repository, reloads them and stores the server's version in
 * state. On any exception, it restores the previous list and sets the save error flag. Both paths
 * clear isSaving.
 */
package com.ub.smartresident.ui.main.favoriteSettings

import com.ub.smartresident.data.remote.dto.FavoriteItemDto
import org.orbitmvi.orbit.syntax.Syntax

internal suspend fun FavoriteAddViewModel.saveFavoriteItemsToServer(
    syntax: Syntax<FavoriteAddState, Nothing>,
    newItems: List<FavoriteDisplayItem>,
    oldItems: List<FavoriteDisplayItem>
) {
    try {
        // Non-camera ids carry a ":door" suffix in the UI, which is stripped before sending. For
        // example, "12:3" is sent as "12".
        val dtos = newItems.map { item ->
            FavoriteItemDto(
                id = if (item.category == "camera") item.id else item.id.substringBefore(":"),
                category = item.category,
                doorNumber = item.doorNumber,
                data = item.data ?: emptyMap()
            )
        }

        repository.saveFavorites("tempAlias", dtos)
        val serverItems = repository.getFavoriteItems("tempAlias")

        // The suffix is added back for non-camera items, so one control with door 3 and id 12 gets
        // the id "12:3" again.
        val controlDtos = serverItems.map { dto ->
            if (dto.category == "camera") {
                FavoriteDisplayItem.fromDto(dto)
            } else {
                FavoriteDisplayItem.fromDto(dto).copy(id = "${dto.id}:${dto.doorNumber}")
            }
        }

        val favoriteIds = expandFavoriteIds(serverItems)

        syntax.reduce {
            state.copy(
                favoriteIds = favoriteIds,
                isSaving = false,
                favoriteItems = controlDtos
            )
        }
    } catch (e: Exception) {
        syntax.reduce {
            state.copy(
                isSaving = false,
                favoriteItems = oldItems,
                isSaveError = true
            )
        }
    }
}
