/*
 * Runs as a suspend function on a coroutine scope and calls onLoadMore once without using the
 * scope.
 */
package com.ub.smartresident.ui.main.favoriteSettings

import kotlinx.coroutines.CoroutineScope

internal class FavoriteAddContentLoadMore(
    private val onLoadMore: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onLoadMore()
    }
}
