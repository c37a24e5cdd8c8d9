package ru.telvolin.cashback_sdk.data.repositories.token

import ru.telvolin.cashback_sdk.data.network.AccessTokenApi
import ru.telvolin.cashback_sdk.data.network.InnerTokenApi
import ru.telvolin.cashback_sdk.domain.repositories.user.AccessTokenRepository

internal class AccessTokenRepositoryImpl(
    private val accessTokenApi: AccessTokenApi,
    private val innerTokenApi: InnerTokenApi,
) : AccessTokenRepository {

    override suspend fun accessToInnerToken(accessToken: String): String =
        innerTokenApi.fetchInnerToken(accessToken).innerToken.orEmpty()

    override suspend fun accessToken(innerToken: String): String =
        accessTokenApi.fetchAccessToken(innerToken).accessToken.orEmpty()
}
