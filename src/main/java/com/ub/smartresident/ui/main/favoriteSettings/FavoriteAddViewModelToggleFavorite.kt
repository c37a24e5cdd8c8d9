package com.ub.smartresident.ui.main.favoriteSettings

import com.ub.smartresident.data.remote.dto.FavoriteItemDto
import org.orbitmvi.orbit.syntax.Syntax

internal suspend fun FavoriteAddViewModel.toggleFavoriteInSyntax(
    syntax: Syntax<FavoriteAddState, Nothing>,
    deviceId: String
) {
    // Ignores toggles while a save is in flight, so overlapping saves cannot start from stale
    // favoriteIds.
    var claimed = false
    syntax.reduce {
        if (state.isSaving) {
            claimed = false
            state
        } else {
            claimed = true
            state.copy(isSaving = true)
        }
    }
    if (!claimed) return
    val currentState = syntax.state

    val previousIds = currentState.favoriteIds
    val newIds = if (deviceId in previousIds) previousIds - deviceId else previousIds + deviceId

    // Fetch current favorites from API
    val currentApiFavorites = try {
        repository.getFavoriteItems("tempAlias")
    } catch (_: Exception) {
        // A failed fetch aborts the toggle, so no favorites get saved.
        syntax.reduce { state.copy(isSaving = false) }
        return
    }

    // Build the DTOs for the new set of favorite IDs from the current state
    val newDtosFromState = buildFavoriteDtos(newIds, syntax.state)

    // Extract device IDs (including doorNumber for access points, plain id for cameras)
    // from what we're building — used to filter out items we're about to re-add
    val buildIds = newDtosFromState.flatMap { dto ->
        if (dto.category == "camera") {
            listOf(dto.id)
        } else {
            listOf("${dto.id}:${dto.doorNumber}")
        }
    }.toSet()

    // Keeps API items that were not rebuilt from state but are still selected. Identity uses the
    // buildIds format: the plain id for cameras, otherwise "id:doorNumber", e.g. "d1:2".
    val preservedOtherTypes = currentApiFavorites.filter { item ->
        val identity = if (item.category == "camera") item.id else "${item.id}:${item.doorNumber}"
        identity !in buildIds && identity in newIds
    }

    // New list: items built from state plus still-selected items from the API
    val finalDtos: List<FavoriteItemDto> =
        newDtosFromState + preservedOtherTypes

    // Optimistic UI update
    syntax.reduce { state.copy(favoriteIds = newIds, isSaving = true) }

    // Persist the new favorites list
    try {
        repository.saveFavorites("tempAlias", finalDtos)
    } catch (_: Exception) {
        syntax.reduce { state.copy(favoriteIds = previousIds, isSaving = false) }
        return
    }

    // Fetch updated favorites to derive display state IDs for the UI
    val confirmedApiFavorites = try {
        repository.getFavoriteItems("tempAlias")
    } catch (_: Exception) {
        syntax.reduce { state.copy(favoriteIds = previousIds, isSaving = false) }
        return
    }

    try {
        // UI IDs come from the list the server confirms, not from newIds.
        val finalIds = expandFavoriteIds(confirmedApiFavorites)
        syntax.reduce { state.copy(favoriteIds = finalIds, isSaving = false) }
    } catch (_: Exception) {
        // Roll back to the previous IDs and clear the saving flag
        syntax.reduce { state.copy(favoriteIds = previousIds, isSaving = false) }
    }
}
