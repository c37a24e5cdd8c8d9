/*
 * States the basket screen can show: idle, loading, empty, an error with an optional action label
 * and a retry flag, or a list of items with a total.
 */
package ru.telvolin.vdome.resident.marketplace.basket.ui

import android.net.Uri

sealed interface UiState {

    object Idle : UiState

    object Loading : UiState

    object Empty : UiState

    data class Error(
        val message: String,
        val actionLabel: String?,
        val retryable: Boolean,
    ) : UiState

    /**
     * The total and item prices are held as strings; the warning defaults to null.
     */
    data class HasItems(
        val items: List<Item>,
        val total: String,
        val isPriceFinite: Boolean,
        val warning: Warning? = null,
    ) : UiState {

        data class Item(
            val id: String,
            val name: String,
            val image: Uri?,
            val amount: Int,
            val price: String,
        )
    }
}
