package com.ub.smartresident.data.repository

/**
 * Result model for paginated (load more) queries.
 *
 * *   [items]: The list of items in the current page.
 * *   [hasMore]: A boolean indicating whether more items are available to load.
 */
data class LoadMoreResult<T>(
    val items: List<T>,
    val hasMore: Boolean
)
