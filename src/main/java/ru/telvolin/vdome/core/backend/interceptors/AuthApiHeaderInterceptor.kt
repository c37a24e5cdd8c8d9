/*
 * OkHttp interceptor that stamps every outgoing request with device headers: the stored device
 * token when present, the device type, and a fresh random Request-Id.
 */
package ru.telvolin.vdome.core.backend.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import ru.telvolin.vdome.core.repositories.LocalRepository
import java.util.UUID

class AuthApiHeaderInterceptor(private val localRepository: LocalRepository) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        val deviceToken = localRepository.getDeviceToken()
        // A null or blank token leaves the header off instead of sending an empty value.
        if (!deviceToken.isNullOrBlank()) {
            requestBuilder.header("X-Device-Token", deviceToken)
        }
        requestBuilder.header("X-Device-Type", "ANDROID")
        requestBuilder.header("Request-Id", UUID.randomUUID().toString())
        val request = requestBuilder.build()
        return chain.proceed(request)
    }

}
