/*
 * Provides the SDK client and its logger as singletons.
 */
package ru.telvolin.push.di

import android.content.Context

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.sdk.PushSdkClient
import ru.telvolin.push.sdk.PushSdkClientStub
import ru.telvolin.push.sdk.PushSdkLogger

/**
 * Набор зависимостей для работы с Push SDK Client API.
 */
@Module
internal class SdkClientModule {

    /**
     * Uses PushSdk.client when it is set, otherwise a PushSdkClientStub built on the context, and
     * the choice is fixed on first request.
     */
    @Provides
    @Singleton
    fun pushSdkClient(context: Context): PushSdkClient = PushSdk.client ?: PushSdkClientStub(context)

    /**
     * May be null, and is taken from whichever client was chosen above.
     */
    @Provides
    @Singleton
    fun sdkLogger(pushSdkClient: PushSdkClient): PushSdkLogger? = pushSdkClient.logger
}
