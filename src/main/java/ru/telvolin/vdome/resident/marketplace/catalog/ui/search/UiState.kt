/*
 * Models the search screen as one of four states, each carrying the query and the
 * catalog-reloading flag, so both can be read without checking which state is active.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.ui.search

import ru.telvolin.vdome.resident.marketplace.catalog.ui.Entry

sealed interface UiState {
    val query: String
    val showCatalogReloading: Boolean

    data class Idle(
        override val query: String,
        override val showCatalogReloading: Boolean
    ) : UiState

    data class HasEntries(
        override val query: String,
        override val showCatalogReloading: Boolean,
        val entries: List<Entry>,
        val hasNextPage: Boolean,
        val showNextPageLoading: Boolean
    ) : UiState

    /**
     * Holds entries alongside the message, so results can stay on screen in an error state;
     * actionLabel may be null.
     */
    data class Error(
        override val query: String,
        override val showCatalogReloading: Boolean,
        val entries: List<Entry>,
        val message: String,
        val actionLabel: String?,
        val retryable: Boolean
    ) : UiState

    data class NothingFound(
        override val query: String,
        override val showCatalogReloading: Boolean
    ) : UiState
}
