/*
 * Dagger module that creates the UncClient from PushSdkClient, wraps it with Unc.create and
 * exposes the process lifecycle owner, all as singletons.
 */
package ru.telvolin.push.di

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import ru.telvolin.push.sdk.PushSdkClient
import ru.telvolin.push.unc.Unc
import ru.telvolin.push.unc.UncClient
import ru.telvolin.push.unc.UncClientImpl

@Module
internal class SdkUncModule {

    @Singleton
    @Provides
    fun providesUnc(uncClient: UncClient): Unc {
        return Unc.create(uncClient)
    }

    @Singleton
    @Provides
    fun providesUncClient(pushSdkClient: PushSdkClient): UncClient {
        return UncClientImpl(pushSdkClient)
    }

    /**
     * Bound as a plain LifecycleOwner, so any unqualified LifecycleOwner injected from this graph
     * is the process-wide one, not an Activity or Fragment.
     */
    @Singleton
    @Provides
    fun providesProcessLifecycleOwner(): LifecycleOwner = ProcessLifecycleOwner.get()
}
