/*
 * Dagger module that builds the singleton notification settings repository from the system
 * notification manager, the token and UID repositories, the settings API and WorkManager-based
 * work.
 */
package ru.telvolin.push.di

import android.content.Context

import androidx.core.app.NotificationManagerCompat
import androidx.work.WorkManager

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import ru.telvolin.push.data.network.api.NotificationSettingsApi
import ru.telvolin.push.repository.AppInfoUseCase
import ru.telvolin.push.repository.settings.NotificationSettingsRepository
import ru.telvolin.push.repository.settings.NotificationSettingsRepositoryImpl
import ru.telvolin.push.repository.token.TokensRepository
import ru.telvolin.push.repository.uid.UidRepository
import ru.telvolin.push.utils.OneShotWorker
import ru.telvolin.push.utils.PreferencesHelper

@Module
internal class SdkSettingsModule {

    @Singleton
    @Provides
    fun notificationManager(context: Context): NotificationManagerCompat {
        // Scoped once, so the repository and any other consumer share one handle to the system
        // notification service.
        return NotificationManagerCompat.from(context)
    }

    /**
     * Arguments are passed in the constructor's positional order, which differs from the parameter
     * list: uidRepository goes third, right after tokensRepository.
     */
    @Singleton
    @Provides
    fun notificationSettingsRepository(
        notificationManager: NotificationManagerCompat,
        tokensRepository: TokensRepository,
        api: NotificationSettingsApi,
        worker: OneShotWorker,
        appInfoUseCase: AppInfoUseCase,
        preferencesHelper: PreferencesHelper,
        workManager: WorkManager,
        uidRepository: UidRepository
    ): NotificationSettingsRepository = NotificationSettingsRepositoryImpl(
        notificationManager,
        tokensRepository,
        uidRepository,
        api,
        worker,
        appInfoUseCase,
        preferencesHelper,
        workManager
    )
}
