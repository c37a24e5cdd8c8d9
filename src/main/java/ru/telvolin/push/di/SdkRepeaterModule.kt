/*
 * Dagger module for the notification repeater. It supplies the repeater itself and picks real or
 * stub implementations of the move-to-top and cache-update use cases from
 * PushSdk.isPushOnTopEnabled. These are singletons, so the flag is read once per use case, at
 * first injection, and changing it later does not swap the implementation.
 */
package ru.telvolin.push.di

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import ru.telvolin.push.presentation.notification.presenter.NotificationContract
import ru.telvolin.push.repeater.NotificationRepeater
import ru.telvolin.push.repeater.domain.repository.MoveToTopUseCase
import ru.telvolin.push.repeater.domain.repository.MoveToTopUseCaseImpl
import ru.telvolin.push.repeater.domain.repository.MoveToTopUseCaseStub
import ru.telvolin.push.repeater.domain.repository.NotificationDao
import ru.telvolin.push.repeater.domain.repository.UpdateCacheUseCase
import ru.telvolin.push.repeater.domain.repository.UpdateCacheUseCaseImpl
import ru.telvolin.push.repeater.domain.repository.UpdateCacheUseCaseStub
import ru.telvolin.push.sdk.PushSdk

@Module
internal class SdkRepeaterModule {

    @Singleton
    @Provides
    fun providesMoveToTopUseCase(repeater: NotificationRepeater, dao: NotificationDao): MoveToTopUseCase {
        // When the flag is off, a stub is returned, and the repeater and DAO that Dagger already
        // built for the call go unused.
        return if (PushSdk.isPushOnTopEnabled) {
            MoveToTopUseCaseImpl(repeater, dao)
        } else {
            MoveToTopUseCaseStub()
        }
    }

    @Singleton
    @Provides
    fun providesUpdateCacheUseCase(dao: NotificationDao): UpdateCacheUseCase {
        return if (PushSdk.isPushOnTopEnabled) {
            UpdateCacheUseCaseImpl(dao)
        } else {
            UpdateCacheUseCaseStub()
        }
    }

    @Singleton
    @Provides
    fun providesNotificationRepeater(
        pushNotification: NotificationContract.PushNotification,
    ): NotificationRepeater {
        // The repeater keeps the PushNotification it was built with; because that binding is
        // unscoped, this is an instance of its own.
        return NotificationRepeater(pushNotification)
    }
}
