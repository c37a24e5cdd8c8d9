/*
 * Builds the OkHttp clients and Retrofit interfaces behind both API stacks. Worker clients come
 * from the worker HttpClientFactory, which takes the worker local and auth repositories, and talk
 * to a fixed host; resident clients come from the resident factory, which takes an OkHttp
 * Authenticator, and use base URLs read from system properties in the companion. Because every
 * client has the same type, each is bound under a @Named string and each API provider asks for one
 * by that string. Unqualified bindings of RestApi, FileRestApi and IntercomRestApi sit beside the
 * named ones, and any injection without a qualifier selects them.
 */
package com.ub.smartresident.di.modules

import com.ub.smartresident.backend.api.IntercomRestApi
import com.ub.smartresidentworker.backend.HttpClientFactory
import com.ub.smartresidentworker.backend.api.FileRestApi
import com.ub.smartresidentworker.backend.api.RestApi
import com.ub.smartresidentworker.repositories.AuthDataRepository
import com.ub.smartresidentworker.repositories.LocalDataRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Suppress("unused")
@Module
@DisableInstallInCheck
class RestModule {

    /**
     * The worker REST client; its auth state comes from the two worker repository singletons it
     * shares with RepositoryModuleDagger.
     */
    @Provides
    @Named("WorkerRestClient")
    @Singleton
    fun provideWorkerRestOkHttpClient(
        localDataRepository: LocalDataRepository,
        authRepository: AuthDataRepository,
    ): OkHttpClient {
        return HttpClientFactory.restApiOkHttpClient(localDataRepository, authRepository)
    }

    /**
     * GsonConverterFactory maps JSON bodies to and from models, and RxJava2CallAdapterFactory lets
     * interface methods return RxJava 2 types; Retrofit applies both to every method of RestApi.
     */
    @Provides
    @Singleton
    fun provideWorkerRestApi(@Named("WorkerRestClient") okHttpClient: OkHttpClient): RestApi {
        return Retrofit.Builder()
            .baseUrl("https://worker-rest.homeapp.example")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(RestApi::class.java)
    }

    /**
     * Built by the factory's file variant rather than the REST one and kept under its own name, so
     * FileRestApi never receives the WorkerRestClient instance.
     */
    @Provides
    @Named("WorkerFileRestClient")
    @Singleton
    fun provideWorkerFileRestOkHttpClient(
        localDataRepository: LocalDataRepository,
        authRepository: AuthDataRepository,
    ): OkHttpClient {
        return HttpClientFactory.fileRestApiOkHttpClient(localDataRepository, authRepository)
    }

    /**
     * Same host and converters as provideWorkerRestApi; only the client and the created interface
     * differ.
     */
    @Provides
    @Singleton
    fun provideWorkerFileRestApi(@Named("WorkerFileRestClient") okHttpClient: OkHttpClient): FileRestApi {
        return Retrofit.Builder()
            .baseUrl("https://worker-rest.homeapp.example")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(FileRestApi::class.java)
    }
    /**
     * Dagger rest api OkHttp client
     */
    @Provides
    @Named("RestClient")
    @Singleton
    fun provideRestOkHttpClient(
        localDataRepository: com.ub.smartresident.repositories.LocalDataRepository,
        authenticator: Authenticator,
    ): OkHttpClient {
        // Unlike the worker clients, auth handling is passed in as an Authenticator, which OkHttp
        // calls when a response comes back 401 Unauthorized.
        return com.ub.smartresident.backend.HttpClientFactory.restApiOkHttpClient(
            localRepository = localDataRepository,
            authenticator = authenticator
        )
    }

    /**
     * Provides Dagger rest api
     */
    @Provides
    @Named("DaggerRestApi")
    @Singleton
    fun provideRestApi(@Named("RestClient") okHttpClient: OkHttpClient): com.ub.smartresident.backend.api.RestApi {
        // restBaseUrl is evaluated when this singleton is first built; changing the system
        // property afterwards does not move an existing RestApi.
        return Retrofit.Builder()
            .baseUrl(restBaseUrl)
            .baseUrl(restBaseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(com.ub.smartresident.backend.api.RestApi::class.java)

    }

    /**
     * Hilt rest api OkHttp client
     */
    @Provides
    @Named("HiltRestClientVDome")
    @Singleton
    fun provideHiltVDomeRestOkHttpClient(
        localDataRepository: com.ub.smartresident.repositories.LocalDataRepository,
        authenticator: Authenticator,
    ): OkHttpClient {
        // Same setup as RestClient but a distinct singleton, so the unqualified resident RestApi
        // gets its own OkHttpClient instance.
        return com.ub.smartresident.backend.HttpClientFactory.restApiOkHttpClient(
            localRepository = localDataRepository,
            authenticator = authenticator
        )
    }

    /**
     * Provides Hilt rest api
     */
    @Provides
    @Singleton
    fun provideHiltRestVDomeApi(
        @Named("HiltRestClientVDome") okHttpClient: OkHttpClient
    ): com.ub.smartresident.backend.api.RestApi {
        // This is the unqualified resident RestApi, so any injection of it without @Named gets the
        // HiltRestClientVDome client; DaggerRestApi must be asked for by name.
        return Retrofit.Builder()
            .baseUrl(restBaseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(com.ub.smartresident.backend.api.RestApi::class.java)
    }

    /**
     * Dagger file rest api OkHttp client
     */
    @Provides
    @Named("FileRestClient")
    @Singleton
    fun provideFileRestOkHttpClient(
        localDataRepository: com.ub.smartresident.repositories.LocalDataRepository,
        authenticator: Authenticator,
    ): OkHttpClient {
        // Positional arguments here, unlike the named ones in the REST client providers, so their
        // order must match the factory's parameters.
        return com.ub.smartresident.backend.HttpClientFactory.fileRestApiOkHttpClient(
            localDataRepository,
            authenticator
        )
    }

    /**
     * Provides Dagger file rest api
     */
    @Provides
    @Named("DaggerFileRestClient")
    @Singleton
    fun provideFileRestApi(
        @Named("FileRestClient") okHttpClient: OkHttpClient,
    ): com.ub.smartresident.backend.api.FileRestApi {
        // The qualifier DaggerFileRestClient names this API binding, not a client;
        // RepositoryModuleDagger requests FileRestApi under that exact string.
        return Retrofit.Builder()
            .baseUrl(restBaseUrl)
            .baseUrl(restBaseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(com.ub.smartresident.backend.api.FileRestApi::class.java)
    }

    @Provides
    @Named("HiltFileRestClient")
    @Singleton
    fun provideHiltFileOkHttpClient(
        localDataRepository: com.ub.smartresident.repositories.LocalDataRepository,
        authenticator: Authenticator,
    ): OkHttpClient {
        // Feeds only the unqualified resident FileRestApi built just below.
        return com.ub.smartresident.backend.HttpClientFactory.fileRestApiOkHttpClient(
            localDataRepository,
            authenticator
        )
    }

    @Provides
    @Singleton
    fun provideHiltFileRestApi(
        @Named("HiltFileRestClient") okHttpClient: OkHttpClient,
    ): com.ub.smartresident.backend.api.FileRestApi {
        return Retrofit.Builder()
            .baseUrl(restBaseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(com.ub.smartresident.backend.api.FileRestApi::class.java)
    }

    @Provides
    @Singleton
    @Named("HiltRestClient")
    fun provideHiltRestOkHttpClient(
        localDataRepository: com.ub.smartresident.repositories.LocalDataRepository,
        authenticator: Authenticator
    ): OkHttpClient {
        // Within this module, only the unqualified IntercomRestApi uses this client.
        return com.ub.smartresident.backend.HttpClientFactory.restApiOkHttpClient(
            localRepository = localDataRepository,
            authenticator = authenticator
        )
    }

    /**
     * Shares the RestClient client with DaggerRestApi, so intercom calls carry the same
     * Authenticator. No call adapter is added, so IntercomRestApi methods can use only Retrofit's
     * built-in return types, not RxJava ones.
     */
    @Provides
    @Singleton
    @Named("DaggerIntercomRestApi")
    fun provideDaggerIntercomRestApi(
        @Named("RestClient") okHttpClient: OkHttpClient,
    ): IntercomRestApi =
        Retrofit.Builder()
            .baseUrl(intercomBaseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(IntercomRestApi::class.java)


    /**
     * Unqualified IntercomRestApi on the HiltRestClient client, with the same converter and no Rx
     * adapter.
     */
    @Provides
    @Singleton
    fun provideHiltIntercomRestApi(
        @Named("HiltRestClient") okHttpClient: OkHttpClient,
    ): IntercomRestApi =
        Retrofit.Builder()
            .baseUrl(intercomBaseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(IntercomRestApi::class.java)

    /**
     * Both getters call System.getProperty on every access and fall back to the default only when
     * the property is unset. Retrofit rejects a base URL whose path does not end in '/', so an
     * override that adds a path must carry the trailing slash, while a bare host passes.
     */
    companion object {
        /** The system property "rest.baseUrl", when set, points RestApi and FileRestApi at another server (the stand-in). */
        val restBaseUrl: String get() = System.getProperty("rest.baseUrl") ?: "https://resident-rest.homeapp.example"
        /** The system property "intercom.baseUrl", when set, points IntercomRestApi at another server (the stand-in). */
        val intercomBaseUrl: String get() = System.getProperty("intercom.baseUrl") ?: "https://gateway.homeapp.example/"
    }
}
