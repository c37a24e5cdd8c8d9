/*
 * Turns push-related intents into analytics events and an opened callback. The two analytics
 * methods parse the intent extras with getPushInfo, log, and publish synchronously to the event
 * publisher, logging failures instead of throwing. The callback runs in the presenter's own scope
 * on the IO dispatcher under a supervisor job, so one failed send does not cancel later ones.
 */
package ru.telvolin.push.presentation.ui

import android.content.Intent
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import ru.telvolin.push.data.domain.NotificationInteractor
import ru.telvolin.push.metrica.EventPushPlayTap
import ru.telvolin.push.metrica.EventPushTap
import ru.telvolin.push.metrica.PushSdkEventPublisher
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.utils.Logging
import ru.telvolin.push.utils.extensions.defaultExceptionHandler
import ru.telvolin.push.utils.extensions.getPushInfo

class SdkPresenterImpl @Inject constructor(
    private val notificationInteractor: NotificationInteractor,
    private val eventPublisher: PushSdkEventPublisher,
) : Contract.Presenter, CoroutineScope {

    override val coroutineContext: CoroutineContext =
        SupervisorJob() + Dispatchers.IO + defaultExceptionHandler

    override fun sendAnalyticsPlayTap(intent: Intent) {
        val bundle = intent.extras ?: return
        val dto = bundle.getPushInfo()
        PushSdk.log("$TAG.sendAnalyticsPlayTap ${dto?.gtmDesc}")
        runCatching {
            eventPublisher.onPushSdkEvent(EventPushPlayTap(dto?.gtmDesc.orEmpty()))
        }
            .onFailure {
                Logging.e(it)
            }
    }

    override fun sendAnalyticsPushTap(intent: Intent) {
        val bundle = intent.extras ?: return
        val dto = bundle.getPushInfo()
        PushSdk.log("$TAG.sendAnalyticsPushTap ${dto?.gtmDesc}")
        // An image URI marks the push as a banner; a null payload or an empty URI yields text.
        val body = if (!dto?.imageUri.isNullOrEmpty()) {
            "banner"
        } else {
            "text"
        }
        runCatching {
            eventPublisher.onPushSdkEvent(EventPushTap(body, dto?.gtmDesc.orEmpty(), bundle))
        }
            .onFailure {
                Logging.e(it)
            }
    }

    override fun sendCallbackOpened(intent: Intent) {
        PushSdk.log("$TAG.sendCallbackOpened")
        val bundle = intent.extras ?: return
        // A missing inform id becomes an empty string, as does a missing client name below.
        val informId = bundle.getString("inform-id", "")
        val clientName = bundle.getString("KEY_CLIENT_APP") ?: ""
        // Fire-and-forget: the method returns before the callback is sent, and any failure goes to
        // defaultExceptionHandler.
        launch {
            notificationInteractor.sendCallbackPushOpened(clientName, informId)
        }
    }

    companion object {
        private const val TAG = "SdkPresenter"
    }
}
