/*
 * Describes what the orders screen shows: not loaded yet, no orders, an error, or a loaded list
 * with paging and reload flags.
 */
package ru.telvolin.vdome.resident.marketplace.orders.ui

interface UiState {
    object Idle : UiState
    object Empty : UiState

    /**
     * Carries an orders list along with the error message and optional action label.
     */
    data class Error(
        val orders: List<HasOrders.Order>,
        val message: String,
        val actionLabel: String?,
        val retryable: Boolean
    ) : UiState

    data class HasOrders(
        val orders: List<Order>,
        val hasNextPage: Boolean,
        val showNextPageLoading: Boolean,
        val showOrdersReloading: Boolean
    ) : UiState {

        /**
         * Display-ready order text; items is a single string, not a list.
         */
        data class Order(
            val id: String,
            val header: String,
            val name: String,
            val items: String
        )
    }
}
