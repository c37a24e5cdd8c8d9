/*
 * Provides singleton repositories for two parallel API stacks, the worker package and the resident
 * package, whose classes share simple names and are told apart by full package paths. Each
 * repository takes its API interfaces from RestModule; the resident remote and intercom
 * repositories ask for them by @Named strings, which must match the ones RestModule binds or the
 * graph fails to compile. The module also adds two cloud messaging agents to a qualified
 * multibound set and supplies an IO dispatcher under the same qualifier. @DisableInstallInCheck
 * lets it sit outside Hilt's component installation so it can be included by hand.
 */
package com.ub.smartresident.di.modules

import android.content.Context
import com.ub.smartresident.backend.api.AuthApiGateway
import com.ub.smartresident.backend.api.IntercomRestApi
import com.ub.smartresident.repositories.intercom.IntercomRepository
import com.ub.smartresident.repositories.intercom.IntercomRepositoryImpl
import com.ub.smartresident.utils.notifications.CloudMessaging
import com.ub.smartresident.utils.notifications.CloudMessagingAgent
import com.ub.smartresident.utils.notifications.IntercomCloudMessagingAgent
import com.ub.smartresident.utils.notifications.ResidentCloudMessagingAgent
import com.ub.smartresident.utils.preferences.Preferences
import com.ub.smartresident.widget.utils.manager.WidgetManager
import com.ub.smartresidentworker.backend.api.AuthApi
import com.ub.smartresidentworker.backend.api.FileRestApi
import com.ub.smartresidentworker.backend.api.RestApi
import com.ub.smartresidentworker.repositories.AuthDataRepository
import com.ub.smartresidentworker.repositories.LocalDataRepository
import com.ub.smartresidentworker.repositories.RemoteDataRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck
import dagger.multibindings.ElementsIntoSet
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Suppress("unused")
@Module
@DisableInstallInCheck
class RepositoryModuleDagger {

    /**
     * One worker LocalDataRepository per component; RestModule's worker OkHttp clients receive
     * this same instance.
     */
    @Provides
    @Singleton
    fun provideWorkerLocalDataRepository(context: Context): LocalDataRepository = LocalDataRepository(context)
    @Provides
    @Singleton
    fun provideWorkerAuthDataRepository(restApi: AuthApi): AuthDataRepository = AuthDataRepository(restApi)
    /**
     * Takes the unqualified worker RestApi and FileRestApi that RestModule builds on the
     * WorkerRestClient and WorkerFileRestClient clients.
     */
    @Provides
    @Singleton
    fun provideWorkerRemoteDataRepository(
        restApi: RestApi,
        fileRestApi: FileRestApi,
    ): RemoteDataRepository = RemoteDataRepository(restApi, fileRestApi)

    /**
     * Fully qualified because a worker LocalDataRepository with the same simple name is also bound
     * in this module; this resident one also feeds RestModule's resident OkHttp clients.
     */
    @Provides
    @Singleton
    fun provideLocalDataRepository(context: Context): com.ub.smartresident.repositories.LocalDataRepository =
        com.ub.smartresident.repositories.LocalDataRepository(context)
    @Provides
    @Singleton
    fun provideAuthDataRepository(
        restApi: com.ub.smartresident.backend.api.AuthApi
    ): com.ub.smartresident.repositories.AuthDataRepository =
        com.ub.smartresident.repositories.AuthDataRepository(restApi)
    /**
     * The constructor order differs from the parameter order: the intercom API is passed third and
     * the local repository fourth.
     */
    @Provides
    @Singleton
    fun provideRemoteDataRepository(
        @Named("DaggerRestApi") restApi: com.ub.smartresident.backend.api.RestApi,
        @Named("DaggerFileRestClient") fileRestApi: com.ub.smartresident.backend.api.FileRestApi,
        localDataRepository: com.ub.smartresident.repositories.LocalDataRepository,
        @Named("DaggerIntercomRestApi") intercomRestApi: IntercomRestApi,
        authApiGateway: AuthApiGateway,
    ): com.ub.smartresident.repositories.RemoteDataRepository = com.ub.smartresident.repositories.RemoteDataRepository(
        restApi,
        fileRestApi,
        intercomRestApi,
        localDataRepository,
        authApiGateway
    )

    /**
     * Uses the intercom API built on the RestClient client, not the unqualified IntercomRestApi.
     */
    @Provides
    @Singleton
    fun provideDaggerIntercomRepository(
        preferences: Preferences,
        @Named("DaggerIntercomRestApi") intercomRestApi: IntercomRestApi,
        widgetManager: WidgetManager
    ): IntercomRepository =
        IntercomRepositoryImpl(preferences, intercomRestApi, widgetManager)

    @CloudMessaging
    @Provides
    @ElementsIntoSet
    fun cloudMessagingObserver(
        residentCloudMessaging: ResidentCloudMessagingAgent,
        intercomCloudMessaging: IntercomCloudMessagingAgent,
    ): Set<CloudMessagingAgent> {
        return setOf(residentCloudMessaging, intercomCloudMessaging)
    }

    /**
     * CloudMessaging CoroutineDispatcher dependency
     */
    @CloudMessaging
    @Provides
    fun dispatcher(): CoroutineDispatcher {
        // Dispatchers.IO is a process-wide shared dispatcher, so returning it unscoped still hands
        // out the same object every time.
        return Dispatchers.IO
    }
}
