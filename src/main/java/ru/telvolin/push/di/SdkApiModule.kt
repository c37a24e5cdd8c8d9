/*
 * Creates each network API interface as a singleton from the one Retrofit qualified by
 * NamedEndPoint("push_sdk"), so all four share its base URL, client and converters.
 */
package ru.telvolin.push.di

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit

import ru.telvolin.push.data.network.api.CallbackApi
import ru.telvolin.push.data.network.api.NotificationSettingsApi
import ru.telvolin.push.data.network.api.TokensBundleApi
import ru.telvolin.push.data.network.api.UidApi
import ru.telvolin.push.di.qualifiers.NamedEndPoint

/**
 * Набор зависимостей для работы с api.
 */
@Module
internal class SdkApiModule {

    companion object {
        const val VERSION_SUFFIX = "a"
    }

    /**
     * Retrofit.create builds a proxy for the interface, and Singleton makes this happen only once
     * per component.
     */
    @Provides
    @Singleton
    fun providesCallbackApi(@NamedEndPoint("push_sdk") retrofit: Retrofit): CallbackApi =
        retrofit.create(CallbackApi::class.java)

    @Provides
    @Singleton
    fun providesNotificationSettingsApi(@NamedEndPoint("push_sdk") retrofit: Retrofit): NotificationSettingsApi =
        retrofit.create(NotificationSettingsApi::class.java)

    @Provides
    @Singleton
    fun providesTokensBundleApi(@NamedEndPoint("push_sdk") retrofit: Retrofit): TokensBundleApi =
        retrofit.create(TokensBundleApi::class.java)

    @Provides
    @Singleton
    fun providesUidApi(@NamedEndPoint("push_sdk") retrofit: Retrofit): UidApi =
        retrofit.create(UidApi::class.java)
}
