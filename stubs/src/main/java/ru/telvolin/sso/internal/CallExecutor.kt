// Stand-in for the sign-in SDK's missing internal CallExecutor.
package ru.telvolin.sso.internal

import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Response

/** Runs an OkHttp call off the caller's thread. */
internal object CallExecutor {
    suspend fun execute(call: Call): Response = withContext(CoroutineDispatchers.io) { call.execute() }

    suspend fun await(call: Call): Response = execute(call)
}
