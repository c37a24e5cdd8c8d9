// Stand-in for the sign-in SDK's missing internal AccountCheckJob.
package ru.telvolin.sso.internal

import kotlinx.coroutines.CoroutineScope

/** True when the repository holds an account (the current one, when the app is signed in). */
internal fun AccountCheckJob(repository: AccountRepository, isAuthorized: Boolean): suspend CoroutineScope.() -> Boolean = {
    repository.hasAccountsUseCase(isAuthorized)
}
