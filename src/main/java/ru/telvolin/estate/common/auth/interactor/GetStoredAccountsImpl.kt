/*
 * Returns the stored SSO accounts by passing the call straight to the injected repository, with no
 * filtering or caching.
 */
package ru.telvolin.estate.common.auth.interactor

import javax.inject.Inject
import ru.telvolin.sso.account.IdentityTokenRepository
import ru.telvolin.sso.data.SSOAccount

class GetStoredAccountsImpl @Inject constructor(
    private val identityTokenRepository: IdentityTokenRepository
) : GetStoredAccounts {

    override suspend fun invoke(): List<SSOAccount> {
        return identityTokenRepository.getAccounts()
    }
}
