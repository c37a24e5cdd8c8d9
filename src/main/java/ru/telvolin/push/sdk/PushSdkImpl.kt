package ru.telvolin.push.sdk

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import javax.inject.Inject
import ru.telvolin.push.BuildConfig
import ru.telvolin.push.data.domain.event.SdkEvent
import ru.telvolin.push.data.model.MessageType
import ru.telvolin.push.data.model.PushHandler
import ru.telvolin.push.di.SdkInjector
import ru.telvolin.push.metrica.PushSdkEventListener
import ru.telvolin.push.metrica.PushSdkEventPublisher
import ru.telvolin.push.presentation.notification.presenter.NotificationContract
import ru.telvolin.push.repository.settings.NotificationSettingsRepository
import ru.telvolin.push.repository.token.TokensRepository
import ru.telvolin.push.repository.uid.UidRepository
import ru.telvolin.push.unc.Unc
import ru.telvolin.push.utils.emulatePushIntent
import ru.telvolin.push.utils.emulateSilentPushIntent
import ru.telvolin.push.utils.extensions.isSdkPush
import ru.telvolin.push.utils.extensions.putPushType
import ru.telvolin.push.utils.extensions.resolvePushType
import ru.telvolin.push.utils.extensions.tryExtractAppCommand
import ru.telvolin.push.utils.extensions.tryExtractSdkCommand

/**
 * Реализация SDK: каждое сообщение и каждый токен уходят событием в [NotificationContract.PushNotification].
 */
internal class PushSdkImpl(private val context: Context) : PushSdk {

    @Inject
    internal lateinit var unc: Unc

    @Inject
    internal lateinit var uidRepository: UidRepository

    @Inject
    internal lateinit var pushNotification: NotificationContract.PushNotification

    @Inject
    internal lateinit var pushSdkEventPublisher: PushSdkEventPublisher

    @Inject
    internal lateinit var notificationSettingsRepository: NotificationSettingsRepository

    @Inject
    internal lateinit var tokensRepository: TokensRepository

    init {
        SdkInjector.inject(this)
        uidRepository.onStorageCreated()
    }

    override val version: String
        get() = BuildConfig.SDK_VERSION

    override fun areNotificationsEnabled(): Boolean =
        notificationSettingsRepository.areSdkNotificationsEnabled

    override fun definePushHandler(messageIntent: Intent): PushHandler = runCatching {
        val extras = messageIntent.extras ?: return PushHandler.Unknown
        extras.tryExtractAppCommand()?.let { return PushHandler.App(it) }
        when {
            extras.tryExtractSdkCommand() != null -> enqueue(Intent(messageIntent), MessageType.Command)
            extras.isSdkPush() -> enqueue(
                Intent(messageIntent).apply { putPushType(extras.resolvePushType(context)) },
                MessageType.Push
            )
            else -> return PushHandler.Unknown
        }
        PushHandler.Sdk
    }.getOrElse { PushHandler.Error(it) }

    @Deprecated(message = "Use definePushHandler", replaceWith = ReplaceWith("definePushHandler"))
    override fun onMessageReceived(messageIntent: Intent): Boolean =
        definePushHandler(messageIntent) == PushHandler.Sdk

    override fun inflateFeed(parent: ViewGroup, extras: Bundle?, onNavigationUpListener: Unc.OnNavigationUpListener?) =
        unc.setup(parent, extras, onNavigationUpListener)

    override fun fetchUnreadCount(slaveId: String?, callback: PushSdk.UnreadCountCallback) {
        // The count is asked by the feed itself; without it the SDK has no count to give.
        Result.failure<Int>(UnsupportedOperationException("Unread count is only shown inside the feed"))
            .runCallbackSafely(callback)
    }

    @Deprecated(message = "Deprecated in SDK",
        replaceWith = ReplaceWith("fetchUnreadCount(slaveId, callback)")
    )
    override fun fetchUnreadCount(callback: PushSdk.UnreadCountCallback) = fetchUnreadCount(null, callback)

    override fun isFeatureSupported(feature: PushSdkFeature): Boolean = when (feature) {
        PushSdkFeature.FCM, PushSdkFeature.UNC -> true
        PushSdkFeature.MPS -> PushSdk.isMpsEnabled
        PushSdkFeature.HMS -> PushSdk.isHmsEnabled
    }

    override fun emulatePush(withVideo: Boolean) {
        definePushHandler(emulatePushIntent(withVideo))
    }

    override fun emulateSilentPush() {
        definePushHandler(emulateSilentPushIntent())
    }

    override fun onNewMpsToken(mpsToken: String) =
        enqueue(Intent().putExtra(MessageType.KEY_MPS_TOKEN, mpsToken), MessageType.MpsToken)

    override fun onNewFirebaseToken(fcmToken: String) =
        enqueue(Intent().putExtra(MessageType.KEY_FCM_TOKEN, fcmToken), MessageType.FcmToken)

    override fun onTokensReady() {
        tokensRepository.get()?.let { PushSdk.log("Tokens are ready for '${it.clientAppName}'") }
        notificationSettingsRepository.uploadSettings()
    }

    override fun onUserLogin(idToken: String) =
        enqueue(Intent().putExtra(MessageType.KEY_ID_TOKEN, idToken), MessageType.Login)

    override fun onUserLogout() = enqueue(Intent(), MessageType.Logout)

    override fun setAnalyticsEventListener(pushSdkEventListener: PushSdkEventListener) =
        pushSdkEventPublisher.setListener(pushSdkEventListener)

    private fun enqueue(intent: Intent, messageType: MessageType) {
        intent.putExtra(MessageType.KEY, messageType)
        pushNotification.enqueueEvent(SdkEvent.Next(intent))
    }
}
