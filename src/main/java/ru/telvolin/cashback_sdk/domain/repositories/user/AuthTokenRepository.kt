/*
 * Declares two suspend calls, getToInnerToken and accessToken, each mapping one token string to a
 * nullable string.
 */
package ru.telvolin.cashback_sdk.domain.repositories.user

internal interface AuthTokenRepository {

    suspend fun getToInnerToken(token: String): String?

    suspend fun accessToken(innerToken: String): String?
}
