// Stand-in for the sign-in SDK's missing internal AccountTables.
package ru.telvolin.sso.internal

import ru.telvolin.sso.data.SSOAccount

internal class AccountTables(
    val accounts: AccountStorage,
    val fixedAccounts: AccountStorage,
    val emailAccounts: AccountStorage,
) : AccountStore {
    private val all get() = listOf(accounts, fixedAccounts, emailAccounts)

    private fun tableOf(account: SSOAccount) = when {
        account.isFixedType -> fixedAccounts
        account.isEmailType -> emailAccounts
        else -> accounts
    }

    override suspend fun getAccounts(): List<SSOAccount> = all.flatMap { it.getAccounts() }
    override suspend fun saveAccount(account: SSOAccount) = tableOf(account).saveAccount(account)
    override suspend fun removeAccount(account: SSOAccount) = all.forEach { it.removeAccount(account) }
    override suspend fun removeToken(userId: String) = all.forEach { it.removeToken(userId) }
}
