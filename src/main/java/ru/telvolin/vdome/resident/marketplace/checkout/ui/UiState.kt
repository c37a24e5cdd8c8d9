/*
 * Screen states for checkout: four fixed states, plus a Checkout state that carries the form
 * fields and whether submission is allowed.
 */
package ru.telvolin.vdome.resident.marketplace.checkout.ui

sealed interface UiState {

    object Idle : UiState
    object Loading : UiState
    object Error : UiState
    object Complete : UiState

    data class Checkout(
        val phone: String,
        val address: String,
        val comment: String,
        val commentTag: String,
        val checkoutEnabled: Boolean
    ) : UiState
}
