/*
 * Builds an account from the msisdn source, validates it and saves it to storage. It then removes
 * that msisdn's profile from the tracker.
 */
package ru.telvolin.sso.internal

import ru.telvolin.sso.data.SSOAccount

internal class SsoAccountSaveTask(
    private val msisdnSource: String,
    private val repository: AccountTypeValidator,
) {
    suspend fun run() {
        val account = SSOAccount(msisdnSource)
        repository.validateAccount(account)
        repository.storage.saveAccount(account)
        repository.tracker.removeProfile(account.msisdn)
    }
}
