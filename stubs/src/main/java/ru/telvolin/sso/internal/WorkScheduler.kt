// Stand-in for the sign-in SDK's missing internal WorkScheduler.
package ru.telvolin.sso.internal

import java.util.concurrent.TimeUnit

/** Grants a tagged job once per time window, from the run time stored under its tag. */
internal class WorkScheduler(private val store: TokenStore) {
    suspend fun acquire(tag: String, unit: TimeUnit, time: Long): Boolean {
        val last = store.loadToken(tag)?.toLongOrNull() ?: return true
        return System.currentTimeMillis() - last >= unit.toMillis(time)
    }

    suspend fun save(tag: String, value: String) = store.saveToken(tag, value)
}
