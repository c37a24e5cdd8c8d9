/*
 * Fetches pending MPS messages in daytime, turns each message's data into an Intent, hands the
 * intents to an in-app messaging service, then acknowledges them. doWork fills the shared messages
 * map and binds to the service by action and package. The connection callback later reads that
 * map, sends, unbinds and starts the acknowledgement, after doWork has already returned.
 */
package ru.telvolin.push.mps.domain.interactors.workers

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import java.util.Calendar

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import ru.telvolin.push.di.SdkInjector
import ru.telvolin.push.mps.domain.model.toIntent
import ru.telvolin.push.mps.domain.repository.MpsRepository
import ru.telvolin.push.mps.service.ServiceBinder
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.sdk.PushSdkLogger
import ru.telvolin.push.utils.Logging

class PeriodicMpsMessagesWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    private val appContext = context.applicationContext

    @Inject
    internal lateinit var mpsRepository: MpsRepository

    @set:Inject
    var logger: PushSdkLogger? = null

    /**
     * Keyed by messageID, so a repeated ID keeps only its last intent; a null value is skipped
     * when sending, but its ID is still acknowledged.
     */
    internal val messages = mutableMapOf<String, Intent?>()

    private lateinit var umsMessagingService: ServiceBinder

    private fun isNightTime(): Boolean {
        val currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        // Hours 7 through 22 inclusive count as day: at 22:30 the hour is 22 and work runs, at
        // 23:00 or 06:59 it is skipped.
        return currentHour !in daylightHours
    }

    override suspend fun doWork(): Result {
        if (isNightTime() || !PushSdk.isMpsEnabled) return Result.success()

        // Fields are injected only here, so mpsRepository and logger are usable only after this
        // line.
        SdkInjector.inject(this)

        mpsRepository.fetchMessages().apply {
            if (isSuccess) {
                getOrThrow().also {
                    PushSdk.log("$TAG received ${it.size} messages")
                    // Clearing ensures only this batch is delivered and acknowledged.
                    messages.clear()
                    messages.putAll(it.map { msg -> msg.messageID to msg.data?.toIntent() })
                    if (messages.isNotEmpty()) {
                        try {
                            Intent().apply {
                                action = "ru.telvolin.push.MESSAGING_EVENT"
                                setPackage(appContext.packageName)
                                // The result arrives later through connection, not from this call.
                                appContext.bindService(this, connection, Context.BIND_AUTO_CREATE)
                            }
                        } catch (e: Throwable) {
                            Logging.e(e)
                            return Result.failure()
                        }
                    }
                }
            }
            // Checked apart from the success branch, so a failed fetch is only logged and the
            // worker still returns success.
            exceptionOrNull()?.let {
                Logging.e(it, "$TAG Failed with '${it.message}'")
            }
        }

        return Result.success()
    }

    private val connection = object : ServiceConnection {
        private fun sendAcknowledgements() {
            // A new scope with its own Job, not tied to the worker, so the acknowledgement can run
            // after doWork has finished.
            CoroutineScope(Job() + Dispatchers.IO).launch {
                logger?.message("$TAG Ack messages: ${messages.keys.joinToString(", ")}")
                mpsRepository.ackMessages(messages.keys.toList())
            }
        }

        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            val binder = service as ServiceBinder
            umsMessagingService = binder
            // Only non-null intents are sent, and unbinding waits until all of them are sent.
            messages.values.filterNotNull().forEach {
                umsMessagingService.send(it)
            }
            appContext.unbindService(this)
            sendAcknowledgements()
        }

        override fun onServiceDisconnected(componentName: ComponentName) {}
    }

    companion object {
        private const val TAG = "PeriodicMpsMessagesWorker"
        private val daylightHours = IntRange(7, 22)
        const val REPEAT_INTERVAL = 270L
        const val INITIAL_DELAY = 1L
        const val FLEX_INTERVAL = 5L
    }
}
