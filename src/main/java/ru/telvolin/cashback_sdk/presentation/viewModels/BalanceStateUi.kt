/*
 * Immutable bundle of the balance, a premium flag and the new-operation count, for display.
 */
package ru.telvolin.cashback_sdk.presentation.viewModels

internal data class BalanceStateUi(
    val balance: Int,
    val isPremiumInsteadOfBalance: Boolean,
    val newOperationsCount: Int,
)
