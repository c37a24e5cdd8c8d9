/*
 * Wires the push SDK as a chain of singletons. The logger goes into PushSdkClientImpl together
 * with the application context and both data repositories, and that client is passed to
 * PushSdk.create. Because every step is @Singleton, the SDK, its client and the logger are each
 * created once and shared.
 */
package com.ub.smartresident.di.modules

import android.content.Context

import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.repositories.RemoteDataRepository
import com.ub.smartresident.utils.notifications.PushSdkClientImpl

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.sdk.PushSdkClient
import ru.telvolin.push.sdk.PushSdkLogger

@Module
class PushSdkModule {

    @Singleton
    @Provides
    fun pushSdkClient(
        @ApplicationContext context: Context,
        localRepository: LocalDataRepository,
        remoteRepository: RemoteDataRepository,
        pushSdkLogger: PushSdkLogger
    ): PushSdkClient {
        return PushSdkClientImpl(
            context,
            localRepository,
            remoteRepository,
            pushSdkLogger
        )
    }

    @Singleton
    @Provides
    fun pushSdk(client: PushSdkClient): PushSdk {
        // Needs the PushSdkClient binding above, so requesting PushSdk first builds the client
        // and, through it, the logger.
        return PushSdk.create(client)
    }

    @Singleton
    @Provides
    fun pushLogger(): PushSdkLogger {
        return PushLoggerImpl()
    }

}
