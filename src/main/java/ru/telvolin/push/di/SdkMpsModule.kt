/*
 * Provides the MPS messaging bindings to the Dagger graph. The push_sdk Retrofit yields MpsApi.
 * Together with the UID repository, WorkManager and the mps-qualified preferences, MpsApi builds
 * one MpsRepositoryImpl, which in turn feeds the initializer. The UID repository draws on the app
 * name from PushSdkClient, the same preferences file, UidApi and AccountManager.
 */
package ru.telvolin.push.di

import android.accounts.AccountManager
import android.content.Context
import android.content.SharedPreferences

import androidx.work.WorkManager

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import retrofit2.Retrofit

import ru.telvolin.push.data.network.api.UidApi
import ru.telvolin.push.di.qualifiers.NamedEndPoint
import ru.telvolin.push.mps.data.network.api.MpsApi
import ru.telvolin.push.mps.domain.repository.MpsRepository
import ru.telvolin.push.mps.domain.repository.MpsRepositoryImpl
import ru.telvolin.push.mps.service.core.MpsInitializer
import ru.telvolin.push.mps.service.core.MpsInitializerImpl
import ru.telvolin.push.repository.uid.UidRepository
import ru.telvolin.push.repository.uid.UidRepositoryImpl
import ru.telvolin.push.sdk.PushSdkClient

@Suppress("FunctionOnlyReturningConstant")
@Module
internal class SdkMpsModule {

    @Provides
    @Singleton
    fun providesMpsApi(@NamedEndPoint("push_sdk") retrofit: Retrofit): MpsApi {
        return retrofit.create(MpsApi::class.java)
    }

    @Provides
    @Named("mps")
    @Singleton
    fun providesSharedPreferences(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences("mps.messaging", Context.MODE_PRIVATE)

    @Provides
    @Named("mps")
    @Singleton
    fun providesAppName(pushSdkClient: PushSdkClient) = pushSdkClient.appName

    /**
     * Not a singleton: each injection gets a new MpsInitializerImpl, though all of them share the
     * singleton repository.
     */
    @Provides
    fun providesMpsInitializer(context: Context, mpsRepository: MpsRepository): MpsInitializer =
        MpsInitializerImpl(context.applicationContext, mpsRepository)

    @Provides
    @Singleton
    fun providesMpsRepository(
        uidRepository: UidRepository,
        mpsApi: MpsApi,
        workManager: WorkManager,
        @Named("mps")
        sharedPreferences: SharedPreferences,
    ): MpsRepository {
        return MpsRepositoryImpl(mpsApi, uidRepository, workManager, sharedPreferences)
    }

    @Provides
    @Singleton
    fun providesAccountManager(context: Context): AccountManager = AccountManager.get(context)

    /**
     * The package name comes from the injected Context, next to the app name supplied by
     * PushSdkClient.
     */
    @Provides
    @Singleton
    fun provideUidRepository(
        @Named("mps") appName: String,
        @Named("mps") sharedPreferences: SharedPreferences,
        context: Context,
        uidApi: UidApi,
        accountManager: AccountManager,
    ): UidRepository {
        return UidRepositoryImpl(appName, context.packageName, uidApi, sharedPreferences, accountManager)
    }
}
