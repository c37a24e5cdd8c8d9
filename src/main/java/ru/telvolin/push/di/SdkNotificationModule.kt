/*
 * Dagger module that wires the push notification pipeline, from platform services (WorkManager and
 * SharedPreferences) up to the notification view. Most bindings are @Singleton, so the component
 * builds them once and every consumer shares them; the last three providers are unscoped and build
 * a new object on each request. Data flows from CallbackApi and AppInfoUseCase into
 * PushCallbackUseCaseImpl, then into NotificationInteractorImpl, which feeds
 * NotificationPresenterImpl, which is in turn handed to PushNotificationImpl.
 */
package ru.telvolin.push.di

import android.content.Context
import android.content.SharedPreferences

import androidx.work.WorkManager

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import ru.telvolin.components.browser.BrowserLauncher
import ru.telvolin.components.browser.BrowserLauncherImpl
import ru.telvolin.push.R
import ru.telvolin.push.data.domain.CommandProcessor
import ru.telvolin.push.data.domain.CommandProcessorImpl
import ru.telvolin.push.data.domain.NotificationInteractor
import ru.telvolin.push.data.domain.NotificationInteractorImpl
import ru.telvolin.push.data.domain.TokensInteractor
import ru.telvolin.push.data.network.api.CallbackApi
import ru.telvolin.push.metrica.PushSdkEventPublisher
import ru.telvolin.push.presentation.notification.handler.PushIntentHandler
import ru.telvolin.push.presentation.notification.handler.PushIntentHandlerImpl
import ru.telvolin.push.presentation.notification.presenter.NotificationContract
import ru.telvolin.push.presentation.notification.presenter.NotificationPresenterImpl
import ru.telvolin.push.presentation.notification.view.PushNotificationImpl
import ru.telvolin.push.repeater.domain.repository.UpdateCacheUseCase
import ru.telvolin.push.repository.AppInfoUseCase
import ru.telvolin.push.repository.AppInfoUseCaseImpl
import ru.telvolin.push.repository.LoadImageUseCase
import ru.telvolin.push.repository.LoadImageUseCaseImpl
import ru.telvolin.push.repository.PushCallbackUseCase
import ru.telvolin.push.repository.PushCallbackUseCaseImpl
import ru.telvolin.push.repository.contacts.ContactsRepository
import ru.telvolin.push.repository.contacts.DecoratePhoneNumberUseCase
import ru.telvolin.push.repository.settings.NotificationSettingsRepository
import ru.telvolin.push.repository.uid.UidRepository
import ru.telvolin.push.sdk.PushSdkClient
import ru.telvolin.push.utils.OneShotWorker
import ru.telvolin.push.utils.image.HttpImageLoader
import ru.telvolin.push.utils.image.ImageLoader
import ru.telvolin.push.utils.image.ResourceImageLoader

@Module
internal class SdkNotificationModule {

    /**
     * Cached once, so PushCallbackUseCaseImpl here and the settings repository in
     * SdkSettingsModule receive the same WorkManager handle.
     */
    @Singleton
    @Provides
    fun providesWorkManager(context: Context): WorkManager {
        return WorkManager.getInstance(context)
    }

    /**
     * Builds the callback use case from the API, WorkManager, OneShotWorker and the shared
     * AppInfoUseCase, passing the arguments in the order they are declared.
     */
    @Singleton
    @Provides
    fun notificationRepository(
        api: CallbackApi,
        workManager: WorkManager,
        oneShotWorker: OneShotWorker,
        appInfoUseCase: AppInfoUseCase
    ): PushCallbackUseCase = PushCallbackUseCaseImpl(
        api,
        workManager,
        oneShotWorker,
        appInfoUseCase
    )

    @Singleton
    @Provides
    fun provideSharedPreferences(context: Context): SharedPreferences {
        val name = context.getString(R.string.file_sdk_preferences)
        return context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    /**
     * Being a singleton, this one instance reaches the callback use case, the interactor and the
     * settings repository alike.
     */
    @Singleton
    @Provides
    fun appInfoUseCase(pushSdkClient: PushSdkClient): AppInfoUseCase {
        return AppInfoUseCaseImpl(pushSdkClient)
    }

    @Singleton
    @Provides
    fun notificationInteractor(
        pushCallbackUseCase: PushCallbackUseCase,
        uidRepository: UidRepository,
        loadImageUseCase: LoadImageUseCase,
        appInfoUseCase: AppInfoUseCase
    ): NotificationInteractor = NotificationInteractorImpl(
        pushCallbackUseCase,
        uidRepository,
        loadImageUseCase,
        appInfoUseCase,
    )

    /**
     * PushIntentHandlerImpl has no dependencies, but it is scoped, so every PushNotificationImpl
     * gets the same handler.
     */
    @Singleton
    @Provides
    fun pushIntentHandler(): PushIntentHandler {
        return PushIntentHandlerImpl()
    }

    @Singleton
    @Provides
    fun browserLauncher(
        context: Context,
    ): BrowserLauncher {
        return BrowserLauncherImpl(context)
    }

    /**
     * The only ImageLoader binding here, so injecting ImageLoader yields HttpImageLoader.
     */
    @Singleton
    @Provides
    fun imageLoader(context: Context): ImageLoader {
        return HttpImageLoader(context)
    }

    @Singleton
    @Provides
    fun loadImageUseCase(
        context: Context,
        imageLoader: ImageLoader
    ): LoadImageUseCase {
        // The injected HTTP loader comes first and a ResourceImageLoader built here comes second,
        // and LoadImageUseCaseImpl receives them in that order. The resource loader has no binding
        // of its own, so it exists only inside this list.
        val imageLoaders = listOf(imageLoader, ResourceImageLoader(context))
        return LoadImageUseCaseImpl(imageLoaders)
    }

    /**
     * Unscoped, so each request builds a new PushNotificationImpl, and with it a new presenter,
     * because the presenter provider is unscoped too.
     */
    @Provides
    fun pushNotification(
        pushSdkClient: PushSdkClient,
        presenter: NotificationContract.NotificationPresenter<NotificationContract.PushNotification>,
        pushIntentHandler: PushIntentHandler
    ): NotificationContract.PushNotification = PushNotificationImpl(
        pushSdkClient,
        presenter,
        pushIntentHandler
    )

    /**
     * Unscoped, so each presenter gets its own CommandProcessorImpl, while the TokensInteractor
     * and settings repository inside it are shared singletons.
     */
    @Provides
    fun commandProcessor(
        pushSdkClient: PushSdkClient,
        tokensInteractor: TokensInteractor,
        notificationSettingsRepository: NotificationSettingsRepository,
    ): CommandProcessor {
        return CommandProcessorImpl(pushSdkClient, tokensInteractor, notificationSettingsRepository)
    }

    /**
     * The UpdateCacheUseCase passed here is either the real implementation or the stub, depending
     * on the flag read in SdkRepeaterModule.
     */
    @Provides
    fun notificationPresenter(
        notificationSettingsRepository: NotificationSettingsRepository,
        interactor: NotificationInteractor,
        contactsRepository: ContactsRepository,
        tokensInteractor: TokensInteractor,
        eventPublisher: PushSdkEventPublisher,
        commandProcessor: CommandProcessor,
        uidRepository: UidRepository,
        updateCacheUseCase: UpdateCacheUseCase,
        decoratePhoneNumberUseCase: DecoratePhoneNumberUseCase,
    ): NotificationContract.NotificationPresenter<NotificationContract.PushNotification> {
        return NotificationPresenterImpl(
            notificationSettingsRepository,
            interactor,
            contactsRepository,
            tokensInteractor,
            eventPublisher,
            commandProcessor,
            uidRepository,
            updateCacheUseCase,
            decoratePhoneNumberUseCase,
        )
    }
}
