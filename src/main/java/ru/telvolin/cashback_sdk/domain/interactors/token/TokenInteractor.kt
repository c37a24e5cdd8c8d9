/*
 * Declares inner-token exchange and storage, plus wrapping URLs in authorized login links.
 */
package ru.telvolin.cashback_sdk.domain.interactors.token

internal interface TokenInteractor {

    /**
     * Passing null makes the implementation use the stored inner token.
     */
    suspend fun seamlessAuthorizedLink(url: String, innerToken: String? = null): String

    suspend fun getToInnerToken(token: String): String?

    fun innerToken(innerToken: String)

    fun getRealInnerToken(): String?
}
