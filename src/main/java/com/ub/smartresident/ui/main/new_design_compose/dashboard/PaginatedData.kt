package com.ub.smartresident.ui.main.new_design_compose.dashboard

/**
 * Infinite-scroll page buffer.
 *
 * [items]        — primary list
 * [extraItems]   — additional items shown after [items]
 * [isLoadingMore] — true while a next-page request is in flight
 * [hasMore]      — whether more pages may be available
 * [isLoaded]     — true after the first fetch (even if [isEmpty])
 */
data class PaginatedData<T : Any>(
    val items: List<T> = emptyList(),
    val extraItems: List<T> = emptyList(),
    val isLoadingMore: Boolean = false,
    val hasMore: Boolean = true,
    val isLoaded: Boolean = false,
) {
    /** All items combined. */
    val allItems: List<T> get() = items + extraItems

    /** True only after the first fetch completes and returned nothing. */
    val isEmpty: Boolean get() = allItems.isEmpty() && isLoaded

    /** Zero-based page index of the last loaded item. */
    fun calculatePage(pageSize: Int): Int = (allItems.size - 1).coerceAtLeast(0) / pageSize
}
