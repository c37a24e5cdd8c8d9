/*
 * Holds the SDK's Dagger graph in process-wide mutable fields and injects the SDK's activities,
 * receivers, workers and views. setupSdkComponent must run first. It builds the root component
 * from the application context and signals readiness through a replaying flow. The browser, NSPK
 * and UNC subcomponents are then built from that root, each given a ViewModelStoreOwner. Each
 * inject overload forwards through a safe call to the root or to one subcomponent. If that
 * component is not built yet, the target is left uninjected and the call returns null.
 */
package ru.telvolin.push.di

import android.content.Context

import androidx.lifecycle.ViewModelStoreOwner

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

import ru.telvolin.push.data.domain.receivers.OnNotificationClearedReceiver
import ru.telvolin.push.data.domain.workers.NotificationSettingsWorker
import ru.telvolin.push.data.domain.workers.PushCallbackWorker
import ru.telvolin.push.data.domain.workers.TokensWorker
import ru.telvolin.push.mps.domain.interactors.workers.OneTimeAckMessagesWorker
import ru.telvolin.push.mps.domain.interactors.workers.OneTimeInitializerWorker
import ru.telvolin.push.mps.domain.interactors.workers.PeriodicMpsMessagesWorker
import ru.telvolin.push.mps.service.core.MpsMessaging
import ru.telvolin.push.nspk.presentation.NspkActivity
import ru.telvolin.push.nspk.presentation.NspkChooserFragment
import ru.telvolin.push.player.SdkPlayerActivity
import ru.telvolin.push.presentation.browser.SdkWebActivity
import ru.telvolin.push.presentation.payment.PaymentActivity
import ru.telvolin.push.presentation.relay.RelayActivity
import ru.telvolin.push.repeater.domain.receivers.AlarmSignalReceiver
import ru.telvolin.push.repeater.domain.receivers.ScreenOnReceiver
import ru.telvolin.push.repeater.domain.workers.OnTopPeriodicWorker
import ru.telvolin.push.sdk.PushSdkImpl
import ru.telvolin.push.unc.UncImpl
import ru.telvolin.push.unc.di.UncSubComponent
import ru.telvolin.push.unc.presentation.UncActivity
import ru.telvolin.push.unc.presentation.ui.main.UncWebView
import ru.telvolin.push.unc.presentation.ui.skeleton.SkeletonWebView

internal object SdkInjector {

    /**
     * Null until setupSdkComponent runs. A later call replaces it, but subcomponents built from
     * the earlier root stay in place until their own setup runs again.
     */
    private var sdkComponent: SdkComponent? = null
    private var browserSubComponent: BrowserSubComponent? = null
    private var nspkSubComponent: NspkSubComponent? = null
    private var uncSubComponent: UncSubComponent? = null

    /**
     * Replay of one with DROP_OLDEST means tryEmit never fails for lack of buffer space. A
     * collector that subscribes after setup still receives the last Unit at once.
     */
    private val isReady = MutableSharedFlow<Unit>(1, 0, BufferOverflow.DROP_OLDEST)

    /* setup components */

    fun setupSdkComponent(context: Context) {
        // The application context is passed on whatever context the caller hands in, so the root
        // component does not hold an Activity.
        sdkComponent = DaggerSdkComponent
            .builder()
            .withContext(context.applicationContext)
            .build()
        // Возможно, нам стоит учесть возвращаемый результат?
        isReady.tryEmit(Unit)
    }

    /**
     * If setupSdkComponent has not run, the safe calls yield null, and any previous browser
     * subcomponent is overwritten with null.
     */
    fun setupBrowserComponent(viewModelStoreOwner: ViewModelStoreOwner) {
        browserSubComponent = sdkComponent
            ?.browserSubComponentBuilder()
            ?.withViewModelStoreOwner(viewModelStoreOwner)
            ?.build()
    }

    /**
     * Same pattern as setupBrowserComponent: the builder gets the owner, and a missing root leaves
     * this field null.
     */
    fun setupNspkComponent(viewModelStoreOwner: ViewModelStoreOwner) {
        nspkSubComponent = sdkComponent
            ?.nspkSubComponentBuilder()
            ?.withViewModelStoreOwner(viewModelStoreOwner)
            ?.build()
    }

    fun setupUncComponent(viewModelStoreOwner: ViewModelStoreOwner) {
        uncSubComponent = sdkComponent
            ?.uncSubComponentBuilder()
            ?.withViewModelStoreOwner(viewModelStoreOwner)
            ?.build()
    }

    /* inject collection */

    fun inject(receiver: OnNotificationClearedReceiver) =
        sdkComponent?.inject(receiver)

    /**
     * Routed to the NSPK subcomponent, so setupNspkComponent must have run first.
     * NspkChooserFragment below goes to the root component instead.
     */
    fun inject(activity: NspkActivity) =
        nspkSubComponent?.inject(activity)

    fun inject(fragment: NspkChooserFragment) =
        sdkComponent?.inject(fragment)

    fun inject(activity: SdkPlayerActivity) =
        sdkComponent?.inject(activity)

    /**
     * Needs setupBrowserComponent beforehand; otherwise the activity is not injected.
     */
    fun inject(activity: SdkWebActivity) =
        browserSubComponent?.inject(activity)

    fun inject(activity: PaymentActivity) =
        sdkComponent?.inject(activity)

    fun inject(activity: RelayActivity) =
        sdkComponent?.inject(activity)

    fun inject(receiver: AlarmSignalReceiver) =
        sdkComponent?.inject(receiver)

    fun inject(receiver: ScreenOnReceiver) =
        sdkComponent?.inject(receiver)

    fun inject(worker: OnTopPeriodicWorker) =
        sdkComponent?.inject(worker)

    fun inject(pushSdkImpl: PushSdkImpl) =
        sdkComponent?.inject(pushSdkImpl)

    /**
     * UncImpl, UncWebView and SkeletonWebView depend on setupUncComponent, while UncActivity is
     * injected from the root component.
     */
    fun inject(uncImpl: UncImpl) =
        uncSubComponent?.inject(uncImpl)

    fun inject(activity: UncActivity) =
        sdkComponent?.inject(activity)

    fun inject(view: UncWebView) =
        uncSubComponent?.inject(view)

    fun inject(view: SkeletonWebView) =
        uncSubComponent?.inject(view)

    fun inject(worker: NotificationSettingsWorker) =
        sdkComponent?.inject(worker)

    fun inject(worker: PushCallbackWorker) =
        sdkComponent?.inject(worker)

    fun inject(worker: TokensWorker) =
        sdkComponent?.inject(worker)

    fun inject(worker: OneTimeAckMessagesWorker) =
        sdkComponent?.inject(worker)

    fun inject(worker: OneTimeInitializerWorker) =
        sdkComponent?.inject(worker)

    fun inject(worker: PeriodicMpsMessagesWorker) =
        sdkComponent?.inject(worker)

    fun inject(mpsMessaging: MpsMessaging) =
        sdkComponent?.inject(mpsMessaging)

    /**
     * Returns the flow itself so callers can await creation of the root component. Because the
     * flow is mutable, any holder can also emit into it.
     */
    fun isReady(): MutableSharedFlow<Unit> = isReady
}
