/*
 * Shows a high-priority missed-call notification whose text is the intercom name and whose intent
 * data is the configured view-scheme URI. The Message entry point first parses the message data's
 * payload entry as JSON into a CallEventDescription. It notifies only when parsing succeeds and
 * isMissed is true. The description entry point notifies unconditionally.
 */
package com.ub.smartresident.call.service.messaging.handler

import android.content.Context
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.google.gson.Gson
import com.ub.smartresident.call.R
import com.ub.smartresident.call.di.CallProvider
import com.ub.smartresident.call.model.CallEventDescription
import com.ub.smartresident.core.messaging.model.Message
import com.ub.smartresident.core.utils.SendNotification
import com.ub.smartresident.core.utils.setLargeIcon
import javax.inject.Inject

class HandleMissedCallImpl @Inject constructor(
    private val context: Context,
    private val gson: Gson,
    private val sendNotification: SendNotification,
    private val notificationConfig: CallProvider.NotificationConfig,
) : HandleMissedCall {
    override suspend operator fun invoke(message: Message) {
        // A missing payload key, malformed JSON or a false isMissed all end here with no
        // notification.
        message.data.toMissedPayload()
            ?.takeIf { it.isMissed }
            ?.let { payload ->
                sendNotification.invoke(
                    intentData = Uri.parse(notificationConfig.viewDataScheme),
                ) {
                    setContentTitle(context.resources.getString(R.string.missed_call))
                    setContentText(payload.intercomName)
                    setSmallIcon(R.mipmap.missed_calls)
                    setLargeIcon(context, R.mipmap.ic_launcher)
                    setPriority(NotificationCompat.PRIORITY_HIGH)
                }
            }
    }

    /**
     * The builder settings match the Message path; only the source of the intercom name differs.
     */
    override suspend operator fun invoke(description: CallEventDescription) {
        sendNotification.invoke(
            intentData = Uri.parse(notificationConfig.viewDataScheme),
        ) {
            setContentTitle(context.resources.getString(R.string.missed_call))
            setContentText(description.intercomName)
            setSmallIcon(R.mipmap.missed_calls)
            setLargeIcon(context, R.mipmap.ic_launcher)
            setPriority(NotificationCompat.PRIORITY_HIGH)
        }
    }

    /**
     * Any Gson exception becomes null, so bad payloads never propagate out of invoke.
     */
    private fun Map<String, String>.toMissedPayload(): CallEventDescription? =
        try {
            gson.fromJson(this["payload"], CallEventDescription::class.java)
        } catch (e: Exception) {
            null
        }
}
