// Stand-in for the sign-in SDK's missing internal LocalAccountSync.
package ru.telvolin.sso.internal


internal class LocalAccountSync(
    val tokenStorage: ProfileCache,
    val accountsRepository: AccountTables,
    val deviceInfo: AvatarCallback,
    val httpClient: HttpClientHolder,
)
