package ru.telvolin.support_chat

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the chat's auth headers to every request of the chat client: the user's id token from
 * [tokenManager] and, when the chat runs for a slave account, its id.
 */
internal class ChatHeadersInterceptor(
    private val tokenManager: TokenHolder,
    private val slaveId: String?,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        tokenManager.getToken(false)?.let { builder.header("Authorization", "Bearer $it") }
        slaveId?.let { builder.header("slaveId", it) }
        return chain.proceed(builder.build())
    }
}
