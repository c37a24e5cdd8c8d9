/*
 * Declares token operations: upload or delete tokens either by suspending calls or through a
 * remote worker. It also declares put, get and clear for the single stored TokensBundle.
 */
package ru.telvolin.push.repository.token

import ru.telvolin.push.data.model.Platform
import ru.telvolin.push.data.model.TokensBundle

internal interface TokensRepository {

    suspend fun uploadTokens(clientAppName: String, platform: Platform)

    fun uploadTokensWithRemoteWorker(clientAppName: String, platform: Platform)

    suspend fun deleteToken(clientAppName: String)

    fun deleteTokenWithRemoteWorker(clientAppName: String)

    fun put(tokensBundle: TokensBundle)

    fun get(): TokensBundle?

    fun clear()
}
