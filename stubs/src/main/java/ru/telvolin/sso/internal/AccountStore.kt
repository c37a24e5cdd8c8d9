// Stand-in for the sign-in SDK's missing internal AccountStore.
package ru.telvolin.sso.internal

import ru.telvolin.sso.data.SSOAccount

interface AccountStore {
    suspend fun getAccounts(): List<SSOAccount>
    suspend fun saveAccount(account: SSOAccount)
    suspend fun removeAccount(account: SSOAccount)
    suspend fun removeToken(userId: String)

    suspend fun getUsers(): List<AccountProfile> =
        getAccounts().map { AccountProfile(msisdn = it.msisdn, name = it.name, avatarUrl = it.avatarUrl) }

    suspend fun loadProfiles(): List<AccountProfile> = getUsers()

    suspend fun persistUsers(users: List<AccountProfile>) {}
}
