/*
 * Suspending conversions between an access token and an inner token, in each direction.
 */
package ru.telvolin.cashback_sdk.domain.repositories.user

interface AccessTokenRepository {

    suspend fun accessToInnerToken(accessToken: String): String

    suspend fun accessToken(innerToken: String): String
}
