/*
 * Provides the database provider and a notification DAO chosen by the PushOnTop flag.
 */
package ru.telvolin.push.di

import android.content.Context

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import ru.telvolin.push.data.db.DbProvider
import ru.telvolin.push.data.db.DbProviderImpl
import ru.telvolin.push.repeater.domain.repository.NotificationDao
import ru.telvolin.push.repeater.domain.repository.NotificationDaoImpl
import ru.telvolin.push.repeater.domain.repository.NotificationDaoStub
import ru.telvolin.push.sdk.PushSdk

/**
 * Набор зависимостей хранения данных в базе данных.
 */
@Module
internal class SdkDbModule {

    @Provides
    @Singleton
    fun providesDb(context: Context): DbProvider = DbProviderImpl(context)

    /**
     * PushSdk.isPushOnTopEnabled is read once, when the DAO is first requested, and a later change
     * does not replace the singleton.
     */
    @Provides
    @Singleton
    fun providesNotificationDao(dbProvider: DbProvider): NotificationDao =
        if (PushSdk.isPushOnTopEnabled) {
            NotificationDaoImpl(dbProvider)
        } else {
            NotificationDaoStub()
        }
}
