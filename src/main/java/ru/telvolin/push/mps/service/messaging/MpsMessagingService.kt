/*
 * Turns incoming intents into push or token messages and passes them to overridable callbacks,
 * which do nothing by default. The static start marks an intent with the messaging action and this
 * app's package, then starts the service. From there handleIntent runs through
 * BaseMessagingService.onStartCommand.
 */
package ru.telvolin.push.mps.service.messaging

import android.content.Context
import android.content.Intent
import ru.telvolin.push.mps.domain.model.MpsMessage
import ru.telvolin.push.utils.Logging

internal open class MpsMessagingService : BaseMessagingService() {

    internal companion object {
        internal fun start(intent: Intent, context: Context) {
            val applicationContext = context.applicationContext
            intent.action = BaseMessagingService.MESSAGING_EVENT_ACTION
            // Setting the package limits delivery to this app's own components.
            intent.setPackage(applicationContext.packageName)
            try {
                applicationContext.startService(intent)
            } catch (e: Throwable) {
                Logging.e(e)
            }
        }
    }

    /**
     * A missing MPS_MESSAGE_TYPE gives Unknown, and any unrecognised type is treated as a push. A
     * token type without an MPS_TOKEN extra also becomes Unknown.
     */
    private fun extractMessage(intent: Intent): MpsMessage = when (intent.getStringExtra("MPS_MESSAGE_TYPE")) {
        null -> MpsMessage.Unknown
        "MPS_MESSAGE_TYPE_PUSH" -> MpsMessage.Push(intent)
        "MPS_MESSAGE_TYPE_TOKEN" -> {
            val token = intent.getStringExtra("MPS_TOKEN")
            if (token != null) MpsMessage.Token(token) else MpsMessage.Unknown
        }
        else -> MpsMessage.Push(intent)
    }

    /**
     * Method called on PUSH notification received.
     */
    open fun onMessageReceived(intent: Intent) {
    }

    open fun onNewToken(token: String) {
    }

    override fun handleIntent(intent: Intent) {
        Logging.d("started")

        when (val mpsMessage = extractMessage(intent)) {
            is MpsMessage.Push -> onMessageReceived(mpsMessage.intent)
            is MpsMessage.Token -> onNewToken(mpsMessage.data)
            // Unknown messages are only logged and reach no callback.
            MpsMessage.Unknown -> Logging.d("Invalid Ums message")
        }
    }
}
