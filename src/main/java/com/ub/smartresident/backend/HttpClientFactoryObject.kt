package com.ub.smartresident.backend

import com.ub.smartresident.backend.interceptors.GrayLogInterceptor
import com.ub.smartresident.repositories.LocalDataRepository
import java.util.concurrent.TimeUnit
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import ru.telvolin.vdome.core.backend.interceptors.AuthApiHeaderInterceptor
import ru.telvolin.vdome.core.backend.interceptors.RestApiHeaderInterceptor

/**
 * OkHttp clients of the app's servers. REST clients send the user's token and renew it through
 * the authenticator on 401; the auth gateway client sends only the device headers.
 */
object HttpClientFactory {

    fun restApiOkHttpClient(localRepository: LocalDataRepository, authenticator: Authenticator): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(RestApiHeaderInterceptor(localRepository))
            .addInterceptor(GrayLogInterceptor(localRepository))
            .authenticator(authenticator)
            .build()

    fun authApiOkHttpClient(localRepository: LocalDataRepository): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(AuthApiHeaderInterceptor(localRepository))
            .addInterceptor(GrayLogInterceptor(localRepository))
            .build()

    /**
     * Files are larger than REST answers, so reads may take longer.
     */
    fun fileRestApiOkHttpClient(localRepository: LocalDataRepository, authenticator: Authenticator): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(RestApiHeaderInterceptor(localRepository))
            .authenticator(authenticator)
            .readTimeout(FILE_READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build()

    private const val FILE_READ_TIMEOUT_SECONDS = 60L
}
