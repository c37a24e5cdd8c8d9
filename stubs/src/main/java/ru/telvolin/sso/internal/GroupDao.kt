// Stand-in for the sign-in SDK's missing internal GroupDao.
package ru.telvolin.sso.internal

import ru.telvolin.sso.data.SSOAccount

/** Reads the account that a token names and checks it against the SDK's account rules. */
internal class GroupDao(private val validator: AccountTypeValidator) : SuspendAccountFetcher {
    override suspend fun fetchAccount(p0: String): Any? {
        val account = SSOAccount(p0)
        validator.validateAccount(account)
        return account
    }
}
