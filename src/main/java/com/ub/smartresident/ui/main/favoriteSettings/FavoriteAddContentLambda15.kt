/*
 * Wraps FavoriteAddContent as a no-argument composable and passes the captured state and all four
 * callbacks through unchanged on each call.
 */
package com.ub.smartresident.ui.main.favoriteSettings

import androidx.compose.runtime.Composable

/**
 * State and callbacks are fixed at construction, and invoke adds no logic of its own.
 */
internal class FavoriteAddContentLambda15(
    private val state: FavoriteAddState,
    private val onLoadMore: () -> Unit,
    private val onToggleFavorite: (String) -> Unit,
    private val onSelect: (String) -> Unit,
    private val onDismiss: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        FavoriteAddContent(
            state = state,
            onLoadMore = onLoadMore,
            onToggleFavorite = onToggleFavorite,
            onSelect = onSelect,
            onDismiss = onDismiss,
        )
    }
}
