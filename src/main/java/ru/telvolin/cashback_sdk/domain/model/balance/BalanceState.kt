/*
 * Data holder pairing a balance with premium, credit and new-operation count values.
 */
package ru.telvolin.cashback_sdk.domain.model.balance

data class BalanceState(
    val balance: Int,
    val isPremium: Boolean,
    val hadCredit: Boolean,
    val newOperationsCount: Int
)
