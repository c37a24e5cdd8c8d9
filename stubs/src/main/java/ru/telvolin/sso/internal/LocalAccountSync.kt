// Stand-in for the sign-in SDK's missing internal LocalAccountSync.
package ru.telvolin.sso.internal


internal class LocalAccountSync(
    val tokenStorage: ProfileCache,
    val accountsRepository: AccountTables,
    val deviceInfo: AvatarCallback,
    val httpClient: HttpClientHolder,
) {
    /** Drops the cached profiles of accounts that are no longer stored. */
    suspend fun syncAccount() {
        val stored = accountsRepository.getAccounts().map { it.msisdn }.toSet()
        tokenStorage.getProfiles().keys.filter { it !in stored }.forEach { tokenStorage.removeProfile(it) }
    }
}
