package ru.telvolin.support_chat

import okhttp3.Interceptor
import okhttp3.Response

/** Adds the user's id token and, when the host gave one, the slave id to every chat request. */
internal class ChatHeadersInterceptor(
    private val tokenManager: TokenHolder,
    private val slaveId: String?,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        tokenManager.getToken(false)?.let { builder.header("Authorization", "Bearer $it") }
        slaveId?.let { builder.header("X-Slave-Id", it) }
        return chain.proceed(builder.build())
    }
}
