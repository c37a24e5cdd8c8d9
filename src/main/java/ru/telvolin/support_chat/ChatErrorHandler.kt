package ru.telvolin.support_chat

import android.util.Log
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

/**
 * Handles an error that a chat screen or sender can't recover from: it is logged through the
 * host's logger, or to the system log when the host gave none. The companion is the handler that
 * screens use without a logger.
 */
internal open class ChatErrorHandler(private val logger: ChatLogger?) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        if (logger != null) {
            logger.e(throwable = throwable, tag = TAG)
        } else {
            Log.e(TAG, throwable.message, throwable)
        }
    }

    companion object : ChatErrorHandler(null) {
        private const val TAG = "ChatErrorHandler"
    }
}
