/*
 * Lists the states the item screen can show. Every state carries a nullable header, so a title can
 * stay on screen while loading, on error or when nothing was found. Only Item holds the product
 * fields and the basket counts.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.item.ui

import android.net.Uri

sealed interface UiState {
    val header: String?

    data class Loading(override val header: String?) : UiState

    data class Idle(override val header: String?) : UiState

    /**
     * Price is kept as ready-made text, and the basket counts are tracked both in total and for
     * this item.
     */
    data class Item(
        override val header: String?,
        val id: String,
        val catalogName: String?,
        val vendorId: String?,
        val name: String,
        val description: String,
        val price: String,
        val priceComment: String?,
        val images: List<Uri>,
        val totalAmountInBasket: Int,
        val thisItemAmountInBasket: Int,
        val lastCopyIdMillis: Long? = null
    ) : UiState

    data class ItemNotFound(override val header: String?) : UiState

    /**
     * A null actionLabel means the error carries no action label.
     */
    data class Error(
        override val header: String?,
        val message: String,
        val actionLabel: String?
    ) : UiState
}
