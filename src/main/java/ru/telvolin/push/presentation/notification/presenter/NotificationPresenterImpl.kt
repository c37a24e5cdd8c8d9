/*
 * Turns push-related intents into actions. Push bundles are parsed and each recognized kind is
 * handed to the attached view for rendering. Delivery callbacks and analytics events are recorded
 * only for original pushes. Embedded commands are run, and token, login and logout messages are
 * stored locally and then uploaded. Each upload path checks PushSdk.useRemoteWorker and calls the
 * remote-worker variant of the interactor or repository method when it is set, otherwise the
 * direct one. processNotificationInTermsAction returns the parsed push, so the caller keeps the
 * result for later steps.
 */
package ru.telvolin.push.presentation.notification.presenter

import android.content.Intent
import android.os.Build
import android.os.Bundle
import ru.telvolin.push.data.domain.CommandProcessor
import ru.telvolin.push.data.domain.NotificationInteractor
import ru.telvolin.push.data.domain.ParsedPush
import ru.telvolin.push.data.domain.TokensInteractor
import ru.telvolin.push.data.model.MessageType
import ru.telvolin.push.data.model.Platform
import ru.telvolin.push.data.model.PlatformToken
import ru.telvolin.push.data.model.TokensBundle.Companion.formatted
import ru.telvolin.push.metrica.EventPushDelivered
import ru.telvolin.push.metrica.PushSdkEventPublisher
import ru.telvolin.push.presentation.notification.presenter.NotificationContract.PushNotification
import ru.telvolin.push.repeater.domain.repository.UpdateCacheUseCase
import ru.telvolin.push.repository.contacts.ContactsRepository
import ru.telvolin.push.repository.contacts.DecoratePhoneNumberUseCase
import ru.telvolin.push.repository.settings.NotificationSettingsRepository
import ru.telvolin.push.repository.uid.UidRepository
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.sdk.PushSdk.Companion.err
import ru.telvolin.push.sdk.PushSdk.Companion.log
import ru.telvolin.push.utils.Logging

internal class NotificationPresenterImpl(
    private val notificationSettingsRepository: NotificationSettingsRepository,
    private val notificationInteractor: NotificationInteractor,
    private val contactsRepository: ContactsRepository,
    private val tokensInteractor: TokensInteractor,
    private val eventPublisher: PushSdkEventPublisher,
    private val commandProcessor: CommandProcessor,
    private val uidRepository: UidRepository,
    private val updateCacheUseCase: UpdateCacheUseCase,
    private val decoratePhoneNumberUseCase: DecoratePhoneNumberUseCase
) : NotificationContract.NotificationPresenter<PushNotification>() {
    companion object {
        private const val TAG = "NotificationPresenter"
        private const val ERROR_INVALID_BUNDLE = "Invalid Bundle or ParsedPush"
    }

    /**
     * Every render call reaches the view through a safe call. While this is null, pushes are still
     * parsed, cached and reported, but nothing is drawn.
     */
    override var view: PushNotification? = null

    override fun attachView(view: PushNotification) {
        Logging.d("$TAG.attachView")
        super.attachView(view)
    }

    override fun detachView() {
        Logging.d("$TAG.detachView")
        super.detachView()
    }

    override suspend fun processIntentInTermsCallback(
        parsedPush: ParsedPush, areNotificationsEnabled: Boolean
    ) {
        Logging.d("$TAG.processIntentInTermsCallback")

        // Invalid pushes only log an error. For other pushes the delivered callback is sent only
        // when isOriginal is true, so a non-original push never reports delivery here.
        when (parsedPush) {
            ParsedPush.Invalid -> {
                Logging.e(ERROR_INVALID_BUNDLE)
            }

            else -> {
                if (parsedPush.isOriginal) {
                    notificationInteractor.sendCallbackPushDelivered(
                        parsedPush.clientAppName,
                        parsedPush.informId
                    )
                }
            }
        }
    }

    @Deprecated("Deprecated in SDK")
    override suspend fun processIntentInTermsContact(actionIntent: Intent) {
        Logging.d("$TAG.processIntentInTermsContact")

        // If the KEY_CONTACT extra is missing, the method returns before any lookup or render.
        val phoneNumber: String = actionIntent.getStringExtra("KEY_CONTACT") ?: return
        val contact = contactsRepository.findContactByPhoneNumber(phoneNumber)
        view?.renderContactNotification(contact)
    }

    override suspend fun processIntentInTermsCommand(actionIntent: Intent) {
        Logging.d("$TAG.processIntentInTermsCommand")

        // A null from extractCommand means the intent carried no usable command, and the processor
        // is not called.
        val command = notificationInteractor.extractCommand(actionIntent) ?: return
        commandProcessor.process(command)
    }

    override suspend fun processIntentInTermsTokens(actionIntent: Intent) {
        Logging.d("$TAG.processIntentInTermsTokens")

        // From Android 13 (TIRAMISU) the typed getSerializable overload is used. Older versions
        // use the untyped call with a safe cast. In both branches a missing or wrong-typed value
        // gives null and the method returns early.
        val messageType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            actionIntent.extras?.getSerializable("KEY_MESSAGE_TYPE", MessageType::class.java)
                ?: return
        } else {
            (actionIntent.extras?.getSerializable("KEY_MESSAGE_TYPE") as? MessageType) ?: return
        }

        // A missing client app name becomes an empty string rather than aborting, so token
        // handling still runs under that empty name.
        val clientApp = actionIntent.extras?.getString("KEY_CLIENT_APP").orEmpty()
        log("New token event from '$clientApp'")

        when (messageType) {
            // Uploads run only when the local update returns true. The order is platform token,
            // then UID, then notification settings. The MPS branch below skips the settings
            // upload.
            MessageType.FcmToken -> {
                val fcmToken = actionIntent.getStringExtra("KEY_FCM_TOKEN") ?: return
                log("New FCM token ${fcmToken.formatted}")
                if (tokensInteractor.updateFcmTokenLocal(fcmToken, clientApp)) {
                    uploadPlatformToken(clientApp, Platform.FCM)
                    uploadUid(fcmToken, Platform.FCM)
                    uploadNotificationSettings()
                }
            }

            MessageType.MpsToken -> {
                val mpsToken = actionIntent.getStringExtra("KEY_MPS_TOKEN") ?: return
                log("New MPS token ${mpsToken.formatted}")
                if (tokensInteractor.updateMpsTokenLocal(mpsToken, clientApp)) {
                    uploadPlatformToken(clientApp, Platform.MPS)
                    uploadUid(mpsToken, Platform.MPS)
                }
            }

            // Login stores the ID token and, only if that update succeeds, uploads every token for
            // the client app instead of a single platform token.
            MessageType.Login -> {
                val idToken = actionIntent.getStringExtra("KEY_ID_TOKEN") ?: return
                log("User was Logged In")
                if (tokensInteractor.updateIdTokenLocal(idToken, clientApp)) {
                    uploadAllTokens(clientApp)
                }
            }

            // Logout needs no token extra. It invalidates the client app's tokens and then clears
            // the update cache in every case.
            MessageType.Logout -> {
                log("User was Logged Out")
                if (PushSdk.useRemoteWorker) {
                    tokensInteractor.invalidateTokensWithRemoteWorker(clientApp)
                } else {
                    tokensInteractor.invalidateTokens(clientApp)
                }
                updateCacheUseCase.clear()
            }

            else -> err("Invalid MessageType in NotificationPresenter.processIntentInTermsTokens")
        }
    }

    override suspend fun processNotificationInTermsAction(
        actionIntent: Intent
    ): ParsedPush {
        Logging.d("$TAG.processNotificationInTermsAction")

        // An intent without extras returns Invalid directly, without the error log used for a
        // failed parse.
        val bundle: Bundle = actionIntent.extras ?: return ParsedPush.Invalid
        val parsedPush = notificationInteractor.parsePush(bundle)

        if (parsedPush == ParsedPush.Invalid) {
            err(ERROR_INVALID_BUNDLE)
            return parsedPush
        }

        // Only pushes that are both original and on top are cached. Each is saved as a one-element
        // list of its data.
        if (parsedPush.isOriginal && parsedPush.isOnTop) {
            log("NotificationPresenter save notification ${parsedPush.id}")
            updateCacheUseCase.save(listOf(parsedPush.data))
        }

        // Decoration runs for every valid push before it is handed to handlePush for rendering and
        // event publishing.
        decoratePhoneNumberUseCase.decorate(bundle)
        handlePush(parsedPush)
        return parsedPush
    }

    /**
     * Like the two helpers below, this picks the remote-worker variant when
     * PushSdk.useRemoteWorker is true and the direct call otherwise.
     */
    private suspend fun uploadAllTokens(clientApp: String) {
        if (PushSdk.useRemoteWorker) {
            tokensInteractor.uploadAllTokensWithRemoteWorker(clientApp)
        } else {
            tokensInteractor.uploadAllTokens(clientApp)
        }
    }

    private suspend fun uploadPlatformToken(
        clientApp: String,
        platform: Platform
    ) {
        if (PushSdk.useRemoteWorker) {
            tokensInteractor.uploadPlatformTokenWithRemoteWorker(clientApp, platform)
        } else {
            tokensInteractor.uploadPlatformToken(clientApp, platform)
        }
    }

    private fun uploadNotificationSettings() {
        if (PushSdk.useRemoteWorker) {
            notificationSettingsRepository.uploadSettingsWithRemoteWorker()
        } else {
            notificationSettingsRepository.uploadSettings()
        }
    }

    /**
     * The UID is uploaded as a one-entry list pairing the token with the platform's enum name, so
     * Platform.MPS is sent as "MPS".
     */
    private fun uploadUid(token: String, platform: Platform) {
        Logging.d("$TAG.uploadUid")
        uidRepository.uploadUid(listOf(PlatformToken(token, platform.name)))
    }

    private fun handlePush(push: ParsedPush) {
        Logging.d("$TAG.handlePush")

        // Both analytics labels come from the same check. A non-empty imageUrl gives "banner" for
        // each, and an empty one gives "text". The Video branch below replaces both with "video".
        val useRepeater = if (push.imageUrl.isNotEmpty()) "banner" else "text"
        val repeaterState = if (push.imageUrl.isNotEmpty()) "banner" else "text"

        var event: EventPushDelivered? = EventPushDelivered(
            useRepeater,
            repeaterState,
            push.gtmDesc,
            push.bundle
        )

        when (push) {
            is ParsedPush.Simple -> handleSimplePush(push)

            is ParsedPush.Unc -> handleUncPush(push)

            is ParsedPush.Payment -> handlePaymentPush(push)

            is ParsedPush.Video -> {
                event = EventPushDelivered("video", "video", push.gtmDesc, push.bundle)
                handleVideoPush(push)
            }

            else -> {
                // Any other push subtype clears the event so that nothing is published for it.
                event = null
                err("NotificationPresenter.handlePush $ERROR_INVALID_BUNDLE")
            }
        }

        // The event is published only for original pushes, matching the rule used for delivered
        // callbacks.
        event?.let { evt ->
            if (push.isOriginal) {
                eventPublisher.onPushSdkEvent(evt)
            }
        }
    }

    private fun handleSimplePush(push: ParsedPush.Simple) {
        Logging.d("$TAG.handleSimplePush")
        view?.renderNotification(push)
    }

    private fun handleUncPush(push: ParsedPush.Unc) {
        Logging.d("$TAG.handleUncPush")
        view?.renderNotification(push)
    }

    private fun handlePaymentPush(push: ParsedPush.Payment) {
        view?.renderNotification(push)
    }

    /**
     * Video pushes arrive here after handlePush has already switched their analytics event to the
     * "video" labels.
     */
    private fun handleVideoPush(push: ParsedPush.Video) {
        view?.renderNotification(push)
    }
}
