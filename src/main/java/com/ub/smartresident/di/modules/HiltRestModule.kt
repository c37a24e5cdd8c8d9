/*
 * Builds the app's OkHttp clients and the Retrofit interfaces that use them, as singletons keyed
 * by type and @Named qualifier. Every client comes from HttpClientFactory with the same
 * LocalDataRepository and Authenticator. Each qualifier is its own binding, so clients built the
 * same way are still separate instances. RestApi and FileRestApi point at restBaseUrl with Gson
 * and RxJava2 adapters. IntercomRestApi, both the unqualified one and the "DaggerIntercomRestApi"
 * one, points at intercomBaseUrl without the RxJava2 adapter.
 */
package com.ub.smartresident.di.modules

import com.ub.smartresident.backend.HttpClientFactory
import com.ub.smartresident.backend.api.FileRestApi
import com.ub.smartresident.backend.api.IntercomRestApi
import com.ub.smartresident.backend.api.RestApi
import com.ub.smartresident.repositories.LocalDataRepository

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.Authenticator
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class HiltRestModule {

    /**
     * Built by the same factory call as the "HiltRestClient" provider, yet the two names give two
     * distinct clients: this one feeds the "DaggerIntercomRestApi" binding, the other feeds the
     * unqualified IntercomRestApi.
     */
    @Provides
    @Singleton
    @Named("RestClient")
    fun provideRestOkHttpClient(
        localDataRepository: LocalDataRepository,
        authenticator: Authenticator
    ): OkHttpClient {
        return HttpClientFactory.restApiOkHttpClient(localDataRepository, authenticator)
    }

    @Provides
    @Singleton
    @Named("FileRestClient")
    fun provideFileRestOkHttpClient(
        localDataRepository: LocalDataRepository,
        authenticator: Authenticator
    ): OkHttpClient {
        return HttpClientFactory.fileRestApiOkHttpClient(localDataRepository, authenticator)
    }

    @Provides
    @Singleton
    @Named("HiltRestClient")
    fun provideHiltRestOkHttpClient(
        localDataRepository: LocalDataRepository,
        authenticator: Authenticator
    ): OkHttpClient {
        return HttpClientFactory.restApiOkHttpClient(localDataRepository, authenticator)
    }

    @Provides
    @Singleton
    @Named("HiltFileRestClient")
    fun provideHiltFileOkHttpClient(
        localDataRepository: LocalDataRepository,
        authenticator: Authenticator
    ): OkHttpClient {
        return HttpClientFactory.fileRestApiOkHttpClient(localDataRepository, authenticator)
    }

    /**
     * The unqualified RestApi runs over the "HiltRestClientVDome" client, not "HiltRestClient".
     * restBaseUrl is read only when this singleton is first built, so setting the property later
     * does not change it.
     */
    @Provides
    @Singleton
    fun provideHiltRestVDomeApi(
        @Named("HiltRestClientVDome") okHttpClient: OkHttpClient
    ): RestApi {
        // Retrofit's builder throws if the base URL has a path that does not end in '/', so an
        // overriding rest.baseUrl with a path such as /api must be given as /api/.
        return Retrofit.Builder()
            .baseUrl(restBaseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(RestApi::class.java)
    }

    @Provides
    @Singleton
    fun provideHiltFileRestApi(
        @Named("HiltFileRestClient") okHttpClient: OkHttpClient
    ): FileRestApi {
        return Retrofit.Builder()
            .baseUrl(restBaseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(FileRestApi::class.java)
    }

    @Provides
    @Singleton
    @Named("HiltRestClientVDome")
    fun provideHiltVDomeRestOkHttpClient(
        localDataRepository: LocalDataRepository,
        authenticator: Authenticator
    ): OkHttpClient {
        return HttpClientFactory.restApiOkHttpClient(localDataRepository, authenticator)
    }

    /**
     * Unlike RestApi, no RxJava2 call adapter is added, so IntercomRestApi methods are limited to
     * the return types Retrofit handles on its own.
     */
    @Provides
    @Singleton
    fun provideHiltIntercomRestApi(
        @Named("HiltRestClient") okHttpClient: OkHttpClient
    ): IntercomRestApi {
        return Retrofit.Builder()
            .baseUrl(intercomBaseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(IntercomRestApi::class.java)
    }

    /**
     * Same Retrofit setup as the unqualified IntercomRestApi; only the "RestClient" client
     * underneath differs, which yields a second IntercomRestApi singleton.
     */
    @Provides
    @Named("DaggerIntercomRestApi")
    @Singleton
    fun provideDaggerIntercomRestApi(
        @Named("RestClient") okHttpClient: OkHttpClient
    ): IntercomRestApi {
        return Retrofit.Builder()
            .baseUrl(intercomBaseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(IntercomRestApi::class.java)
    }

    /**
     * The getters read the system properties on every access rather than caching them, so a
     * property must be set before the first API singleton is created.
     */
    companion object {
        /** The system property "rest.baseUrl", when set, points RestApi and FileRestApi at another server (the stand-in). */
        val restBaseUrl: String get() = System.getProperty("rest.baseUrl") ?: "https://app-api.example"
        /** The system property "intercom.baseUrl", when set, points IntercomRestApi at another server (the stand-in). */
        val intercomBaseUrl: String get() = System.getProperty("intercom.baseUrl") ?: "https://intercom-api.example/"
    }
}
