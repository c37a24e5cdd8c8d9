/*
 * Holds a BadgeVariantsState and a BalanceState together as one immutable value.
 */
package ru.telvolin.cashback_sdk.presentation.viewModels

import ru.telvolin.cashback_sdk.domain.model.balance.BalanceState

internal data class BadgeProfile(
    val badge: BadgeVariantsState,
    val balanceState: BalanceState
)
