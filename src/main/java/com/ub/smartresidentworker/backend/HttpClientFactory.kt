package com.ub.smartresidentworker.backend

import com.ub.smartresidentworker.backend.interceptors.RestApiAuthenticator
import com.ub.smartresidentworker.repositories.AuthDataRepository
import com.ub.smartresidentworker.repositories.LocalDataRepository
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import ru.telvolin.vdome.core.backend.interceptors.AuthApiHeaderInterceptor
import ru.telvolin.vdome.core.backend.interceptors.RestApiHeaderInterceptor

/**
 * OkHttp clients of the worker's server. REST clients send the user's token and renew it on 401;
 * the auth client sends only the device headers.
 */
object HttpClientFactory {

    fun restApiOkHttpClient(localDataRepository: LocalDataRepository, authRepository: AuthDataRepository): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(RestApiHeaderInterceptor(localDataRepository))
            .authenticator(RestApiAuthenticator(localDataRepository, authRepository))
            .build()

    fun authApiOkHttpClient(localDataRepository: LocalDataRepository): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(AuthApiHeaderInterceptor(localDataRepository))
            .build()

    /**
     * Files are larger than REST answers, so reads may take longer.
     */
    fun fileRestApiOkHttpClient(localDataRepository: LocalDataRepository, authRepository: AuthDataRepository): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(RestApiHeaderInterceptor(localDataRepository))
            .authenticator(RestApiAuthenticator(localDataRepository, authRepository))
            .readTimeout(FILE_READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build()

    private const val FILE_READ_TIMEOUT_SECONDS = 60L
}
