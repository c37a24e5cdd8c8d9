/*
 * Routes intents to the subclass's handleIntent, whether the service is started or bound. The
 * first bind creates one ServiceBinder under a lock, and later binds return that same binder.
 * Started commands are handled inline, and the outcome chooses the restart mode.
 */
package ru.telvolin.push.mps.service.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder
import ru.telvolin.push.mps.service.ServiceBinder
import ru.telvolin.push.utils.Logging

internal abstract class BaseMessagingService : Service() {

    private val lock = Any()
    private var binder: ServiceBinder? = null

    internal abstract fun handleIntent(intent: Intent)

    public override fun onBind(intent: Intent?): IBinder? {
        Logging.d("started")
        // The lock keeps concurrent binds from creating two binders. The binder wraps
        // handleIntent, so bound clients reach the same handler as started commands.
        synchronized(lock) {
            if (binder == null) {
                binder = ServiceBinder(object : ServiceBinder.IntentHandler {
                    override fun handle(intent: Intent) {
                        handleIntent(intent)
                    }
                })
            }
        }
        return binder
    }

    public override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent has nothing to handle, so it is dropped without asking for a restart.
        return if (intent == null) {
            START_NOT_STICKY
        } else {
            try {
                handleIntent(intent)
                START_NOT_STICKY
            } catch (ignored: Throwable) {
                START_REDELIVER_INTENT
            }
        }
    }

    internal companion object {

        /**
         * Action that MpsMessagingService.start sets on every intent it sends.
         */
        internal const val MESSAGING_EVENT_ACTION = "ru.telvolin.push.MESSAGING_EVENT"
    }
}
