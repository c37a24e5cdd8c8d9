/*
 * Builds an account from the stored msisdn, saves it through the validator's storage, and then
 * removes that msisdn's profile from the validator's tracker.
 */
package ru.telvolin.sso.internal

import kotlinx.coroutines.CoroutineScope
import ru.telvolin.sso.data.SSOAccount

internal class AccountSyncLambda(private val msisdn: String, private val service: AccountTypeValidator) {
   
    suspend operator fun invoke(scope: CoroutineScope) {
        val account: SSOAccount = SSOAccount(this.msisdn)
        service.storage.save(account)
        service.tracker.removeProfile(account.msisdn)
    }
}
