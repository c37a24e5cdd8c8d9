/*
 * Describes what the order screen shows: idle, loading, error, or a loaded order whose fields are
 * all display-ready strings.
 */
package ru.telvolin.vdome.resident.marketplace.order.ui

import android.net.Uri

sealed class UiState {
    object Idle : UiState()
    object Loading : UiState()
    object Error : UiState()

    data class Order(
        val header: String,
        val sum: String,
        val items: List<Item>,
        val phone: String,
        val address: String,
        val comment: String?
    ) : UiState() {
        /**
         * One order line; amount and price are display strings, and the image may be null.
         */
        data class Item(
            val id: String,
            val name: String,
            val image: Uri?,
            val amount: String,
            val price: String
        )
    }
}
