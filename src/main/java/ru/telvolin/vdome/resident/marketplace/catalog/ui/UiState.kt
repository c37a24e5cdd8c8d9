/*
 * Models the catalog screen's state as one of several variants that share a catalog name, an
 * optional notification (null by default), a basket total and a reload flag. HasEntries adds
 * entries and paging flags, Empty adds nothing, and Error adds entries, a message, an action label
 * and a retryable flag.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.ui

/**
 * Being sealed, its implementations are limited to this module and package, so a when over UiState
 * can omit an else branch.
 */
sealed interface UiState {
    val totalAmountInBasket: Int
    val showCatalogReloading: Boolean
    val catalogName: String
    val notification: Notification?

    data class HasEntries(
        override val catalogName: String,
        override val notification: Notification? = null,
        override val totalAmountInBasket: Int,
        override val showCatalogReloading: Boolean,
        val entries: List<Entry>,
        val showNextPageLoading: Boolean,
        val hasNextPage: Boolean

    ) : UiState

    data class Empty(
        override val catalogName: String,
        override val notification: Notification? = null,
        override val totalAmountInBasket: Int,
        override val showCatalogReloading: Boolean,
    ) : UiState


    /**
     * Unlike Empty, Error keeps an entries list, so entries and the error message sit in one
     * state.
     */
    data class Error(
        override val catalogName: String,
        override val notification: Notification? = null,
        override val totalAmountInBasket: Int,
        override val showCatalogReloading: Boolean,
        val entries: List<Entry>,
        val message: String,
        val actionLabel: String,
        val retryable: Boolean
    ) : UiState
}
