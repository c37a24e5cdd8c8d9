/*
 * Forwards Intents from bound clients to an IntentHandler, but only when the calling uid equals
 * this app's uid; other callers are logged and dropped.
 */
package ru.telvolin.push.mps.service

import android.content.Intent
import android.os.Binder
import android.os.Process
import ru.telvolin.push.utils.Logging

class ServiceBinder(private val intentHandler: IntentHandler) : Binder() {

    fun send(intent: Intent) {
        if (Binder.getCallingUid() == Process.myUid()) {
            intentHandler.handle(intent)
        } else {
            // The rejection is logged, not thrown, so the caller gets no error.
            Logging.e(SecurityException("Binding only allowed within app"))
        }
    }

    fun interface IntentHandler {
        fun handle(intent: Intent)
    }
}
