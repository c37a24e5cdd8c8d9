package ru.telvolin.sso.internal

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import ru.telvolin.sso.data.SSOAccount

/**
 * Persists the list of accounts as a JSON-encoded array of tokens in a single slot
 * of [LoadResult]. All mutations are serialized through a [Mutex].
 */
internal class AccountStorage(
    private val tokenStorage: TokenStore,
    private val accountKey: String,
    private val json: Json,
) : AccountStore {

    /**
     * getAccounts and loadTokens never take the lock, because they run inside withLock and a Mutex
     * is not reentrant.
     */
    private val mutex = Mutex()

    override suspend fun getAccounts(): List<SSOAccount> = loadTokens().map { SSOAccount(it) }

    /** Stores [account] last, dropping stored tokens equal to its token or belonging to the same account id. */
    override suspend fun saveAccount(account: SSOAccount) {
        mutex.withLock {
            val targetUserId = accountIdFromToken(account.token)
            // Example: with [a1, b1] stored, saving a2 under a1's account id leaves [b1, a2].
            val updated = loadTokens()
                .filterNot { it == account.token || accountIdFromToken(it) == targetUserId }
                .toTypedArray() + account.token
            tokenStorage.saveToken(accountKey, json.encodeToString(updated))
        }
    }

    override suspend fun removeAccount(account: SSOAccount) =
        removeMatching { it.token != account.token }

    override suspend fun removeToken(userId: String) =
        removeMatching { accountIdFromToken(it.token) != userId }

    /**
     * predicate picks which tokens to keep; every other token is dropped.
     */
    private suspend fun removeMatching(predicate: (SSOAccount) -> Boolean) = mutex.withLock {
        val remainingTokens = getAccounts().filter(predicate).map { it.token }.toTypedArray()
        tokenStorage.saveToken(accountKey, json.encodeToString(remainingTokens))
    }

    private suspend fun loadTokens(): Array<String> {
        val raw = tokenStorage.loadToken(accountKey)
        if (raw.isNullOrBlank()) return emptyArray()
        // Missing, blank or unparseable data reads as no accounts, and the next save overwrites
        // it.
        return try {
            json.decodeFromString<Array<String>>(raw)
        } catch (_: Exception) {
            emptyArray()
        }
    }
}
