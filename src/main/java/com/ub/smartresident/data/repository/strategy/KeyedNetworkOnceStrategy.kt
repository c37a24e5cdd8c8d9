/*
 * Runs a suspending refresh per key until it succeeds once. A per-key Mutex serializes concurrent
 * callers, and a key is marked only when refresh returns true. A false result or a thrown
 * exception leaves the key unmarked, so a later call retries, while cancellation is rethrown.
 */
package com.ub.smartresident.data.repository.strategy

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class KeyedNetworkOnceStrategy<K> {
    private val fetchedKeys: MutableSet<K> = ConcurrentHashMap.newKeySet()
    private val mutexes: ConcurrentHashMap<K, Mutex> = ConcurrentHashMap()

    suspend fun runIfNeeded(
        key: K,
        refresh: suspend () -> Boolean,
    ): Boolean {
        // Keys that are already marked return without taking any lock.
        if (fetchedKeys.contains(key)) return true
        val mutex = mutexes.computeIfAbsent(key) { Mutex() }
        return mutex.withLock {
            // Another caller fetched this key while we waited for the lock
            if (fetchedKeys.contains(key)) return@withLock true
            val success = try {
                refresh()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                false
            }
            if (success) {
                fetchedKeys.add(key)
            }
            success
        }
    }

    fun resetKeys() {
        fetchedKeys.clear()
    }

    /**
     * Unlike resetKeys, this also discards the per-key mutexes, so the next call for a key creates
     * a fresh one.
     */
    fun resetSession() {
        fetchedKeys.clear()
        mutexes.clear()
    }
}
