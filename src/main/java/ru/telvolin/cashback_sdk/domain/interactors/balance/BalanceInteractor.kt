/*
 * Domain contract for reading the balance as display text.
 */
package ru.telvolin.cashback_sdk.domain.interactors.balance

interface BalanceInteractor {

    suspend fun receiveBalance(): String
}
