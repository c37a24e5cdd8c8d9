/*
 * Packs analytics events into Android Message objects and sends them over IPC to the Messenger
 * held in MessengerHolder. Each of the four senders obtains a message with its own what code: 100
 * for an event, 200 for event params, 300 for a URI event and 400 for a short link. It fills the
 * message's data Bundle with the process name, then the event name, title or URI, then the
 * flattened params, and hands it to sendMessage. Errors while building are caught and logged in
 * each method, and send errors are caught and logged in sendMessage, so no exception reaches the
 * caller.
 */
package ru.telvolin.analytics.sdk2.tracker.service

import android.net.Uri
import android.os.Message
import android.os.Messenger
import ru.telvolin.analytics.sdk2.MessengerHolder
import ru.telvolin.analytics.sdk2.logger.Logger

internal class EventSender : TrackerEventSenderBase() {

    /**
     * A null or blank event name is dropped before any message is built, and eventTitle is written
     * only when it is non-null.
     */
    override fun sendEvent(processName: String?, eventName: String?, eventTitle: String?, params: Map<Any?, Any?>?) {
        if (eventName.isNullOrBlank()) return
        runCatching {
            val message = Message.obtain(null, 100, 0, 0)
            val data = message.data
            processName?.let { data.putString("KEY_PROCESS_NAME", it) }
            data.putString("KEY_EVENT_NAME", eventName)
            eventTitle?.let { data.putString("KEY_EVENT_TITLE", it) }
            // Null keys are filtered out, and both keys and values are stored as strings, so a
            // null value arrives as the text "null" and an Int 5 arrives as "5".
            params?.filterKeys { it != null }?.forEach { (key, value) ->
                data.putString(key.toString(), value.toString())
            }
            // If no Messenger is registered, the event is dropped without any log entry.
            MessengerHolder.messenger?.let { messenger -> sendMessage(messenger, message) }
        }.onFailure {
            Logger.v("MA_IPC", "Service failed to obtain message:100")
        }
    }

    override fun sendEventParams(processName: String?, eventName: String?, params: Map<Any?, Any?>?) {
        if (eventName.isNullOrBlank()) return
        runCatching {
            val message = Message.obtain(null, 200, 0, 0)
            val data = message.data
            processName?.let { data.putString("KEY_PROCESS_NAME", it) }
            data.putString("KEY_EVENT_NAME", eventName)
            params?.filterKeys { it != null }?.forEach { (key, value) ->
                data.putString(key.toString(), value.toString())
            }
            MessengerHolder.messenger?.let { messenger -> sendMessage(messenger, message) }
        }.onFailure {
            Logger.v("MA_IPC", "Service failed to obtain message:200")
        }
    }

    override fun sendUriEvent(processName: String?, uri: Uri?, params: Map<Any?, Any?>?) {
        if (uri == null) return
        runCatching {
            val message = Message.obtain(null, 300, 0, 0)
            val data = message.data
            processName?.let { data.putString("KEY_PROCESS_NAME", it) }
            // The URI is stored as a Parcelable under KEY_EVENT_URI rather than as a string.
            data.putParcelable("KEY_EVENT_URI", uri)
            params?.filterKeys { it != null }?.forEach { (key, value) ->
                data.putString(key.toString(), value.toString())
            }
            MessengerHolder.messenger?.let { messenger -> sendMessage(messenger, message) }
        }.onFailure {
            Logger.v("MA_IPC", "Service failed to obtain message:300")
        }
    }

    /**
     * Only the process name and the link are sent; no params are attached.
     */
    override fun sendShortLink(processName: String?, uri: Uri?) {
        if (uri == null) return
        runCatching {
            val message = Message.obtain(null, 400, 0, 0)
            val data = message.data
            processName?.let { data.putString("KEY_PROCESS_NAME", it) }
            data.putParcelable("KEY_SHORT_LINK", uri)
            MessengerHolder.messenger?.let { messenger -> sendMessage(messenger, message) }
        }.onFailure {
            Logger.v("MA_IPC", "Service failed to obtain message:400")
        }
    }

    companion object {

        /**
         * Any exception thrown by Messenger.send, such as one from a dead remote process, is
         * logged under MA_IPC and swallowed.
         */
        @JvmStatic
        fun sendMessage(messenger: Messenger, message: Message?) {
            try {
                messenger.send(message)
            } catch (e: Exception) {
                Logger.v("MA_IPC", "Service send message error:$e")
            }
        }
    }
}
