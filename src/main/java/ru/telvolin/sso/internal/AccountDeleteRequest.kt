/*
 * Runs a DeleteCallback built from the account and presenter inside a TracedRequestRunner
 * operation named sso.account.user_delete, with the account's msisdn as its only attribute.
 */
package ru.telvolin.sso.internal

import ru.telvolin.sso.data.SSOAccount

internal class AccountDeleteRequest(
    private val account: SSOAccount,
    private val listener: AccountsPresenter,
) {

    suspend fun run() {
        val params = mapOf("auth.msisdn" to account.msisdn)
        val callback = DeleteCallback(account = account, listener = listener)
        TracedRequestRunner.run(
            operationName = "sso.account.user_delete",
            attributes = params
        ) { callback.run() }
    }
}
