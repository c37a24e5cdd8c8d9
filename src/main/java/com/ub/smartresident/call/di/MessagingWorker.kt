/*
 * Collects the injected message flow on the Default dispatcher between start and stop, logging
 * each message and any error. start launches collection into this worker's own scope and keeps the
 * returned Job, and stop cancels that Job.
 */
package com.ub.smartresident.call.di

import android.util.Log
import com.ub.smartresident.core.messaging.model.Message
import ru.telvolin.vdome.core.di.Process
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class MessagingWorker @Inject constructor(
    private val messages: Flow<Message>,
) : Process, CoroutineScope {

    /**
     * The context holds no Job, so the scope itself is never cancelled; only the Job kept by start
     * can end collection.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Default

    private var job: Job? = null

    override fun start() {
        // catch sits after onEach, so an error from upstream or from the logging step is logged
        // and ends collection without reaching the scope.
        job = messages
            .onEach { Log.d("DEBUG_WSS1","flow_messages $it") }
            .catch { Log.d("DEBUG_WSS", it.message ?: "") }
            .launchIn(this)
    }

    override fun stop() {
        job?.cancel()
        launch {
            delay(3000)

        }
    }
}
