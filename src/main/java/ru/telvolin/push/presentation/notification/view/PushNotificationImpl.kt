/*
 * Posts push and status-bar notifications and routes incoming SDK intents to the code that
 * processes them. Notifications are posted through NotificationHelper, but only once
 * POST_NOTIFICATIONS has been granted. Constructing the class attaches it to the presenter and
 * starts a coroutine that collects the event bus. enqueueEvent feeds that bus asynchronously,
 * while handleEvent processes an event on the calling thread. Each Next event's intent is tagged
 * with the client app name, then classified by its KEY_MESSAGE_TYPE extra and sent to the SDK
 * presenter, the client's handlers, or the token, command or contact processing. A Destroy event
 * detaches the presenter and cancels the coroutine job, which also ends collection.
 */
package ru.telvolin.push.presentation.notification.view

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.service.notification.StatusBarNotification

import androidx.annotation.RequiresPermission
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.net.toUri

import kotlin.math.abs

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import ru.telvolin.push.R
import ru.telvolin.push.data.domain.ParsedPush
import ru.telvolin.push.data.domain.event.SdkEvent
import ru.telvolin.push.data.model.Contact
import ru.telvolin.push.data.model.MessageType
import ru.telvolin.push.presentation.notification.handler.PushIntentHandler
import ru.telvolin.push.presentation.notification.presenter.NotificationContract.NotificationPresenter
import ru.telvolin.push.presentation.notification.presenter.NotificationContract.PushNotification
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.sdk.PushSdkClient
import ru.telvolin.push.utils.Logging
import ru.telvolin.push.utils.NotificationHelper
import ru.telvolin.push.utils.extensions.areMarketingNotificationsEnabled
import ru.telvolin.push.utils.extensions.areMediaNotificationsEnabled
import ru.telvolin.push.utils.extensions.plusAssign
import ru.telvolin.push.utils.extensions.pushType

/**
 * Acts as the view for NotificationPresenter. It calls launch and reads coroutineContext without a
 * receiver, so it runs its coroutines in the scope it gets from PushNotification.
 */
internal class PushNotificationImpl(
    private val pushSdkClient: PushSdkClient,
    private val notificationPresenter: NotificationPresenter<PushNotification>,
    private val pushIntentHandler: PushIntentHandler
) : PushNotification() {

    private val context = pushSdkClient.context

    /**
     * Created on first use, which happens when areNotificationsEnabled checks channel settings.
     */
    private val notificationManagerCompat: NotificationManagerCompat by lazy {
        NotificationManagerCompat.from(context)
    }
    /**
     * With replay 0, an event emitted while no collector is subscribed is not kept. Up to 40
     * events can wait for a slow collector before emit suspends the caller.
     */
    private val eventBus = MutableSharedFlow<SdkEvent>(
        replay = 0,
        extraBufferCapacity = BUFFER_CAPACITY

    )

    /**
     * attachView runs before subscribeToEvents, so the presenter already has this view when the
     * first collected event reaches it.
     */
    init {
        notificationPresenter.attachView(this)
        subscribeToEvents()
    }

    /**
     * Checks the permission first and logs an error instead of posting when it is missing. The
     * push variant then picks the builder.
     */
    override fun renderNotification(push: ParsedPush) {
        val notificationPermissionDenied = ActivityCompat.checkSelfPermission(
            context, Manifest.permission.POST_NOTIFICATIONS
        ) != PackageManager.PERMISSION_GRANTED
        if (notificationPermissionDenied) {
            PushSdk.err(SEC_EXCEPTION_MESSAGE)
            return
        }

        when (push) {
            is ParsedPush.Unc -> renderUncNotification(push)
            is ParsedPush.Simple -> renderSimpleNotification(push)
            is ParsedPush.Payment -> renderNspkNotification(push)
            is ParsedPush.Video -> renderMediaNotification(push)
            is ParsedPush.Invalid -> PushSdk.err("PushNotification Invalid Push")
        }

        // A group summary follows only Unc, Simple and Payment pushes. Video pushes post no
        // summary, and Invalid pushes post nothing at all.
        if (push != ParsedPush.Invalid && push !is ParsedPush.Video) {
            renderSummaryNotification(push)
        }
    }

    /**
     * Re-posts a notification taken from the status bar, behind the same permission check.
     */
    override fun renderNotification(notification: StatusBarNotification) {
        val notificationPermissionDenied = ActivityCompat.checkSelfPermission(
            context, Manifest.permission.POST_NOTIFICATIONS
        ) != PackageManager.PERMISSION_GRANTED
        if (notificationPermissionDenied) {
            PushSdk.err(SEC_EXCEPTION_MESSAGE)
            return
        }
        NotificationHelper.buildRepeatedNotification(context, notification)
    }

    @RequiresPermission(Manifest.permission.POST_NOTIFICATIONS)
    private fun renderNspkNotification(push: ParsedPush.Payment) {
        // A null tap intent means no payment notification is posted, though renderNotification
        // still posts the summary.
        val pushIntent = pushIntentHandler.createOnNotificationTapIntent(context, push)
        if (pushIntent != null) {
            NotificationHelper.buildNspkNotification(
                context,
                push,
                pushIntent,
                pushSdkClient.iconId ?: R.drawable.ic_small_mts,
                pushSdkClient.iconColor
            )
        }
    }

    /**
     * The Unc and Simple variants share the marketing builder and differ only in the push type
     * they accept.
     */
    @RequiresPermission(Manifest.permission.POST_NOTIFICATIONS)
    private fun renderUncNotification(push: ParsedPush.Unc) {
        val pushIntent = pushIntentHandler.createOnNotificationTapIntent(context, push)
        if (pushIntent != null) {
            NotificationHelper.buildMarketingNotification(
                context, push, pushIntent,
                pushSdkClient.iconId ?: R.drawable.ic_small_mts,
                pushSdkClient.iconColor
            )
        }
    }

    @RequiresPermission(Manifest.permission.POST_NOTIFICATIONS)
    private fun renderSimpleNotification(push: ParsedPush.Simple) {
        val pushIntent = pushIntentHandler.createOnNotificationTapIntent(context, push)
        if (pushIntent != null) {
            NotificationHelper.buildMarketingNotification(
                context, push, pushIntent,
                pushSdkClient.iconId ?: R.drawable.ic_small_mts,
                pushSdkClient.iconColor
            )
        }
    }

    /**
     * The player intent, with the push bundle added, becomes the content intent, and the tap
     * intent is the fallback when the client provides no player. provideVideoPlayerIntent is
     * called once here and again below, so the tap intent and the content intent are built from
     * separate calls.
     */
    @RequiresPermission(Manifest.permission.POST_NOTIFICATIONS)
    private fun renderMediaNotification(push: ParsedPush.Video) {
        val pushTapIntent = pushIntentHandler.createOnVideoPushTapIntent(
            context,
            push,
            pushSdkClient.provideVideoPlayerIntent(),
            "action_start"
        )
        NotificationHelper.buildPlaybackStartNotification(
            context, pushSdkClient.iconId ?: R.drawable.ic_small_mts,
            listOf(playAction(push.id, push.bundle, pushTapIntent)), push,
            pushSdkClient.provideVideoPlayerIntent()?.apply { putExtras(push.bundle) } ?: pushTapIntent,
            pushSdkClient.iconId ?: R.drawable.ic_small_mts
        )
    }

    @Deprecated(message = "Deprecated in SDK")
    @RequiresPermission(Manifest.permission.POST_NOTIFICATIONS)
    override fun renderContactNotification(contact: Contact) {
        // The current time in milliseconds, cut to Int and made non-negative by abs, becomes the
        // id shared by the launcher intent and the posted notification.
        val id = abs(System.currentTimeMillis().toInt())
        val pushIntent = pushIntentHandler.createPhoneLauncherIntent(id, context, contact)
        if (pushIntent != null) {
            NotificationHelper.buildContactNotification(
                context, id, contact, pushIntent, R.drawable.ic_phone_callback, null
            )
        }
    }

    @RequiresPermission(Manifest.permission.POST_NOTIFICATIONS)
    private fun renderSummaryNotification(push: ParsedPush) {
        NotificationHelper.buildSummaryNotification(
            context, push, pushSdkClient.iconId ?: R.drawable.ic_small_mts,
            pushSdkClient.iconColor
        )
    }

    /**
     * Clears every active notification through NotificationHelper, using the client's context.
     */
    override fun clearActiveNotifications() {
        NotificationHelper.clearAllNotifications(pushSdkClient.context)
    }

    /**
     * Returns at once. The event is emitted from a new coroutine and handled later by the
     * collector in subscribeToEvents.
     */
    override fun enqueueEvent(event: SdkEvent) {
        launch {
            eventBus.emit(event)
        }
    }

    /**
     * Synchronous counterpart of the collector: runBlocking holds the calling thread until the
     * intent is fully processed. Destroy is handled the same way on both paths.
     */
    override fun handleEvent(event: SdkEvent) {
        Logging.d("$TAG.handleEvent")
        when (event) {
            is SdkEvent.Next -> {
                Logging.d(SDK_EVENT_NEXT)
                runBlocking {
                    handler(event.intent)
                }
            }

            SdkEvent.Destroy -> {
                Logging.d(SDK_EVENT_DESTROY)
                onDestroy()
            }
        }
    }

    /**
     * Catches every Throwable from processing and reports it through PushSdk.err, so one failing
     * intent does not end the collector loop.
     */
    private suspend fun handler(intent: Intent) {
        Logging.d("$TAG.handler")
        try {
            processIntent(intent)
        } catch (e: Throwable) {
            PushSdk.err("event processing failed with error: ${e.message}")
        }
    }

    private suspend fun processIntent(inputIntent: Intent) {
        Logging.d("$TAG.processIntent")
        // Before routing, the plusAssign extension attaches the client app name under
        // KEY_CLIENT_APP, so every processor receives it.
        inputIntent += "KEY_CLIENT_APP" to pushSdkClient.appName

        when (selectIntentOwner(inputIntent)) {
            IntentOwner.Sdk -> {
                PushSdk.log("Push will be processed by SDK")
                val pushEvent = processIntentInTermsAction(inputIntent)
                // Callbacks are made only for parsed pushes that are not Invalid and whose
                // isOriginal is true.
                if (pushEvent != ParsedPush.Invalid && pushEvent.isOriginal) {
                    processIntentInTermsCallback(pushEvent)
                }
            }

            IntentOwner.Client -> {
                PushSdk.log("Push was returned to a client")
                processIntentByClient(inputIntent)
            }

            IntentOwner.Bundler -> processIntentInTermsTokens(inputIntent)
            IntentOwner.CommandProcessor -> processIntentInTermsCommand(inputIntent)
            IntentOwner.ContactHandler -> processIntentInTermsContact(inputIntent)
            IntentOwner.None -> PushSdk.err(ERROR_HANDLER_NOT_FOUND)
        }
    }

    private suspend fun processIntentInTermsCallback(pushEvent: ParsedPush) {
        Logging.d("$TAG.processIntentInTermsCallback")
        // Whether the matching notification type is enabled is passed along, so the presenter can
        // take it into account for the callback.
        val areNotificationsEnabled = areNotificationsEnabled(pushEvent)
        notificationPresenter.processIntentInTermsCallback(pushEvent, areNotificationsEnabled)
    }

    /**
     * Simple, Payment and Unc pushes follow the marketing setting, Video pushes follow the media
     * setting, and Invalid is always false.
     */
    private fun areNotificationsEnabled(parsedPush: ParsedPush): Boolean {
        Logging.d("$TAG.areNotificationsEnabled")
        return when (parsedPush) {
            is ParsedPush.Simple -> notificationManagerCompat.areMarketingNotificationsEnabled
            is ParsedPush.Payment -> notificationManagerCompat.areMarketingNotificationsEnabled
            is ParsedPush.Unc -> notificationManagerCompat.areMarketingNotificationsEnabled
            is ParsedPush.Video -> notificationManagerCompat.areMediaNotificationsEnabled
            ParsedPush.Invalid -> false
        }
    }

    private suspend fun processIntentInTermsAction(inputIntent: Intent): ParsedPush {
        Logging.d("$TAG.processIntentInTermsAction")
        return notificationPresenter.processNotificationInTermsAction(inputIntent)
    }

    private suspend fun processIntentInTermsTokens(actionIntent: Intent) {
        Logging.d("$TAG.processIntentInTermsTokens")
        notificationPresenter.processIntentInTermsTokens(actionIntent)
    }

    private suspend fun processIntentInTermsCommand(actionIntent: Intent) {
        Logging.d("$TAG.processIntentInTermsCommand")
        notificationPresenter.processIntentInTermsCommand(actionIntent)
    }

    @Deprecated(message = "Deprecated in SDK")
    private suspend fun processIntentInTermsContact(actionIntent: Intent) {
        Logging.d("$TAG.processIntentInTermsContact")
        notificationPresenter.processIntentInTermsContact(actionIntent)
    }

    private fun processIntentByClient(inputIntent: Intent) {
        Logging.d("$TAG.processIntentByClient")
        // An intent without a "url" string extra is dropped without logging an error.
        val url = inputIntent.getStringExtra("url") ?: return
        try {
            var isHandled = false

            // Remaining handlers are skipped once one of them reports the url as handled
            pushSdkClient.handlers?.forEach {
                if (!isHandled) {
                    it.handle(url.toUri(), null) { handled ->
                        isHandled = handled
                    }
                }
            }
        } catch (e: Throwable) {
            // Failures of client handlers are ignored
        }
    }

    /**
     * Detaches the presenter first, then cancels the scope's Job. That stops the eventBus
     * collector, so queued events are no longer handled.
     */
    override fun onDestroy() {
        Logging.d("$TAG.onDestroy")
        notificationPresenter.detachView()
        coroutineContext[Job]?.cancel()
    }

    /**
     * A null result, meaning no client handlers are configured, counts as false.
     */
    private val Boolean?.safeBoolean: Boolean
        get() = this == true

    /**
     * An intent with no extras, or without a readable MessageType, goes to None. Token, login and
     * logout types go to Bundler, Contact to ContactHandler and Command to CommandProcessor.
     */
    private fun selectIntentOwner(intent: Intent): IntentOwner {
        Logging.d("$TAG.selectIntentOwner")
        intent.extras?.let { extras ->
            val messageType: MessageType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras.getSerializable("KEY_MESSAGE_TYPE", MessageType::class.java) ?: return IntentOwner.None
            } else {
                @Suppress("DEPRECATION")
                extras.get("KEY_MESSAGE_TYPE") as? MessageType ?: return IntentOwner.None
            }

            return when (messageType) {
                MessageType.FcmToken, MessageType.MpsToken, MessageType.Login, MessageType.Logout -> IntentOwner.Bundler
                MessageType.Contact -> IntentOwner.ContactHandler
                // A Push goes to the client when at least one client handler's canHandle accepts
                // the URI of its push type. map asks every handler before any is checked. Example:
                // results [false, true] give Client; a null or empty handler list gives Sdk.
                MessageType.Push -> {
                    val pushType = intent.pushType ?: return IntentOwner.None
                    val result = pushSdkClient.handlers?.map {
                        it.canHandle(pushType.uriType.uri.toUri())
                    }?.let { handlers ->
                        handlers.any { handle -> handle }
                    }
                    if (result.safeBoolean) IntentOwner.Client else IntentOwner.Sdk
                }

                MessageType.Command -> IntentOwner.CommandProcessor
                else -> IntentOwner.None
            }
        }
        return IntentOwner.None
    }

    /**
     * Events are handled one at a time in emission order, and a slow intent delays the events
     * after it.
     */
    private fun subscribeToEvents() {
        launch {
            eventBus.collect { event ->
                when (event) {
                    is SdkEvent.Next -> {
                        Logging.d(SDK_EVENT_NEXT)
                        handler(event.intent)
                    }

                    SdkEvent.Destroy -> {
                        Logging.d(SDK_EVENT_DESTROY)
                        onDestroy()
                    }
                }
            }
        }
    }

    /**
     * Builds the Play button carrying the "action_start" action, the push id, the push bundle and
     * the optional tap intent.
     */
    private fun playAction(id: Int, bundle: Bundle, pushIntent: Intent? = null): NotificationCompat.Action {
        return NotificationHelper.generateAction(
            R.drawable.ic_media_play, context, ACTION_PLAY_TITLE, "action_start", id, bundle, pushIntent
        )
    }

    companion object {
        private const val TAG = "PushNotification"
        /**
         * Extra buffer slots for eventBus, beyond the zero replay slots.
         */
        private const val BUFFER_CAPACITY = 40
        private const val ERROR_HANDLER_NOT_FOUND = "Push handler not found"
        private const val ACTION_PLAY_TITLE = "Play"
        private const val SDK_EVENT_DESTROY = "New SdkEvent.Destroy from eventBus is received"
        private const val SDK_EVENT_NEXT = "New SdkEvent.Next from eventBus is received"
        private const val SEC_EXCEPTION_MESSAGE =
            "Unable to create notification. POST_NOTIFICATIONS permission is required."
    }
}
