package ru.telvolin.cashback_sdk.domain.model.balance

internal data class BalanceState(
    val balance: Int,
    val isPremium: Boolean,
    val hadCredit: Boolean,
    val newOperationsCount: Int
)
