/*
 * Provides the data repositories, most in two variants: an unqualified one and one under a
 * qualifier declared at the bottom, each backed by differently qualified API bindings. The local,
 * auth and remote repositories wrap the application context or the Retrofit APIs. The intercom and
 * user repositories sit on Preferences, and intercom also uses an IntercomRestApi and the
 * WidgetManager. Every provider is @Singleton per binding key, so a qualified and an unqualified
 * variant are two separate objects even when built identically.
 */
package com.ub.smartresident.di.modules

import android.content.Context

import com.ub.smartresident.backend.api.AuthApi
import com.ub.smartresident.backend.api.AuthApiGateway
import com.ub.smartresident.backend.api.FileRestApi
import com.ub.smartresident.backend.api.IntercomRestApi
import com.ub.smartresident.backend.api.RestApi
import com.ub.smartresident.repositories.AuthDataRepository
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.repositories.RemoteDataRepository
import com.ub.smartresident.repositories.intercom.IntercomRepository
import com.ub.smartresident.repositories.intercom.IntercomRepositoryImpl
import com.ub.smartresident.repositories.user.UserRepository
import com.ub.smartresident.repositories.user.UserRepositoryImpl
import com.ub.smartresident.utils.preferences.Preferences
import com.ub.smartresident.widget.utils.manager.WidgetManager

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Named
import javax.inject.Qualifier
import javax.inject.Singleton

@Module
class RepositoryModule {

    @Provides
    @Singleton
    fun provideLocalDataRepository(
        @ApplicationContext context: Context
    ): LocalDataRepository {
        return LocalDataRepository(context)
    }

    /**
     * Built exactly like the unqualified one, but as a second instance over the same context, so
     * anything one instance holds in memory is not visible through the other.
     */
    @HiltLocalRepository
    @Provides
    @Singleton
    fun provideHiltLocalDataRepository(
        @ApplicationContext context: Context
    ): LocalDataRepository {
        return LocalDataRepository(context)
    }

    @Provides
    @Singleton
    fun provideAuthDataRepository(
        restApi: AuthApi
    ): AuthDataRepository {
        return AuthDataRepository(restApi)
    }

    /**
     * Differs from the unqualified AuthDataRepository only in taking the AuthApi named
     * "HiltAuthApi".
     */
    @HiltAuthDataRepository
    @Provides
    @Singleton
    fun provideHiltAuthDataRepository(
        @Named("HiltAuthApi") restApi: AuthApi
    ): AuthDataRepository {
        return AuthDataRepository(restApi)
    }

    @Provides
    @Singleton
    fun provideHiltRemoteDataRepository(
        restApi: RestApi,
        fileRestApi: FileRestApi,
        localDataRepository: LocalDataRepository,
        intercomRestApi: IntercomRestApi,
        authApiGateway: AuthApiGateway
    ): RemoteDataRepository {
        // The constructor takes intercomRestApi third and localDataRepository fourth, the reverse
        // of this method's parameter order; keep that order when adding arguments.
        return RemoteDataRepository(
            restApi,
            fileRestApi,
            intercomRestApi,
            localDataRepository,
            authApiGateway
        )
    }

    /**
     * Identical construction to provideHiltRemoteDataRepository, except RestApi and FileRestApi
     * come from the "DaggerRestApi" and "DaggerFileRestClient" qualifiers. The Hilt root binds
     * neither, so this one is kept apart by HiltRemoteRepository.
     */
    @HiltRemoteRepository
    @Provides
    @Singleton
    fun provideRemoteDataRepository(
        @Named("DaggerRestApi") restApi: RestApi,
        @Named("DaggerFileRestClient") fileRestApi: FileRestApi,
        localDataRepository: LocalDataRepository,
        intercomRestApi: IntercomRestApi,
        authApiGateway: AuthApiGateway
    ): RemoteDataRepository {
        return RemoteDataRepository(
            restApi,
            fileRestApi,
            intercomRestApi,
            localDataRepository,
            authApiGateway
        )
    }

    /**
     * The unqualified IntercomRestApi injected here is the one built over the "HiltRestClient"
     * client in HiltRestModule.
     */
    @Provides
    @Singleton
    fun provideIntercomRepository(
        preferences: Preferences,
        domofonRestApi: IntercomRestApi,
        widgetManager: WidgetManager
    ): IntercomRepository =
        IntercomRepositoryImpl(preferences, domofonRestApi, widgetManager)

    @Provides
    @Singleton
    fun provideUserRepository(
        preferences: Preferences
    ): UserRepository =
        UserRepositoryImpl(preferences)

    /**
     * Same construction as provideIntercomRepository, but it uses the "DaggerIntercomRestApi"
     * instance, which runs over the "RestClient" client.
     */
    @DaggerIntercomRepository
    @Provides
    @Singleton
    fun provideDaggerIntercomRepository(
        preferences: Preferences,
        @Named("DaggerIntercomRestApi") intercomRestApi: IntercomRestApi,
        widgetManager: WidgetManager
    ): IntercomRepository =
        IntercomRepositoryImpl(preferences, intercomRestApi, widgetManager)

    /**
     * These qualifiers use BINARY retention so Dagger can read them from compiled classes; each
     * one selects a separate singleton of its repository type.
     */
    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    internal annotation class HiltAuthDataRepository

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    internal annotation class HiltRemoteRepository

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    internal annotation class HiltLocalRepository

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    internal annotation class DaggerIntercomRepository

}
