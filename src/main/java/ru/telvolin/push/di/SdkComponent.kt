/*
 * Declares the root Dagger component that joins the SDK's fourteen modules into one singleton
 * graph. Workers, receivers, activities, a fragment and PushSdkImpl get their injected fields only
 * after calling the matching inject method. The NSPK, browser and UNC windows instead build
 * subcomponents through the builder methods, and those subcomponents can use this graph's
 * singletons. The graph comes from Builder, which binds the Context that providers in the client
 * and database modules take as a dependency.
 */
package ru.telvolin.push.di

import android.content.Context

import dagger.BindsInstance
import dagger.Component

import javax.inject.Singleton

import ru.telvolin.push.data.domain.receivers.OnNotificationClearedReceiver
import ru.telvolin.push.data.domain.workers.NotificationSettingsWorker
import ru.telvolin.push.data.domain.workers.PushCallbackWorker
import ru.telvolin.push.data.domain.workers.TokensWorker
import ru.telvolin.push.mps.domain.interactors.workers.OneTimeAckMessagesWorker
import ru.telvolin.push.mps.domain.interactors.workers.OneTimeInitializerWorker
import ru.telvolin.push.mps.domain.interactors.workers.PeriodicMpsMessagesWorker
import ru.telvolin.push.mps.service.core.MpsMessaging
import ru.telvolin.push.nspk.presentation.NspkChooserFragment
import ru.telvolin.push.player.SdkPlayerActivity
import ru.telvolin.push.presentation.payment.PaymentActivity
import ru.telvolin.push.presentation.relay.RelayActivity
import ru.telvolin.push.repeater.domain.receivers.AlarmSignalReceiver
import ru.telvolin.push.repeater.domain.receivers.ScreenOnReceiver
import ru.telvolin.push.repeater.domain.workers.OnTopPeriodicWorker
import ru.telvolin.push.sdk.PushSdkImpl
import ru.telvolin.push.unc.di.UncSubComponent
import ru.telvolin.push.unc.presentation.UncActivity

/**
 * This Singleton is the scope that every Singleton provider in the listed modules attaches to, so
 * one component instance holds one copy of each.
 */
@Singleton
@Component(
    modules = [
        SdkApiModule::class,
        SdkNetworkModule::class,
        SdkNotificationModule::class,
        SdkClientModule::class,
        SdkTokensModule::class,
        SdkSettingsModule::class,
        SdkAnalyticsModule::class,
        SdkPresenterModule::class,
        SdkMpsModule::class,
        SdkUncModule::class,
        SdkContactsModule::class,
        SdkUseCaseModule::class,
        SdkDbModule::class,
        SdkRepeaterModule::class
    ]
)
internal interface SdkComponent {

    /**
     * Members injection fills the Inject fields of an object that the system creates, since Dagger
     * cannot construct it itself.
     */
    fun inject(receiver: OnNotificationClearedReceiver)

    fun inject(notificationSettingsWorker: NotificationSettingsWorker)

    fun inject(pushCallbackWorker: PushCallbackWorker)

    fun inject(tokensWorker: TokensWorker)

    fun inject(oneTimeAckMessagesWorker: OneTimeAckMessagesWorker)

    fun inject(oneTimeInitializerWorker: OneTimeInitializerWorker)

    fun inject(periodicMpsMessagesWorker: PeriodicMpsMessagesWorker)

    fun inject(mpsMessaging: MpsMessaging)

    fun inject(fragment: NspkChooserFragment)

    fun inject(activity: SdkPlayerActivity)

    fun inject(activity: PaymentActivity)

    fun inject(activity: RelayActivity)

    fun inject(receiver: AlarmSignalReceiver)

    fun inject(receiver: ScreenOnReceiver)

    fun inject(nTopPeriodicWorker: OnTopPeriodicWorker)

    fun inject(pushSdkImpl: PushSdkImpl)

    /**
     * Внедрить зависимости в [UncActivity].
     *
     * [activity] - экземпляр окна.
     */
    fun inject(activity: UncActivity)

    /**
     * Получить строитель сабкомпонента [NspkSubComponent].
     */
    fun nspkSubComponentBuilder(): NspkSubComponent.Builder

    /**
     * Получить строитель сабкомпонента [BrowserSubComponent].
     */
    fun browserSubComponentBuilder(): BrowserSubComponent.Builder

    /**
     * Получить строитель сабкомпонента [UncSubComponent].
     */
    fun uncSubComponentBuilder(): UncSubComponent.Builder

    /**
     * Строитель компонента [SdkComponent].
     */
    @Component.Builder
    interface Builder {

        /**
         * Указать контекст. Если контекст не задан, возникнет исключение [IllegalStateException]
         */
        fun withContext(@BindsInstance context: Context): Builder

        /**
         * Each call makes a separate graph whose Singleton instances are not shared with graphs
         * from other calls.
         */
        fun build(): SdkComponent
    }
}
