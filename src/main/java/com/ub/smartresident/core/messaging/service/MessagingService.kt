/*
 * Receives Firebase Cloud Messaging callbacks and forwards them into the app's shared flows from
 * MessagingComponent. New tokens are emitted asynchronously on the service's own scope. Incoming
 * messages wake the device if the screen is off, are converted to Message and are emitted
 * synchronously. onDestroy cancels the scope.
 */
package com.ub.smartresident.core.messaging.service

import android.content.Context
import android.os.PowerManager
import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ub.smartresident.core.messaging.di.MessagingComponent
import com.ub.smartresident.core.messaging.di.MessagingProvider
import com.ub.smartresident.core.messaging.model.Message
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import ru.telvolin.vdome.core.di.ServiceLocator

open class MessagingService : FirebaseMessagingService(), CoroutineScope {


    /**
     * Service-owned scope on the IO dispatcher; its Job is cancelled in onDestroy.
     */
    override val coroutineContext: CoroutineContext = Job() + Dispatchers.IO
    private lateinit var messageChannel : MutableSharedFlow<Message>
    private lateinit var deviceTokenChannel : MutableSharedFlow<String>
    /**
     * Resolved on first use. The Application must implement ServiceLocator and must return the
     * MessagingComponent as its MessagingProvider, otherwise a cast throws ClassCastException.
     */
    private val messagingComponent by lazy {
        (application as ServiceLocator)
            .get(MessagingProvider::class.java)
            .let { it as MessagingComponent }
    }
    override fun onCreate() {
        super.onCreate()
        messageChannel = messagingComponent.messageChannel
        deviceTokenChannel = messagingComponent.deviceTokenChannel
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Emitting on the IO scope lets the callback return at once; because the flow has no
        // replay, the token is lost if nothing is collecting.
        launch {
            deviceTokenChannel.emit(token)
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Wake the screen and CPU briefly so the incoming message can be handled
        val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
        // Only runs when the screen is off: the full wake lock turns the screen on and keeps it
        // lit after release, and the partial lock keeps the CPU running.
        if (!pm.isScreenOn) {
            val wl = pm.newWakeLock(
                PowerManager.FULL_WAKE_LOCK or
                        PowerManager.ACQUIRE_CAUSES_WAKEUP or
                        PowerManager.ON_AFTER_RELEASE, javaClass.name
            )
            // Both locks have a 1000 ms timeout, so they release themselves without an explicit
            // release call.
            wl.acquire(1000)
            val wl_cpu = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, javaClass.name)
            wl_cpu.acquire(1000)
        }
        // These are the same instances set in onCreate, because the component provides singletons.
        messageChannel = messagingComponent.messageChannel
        deviceTokenChannel = messagingComponent.deviceTokenChannel
        // runBlocking makes the emit finish before the callback returns; with DROP_OLDEST
        // buffering it does not wait for slow collectors.
        runBlocking {
            remoteMessage.run {
                // Pairs the notification with the data map so that the next step reads them as
                // first and second.
                notification to data }
                .run {
                    Log.d("DEBUG_WSS", "${remoteMessage} ${first} ${second}")
                    // Only title and body are copied; a null notification stays null, while the
                    // data map is always passed through.
                    Message(if (first!=null) Message.Notification(
                        first!!.title,
                        first!!.body
                    ) else null, remoteMessage.data)
                }
                .run {
                    messageChannel.emit(this)
                }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Cancels the scope's Job, which stops any token emission launched in onNewToken that has
        // not finished yet.
        coroutineContext.cancel()
    }
}
