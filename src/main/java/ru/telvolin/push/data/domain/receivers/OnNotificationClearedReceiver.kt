/*
 * Handles the broadcast sent when a push notification is dismissed and reports it as a swipe
 * analytics event. On the matching action it starts a coroutine in a fresh scope and waits for the
 * injector's first readiness signal. It then injects the two fields and only after that publishes
 * the event. The order matters because the lateinit fields stay unset until injection runs.
 */
package ru.telvolin.push.data.domain.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import ru.telvolin.push.data.domain.NotificationInteractor
import ru.telvolin.push.di.SdkInjector
import ru.telvolin.push.metrica.EventPushSwipe
import ru.telvolin.push.metrica.PushSdkEventPublisher
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.utils.Logging
import ru.telvolin.push.utils.extensions.defaultExceptionHandler

internal class OnNotificationClearedReceiver : BroadcastReceiver() {

    @Inject
    lateinit var notificationInteractor: NotificationInteractor

    @Inject
    lateinit var eventPublisher: PushSdkEventPublisher

    private fun getTag() = OnNotificationClearedReceiver::class.simpleName

    /**
     * Errors while publishing are logged rather than rethrown, so they do not propagate into the
     * coroutine.
     */
    private fun sendAnalyticsPushSwipe(intent: Intent) = runCatching {
        PushSdk.log(getTag() + ".sendAnalyticsPushSwipe")
        // Falls back to "text" when the intent has no extras or no content type entry.
        val contentType = intent.extras?.getString("KEY_CONTENT_TYPE", null) ?: "text"
        eventPublisher.onPushSdkEvent(EventPushSwipe(contentType))
    }.onFailure { Logging.e(it) }

    override fun onReceive(context: Context, intent: Intent?) {
        // Null intents and any other action are ignored.
        if (intent != null && intent.action == "ru.telvolin.push.sdk.ACTION_DELETE_NOTIFICATION") {
            CoroutineScope(Job() + defaultExceptionHandler).launch {
                // Wait until the SDK is ready so the injected fields are available
                SdkInjector.isReady().take(1).collect {
                    SdkInjector.inject(this@OnNotificationClearedReceiver)
                }
                sendAnalyticsPushSwipe(intent)
            }
        }
    }
}
