/*
 * OkHttp interceptor that adds the same device headers as the auth variant plus a Bearer
 * Authorization header built from the stored auth token.
 */
package ru.telvolin.vdome.core.backend.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import ru.telvolin.vdome.core.repositories.LocalRepository
import java.util.UUID

class RestApiHeaderInterceptor(private val localDataRepository: LocalRepository) : Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    val requestBuilder = chain.request().newBuilder()

    val token = localDataRepository.getAuthToken()?.token
    val deviceToken = localDataRepository.getDeviceToken()

    if (!token.isNullOrBlank()) {
      // header() replaces any Authorization already on the request, and with no stored token the
      // request goes out without one.
      requestBuilder.header("Authorization", "Bearer $token")
    }
    if (!deviceToken.isNullOrBlank()) {
      requestBuilder.header("X-Device-Token", deviceToken)
    }
    requestBuilder.header("X-Device-Type", "ANDROID")
    requestBuilder.header("Request-Id", UUID.randomUUID().toString())
    val request = requestBuilder.build()
    return chain.proceed(request)
  }

}
