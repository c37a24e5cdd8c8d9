/*
 * Builds and saves accounts from profiles, keeping the selected msisdn; with an invalid session it
 * first saves a pass from cached profiles, then saves and returns a pass from freshly fetched
 * ones.
 */
package ru.telvolin.sso.internal

import ru.telvolin.sso.data.SSOAccount

internal class AccountSyncLambda2(
    private val owner: AccountsPresenter,
    private val accounts: List<SSOAccount>
) {
    suspend operator fun invoke(): Any? {
        // Read once so both passes keep the same selection.
        val selectedMsisdn = owner.accountStore.getCurrentAccount()?.msisdn

        if (!owner.providerConfig.isSessionValid()) {
            val profiles = owner.profileCache.getProfiles()
            val firstPass = buildAccounts(owner, accounts, profiles, selectedMsisdn)
            saveAccounts(owner, firstPass)
        }

        val freshProfiles = owner.profileCache.fetchProfiles()
        val secondPass = buildAccounts(owner, accounts, freshProfiles, selectedMsisdn)
        return saveAccounts(owner, secondPass)
    }
}
