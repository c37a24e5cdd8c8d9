package ru.telvolin.support_chat

import android.content.Context
import java.lang.ref.WeakReference
import ru.telvolin.support_chat.publicapi.AppVersion
import ru.telvolin.support_chat.publicapi.AppealsStyleConfigProvider
import ru.telvolin.support_chat.publicapi.EventId
import ru.telvolin.support_chat.publicapi.ExperimentId
import ru.telvolin.support_chat.publicapi.FaqUrl
import ru.telvolin.support_chat.publicapi.HostSupportConfig
import ru.telvolin.support_chat.publicapi.PhoneNumberItem
import ru.telvolin.support_chat.publicapi.Referrer
import ru.telvolin.support_chat.publicapi.SlaveId
import ru.telvolin.support_chat.publicapi.UserMessage
import ru.telvolin.support_chat.publicapi.UserNickname
import ru.telvolin.support_chat.publicapi.id.UserId
import ru.telvolin.support_chat.publicapi.interfaces.ChatAvailableListener
import ru.telvolin.support_chat.publicapi.interfaces.ChatCustomizer
import ru.telvolin.support_chat.publicapi.interfaces.ChatIdTokenProvider
import ru.telvolin.support_chat.publicapi.interfaces.ChatReloginHandler
import ru.telvolin.support_chat.publicapi.interfaces.DeeplinkHandler
import ru.telvolin.support_chat.publicapi.interfaces.FaqUrlProvider
import ru.telvolin.support_chat.publicapi.interfaces.InitialScreenItem
import ru.telvolin.support_chat.publicapi.interfaces.PermissionHandler
import ru.telvolin.support_chat.publicapi.interfaces.SupportMetricaEventHandler
import ru.telvolin.support_chat.publicapi.interfaces.TrustedCertificates
import ru.telvolin.support_chat.publicapi.interfaces.UserLogDataSource
import ru.telvolin.support_chat.publicapi.settings.ChatDebugSettings
import ru.telvolin.support_chat.publicapi.settings.ChatUrl

/**
 * Everything SupportSdk.Setup was given, as init() hands it to the SDK's registry.
 * Boxed getters let the Java suppliers (AppVersionGetter, SlaveIdGetter, ...) read its value classes.
 */
@OptIn(ExperimentalStdlibApi::class)
@JvmExposeBoxed
internal class ChatConfig(
    val appContext: WeakReference<Context>,
    val userId: UserId,
    val idTokenProvider: ChatIdTokenProvider,
    val productId: ProductId,
    val chatDebugSettings: ChatDebugSettings?,
    val chatCustomizer: ChatCustomizer?,
    val metricaEventHandler: SupportMetricaEventHandler?,
    val deeplinkHandler: DeeplinkHandler?,
    val permissionHandler: PermissionHandler?,
    val reloginHandler: ChatReloginHandler?,
    val chatAvailableListener: ChatAvailableListener?,
    val logger: ChatLoggerAdapter?,
    val userLogCollector: UserLogDataSource?,
    val appVersion: AppVersion?,
    val chatUrl: ChatUrl?,
    val faqUrl: FaqUrl,
    val slaveId: SlaveId?,
    val userNickname: UserNickname?,
    val userMessage: UserMessage?,
    val userEventMessage: UserEventHolder,
    val referrer: Referrer?,
    val eventId: EventId?,
    val experimentId: ExperimentId?,
    val initialScreenItem: InitialScreenItem?,
    val supportConfig: HostSupportConfig?,
    val supportPhoneNumbers: List<PhoneNumberItem>,
    val faqUrlProvider: FaqUrlProvider?,
    val appealsStyleConfigProvider: AppealsStyleConfigProvider?,
    val trustedCertificates: TrustedCertificates?
)
