// Stand-in for the sign-in SDK's missing internal GroupDao.
package ru.telvolin.sso.internal

import ru.telvolin.sso.data.SSOAccount

/** Reads the account that a token names and checks it against the SDK's account rules. */
internal class GroupDao(private val validator: AccountTypeValidator) : SuspendAccountFetcher {
    override suspend fun fetchAccount(token: String): Any? {
        val account = SSOAccount(token)
        validator.validateAccount(account)
        return account
    }
}
