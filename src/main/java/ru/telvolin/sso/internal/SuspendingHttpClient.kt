/*
 * Runs a FetchTask for two string arguments on the IO dispatcher of the shared dispatchers
 * instance, so callers suspend instead of blocking their own thread.
 */
package ru.telvolin.sso.internal

import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient

internal class SuspendingHttpClient(val client: OkHttpClient) {
    val dispatchers: CoroutineDispatchers = CoroutineDispatchers.instance
   
    suspend fun runInBackground(first: String, second: String): Result<Boolean> {
        return withContext(this.dispatchers.io, {
            FetchTask(first, second, this@SuspendingHttpClient).run()
        })
    }
}
