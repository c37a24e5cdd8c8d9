/*
 * Builds the two main backend APIs. Each has its own named OkHttpClient, made by HttpClientFactory
 * from LocalDataRepository and AuthDataRepository, and its own Retrofit instance with the shared
 * base URL, Gson conversion and RxJava2 call adaptation. The named qualifiers keep these clients
 * apart from each other and from AuthModule's AuthClient, since all three have the type
 * OkHttpClient.
 */
package com.ub.smartresidentworker.di.modules

import com.ub.smartresidentworker.backend.HttpClientFactory
import com.ub.smartresidentworker.backend.api.FileRestApi
import com.ub.smartresidentworker.backend.api.RestApi
import com.ub.smartresidentworker.repositories.AuthDataRepository
import com.ub.smartresidentworker.repositories.LocalDataRepository

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class RestModule {
    @Provides
    @Named(value = "RestClient")
    @Singleton
    fun provideRestOkHttpClient(localDataRepository: LocalDataRepository, authRepository: AuthDataRepository): OkHttpClient {
        return HttpClientFactory.restApiOkHttpClient(localDataRepository, authRepository)
    }

    @Provides
    @Singleton
    fun provideRestApi(@Named(value = "RestClient") okHttpClient: OkHttpClient): RestApi {
        // Retrofit rejects a base URL whose path does not end in a slash. An override with a path
        // must therefore end in '/', while one with only scheme and host is accepted.
        val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        return retrofit.create(RestApi::class.java)
    }

    @Provides
    @Named(value = "FileRestClient")
    @Singleton
    fun provideFileRestOkHttpClient(localDataRepository: LocalDataRepository, authRepository: AuthDataRepository): OkHttpClient {
        return HttpClientFactory.fileRestApiOkHttpClient(localDataRepository, authRepository)
    }

    @Provides
    @Singleton
    fun provideFileRestApi(@Named(value = "FileRestClient") okHttpClient: OkHttpClient): FileRestApi {
        val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        return retrofit.create(FileRestApi::class.java)
    }

    /**
     * The getter reads the property on each access, but every Retrofit provider is a singleton, so
     * the property is read once per API. Changing it after those APIs exist has no effect, and
     * when it is unset the default host is used.
     */
    companion object {
        /** The system property "worker.baseUrl", when set, points the worker module at another server (the stand-in). */
        val baseUrl: String get() = System.getProperty("worker.baseUrl") ?: "https://worker-rest.example"
    }
}
