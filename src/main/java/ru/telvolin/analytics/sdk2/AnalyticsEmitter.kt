/*
 * Accepts analytics events through emit and republishes them on a shared flow. Construction starts
 * the emitter job and a collector of lifecycle events, each in its own supervisor scope on the
 * provider's dispatcher. restartIdle replaces any running idle job with a fresh one, so sequential
 * calls leave one tracked idle job.
 */
package ru.telvolin.analytics.sdk2

import android.util.Log
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.telvolin.analytics.sdk2.logger.Logger

private const val TAG = "MA_EMITTER"

internal class AnalyticsEmitter(
    private val eventEmitter: EventChannel,
    private val errorEmitter: EventChannel,
    private val ecommerceEmitter: EventChannel,
    private val commonEventsRepo: CommonEventsRepository,
    private val errorEventsRepo: ErrorEventsRepository,
    private val ecommerceEventsRepo: EcommerceEventsRepository,
    private val configProvider: ConfigProvider,
    private val dispatchers: DispatcherProvider,
    private val lifecycleDataSource: LifecycleDataSource,
    private val exceptionHandler: CoroutineExceptionHandler
) : EmitterContract {

    /**
     * Uses the defaults of no replay and no buffer. emit suspends until every current subscriber
     * takes the event, and an event emitted while nothing subscribes is dropped.
     */
    private val eventFlow = MutableSharedFlow<AnalyticsEvent2>()
    /**
     * Holds the last job launched by restartIdle. It stays null until the first restart.
     */
    private var idleJob: Job? = null

    init {
        Log.v(TAG, "Init")
        // The fresh scope has a SupervisorJob, so a failure in initEmitterJob goes to
        // exceptionHandler instead of cancelling sibling work in that scope.
        CoroutineScope(SupervisorJob() + dispatchers.dispatcher()).launch(exceptionHandler) {
            initEmitterJob()
        }
        // catch sees errors from lifecycleFlow and from onLifecycleEvent. After it runs, the
        // collection ends and later lifecycle events are not handled.
        lifecycleDataSource.lifecycleFlow()
            .onEach { onLifecycleEvent(it) }
            .catch { onLifecycleError(it) }
            .launchIn(CoroutineScope(SupervisorJob() + dispatchers.dispatcher()))
        Log.v(TAG, "Init complete")
    }

    override suspend fun emit(event: AnalyticsEvent2) {
        eventFlow.emit(event)
    }

    private fun restartIdle(reason: String) {
        Logger.v(TAG, "Restart idle job reason:$reason")
        // The previous job is cancelled before the new one is stored, so an earlier idle run never
        // outlives its replacement.
        idleJob?.cancel(CancellationException("Idle timeout restarted reason:$reason"))
        idleJob = ScopeProvider.scope(dispatchers.dispatcher())
            .launch(exceptionHandler) {
                runIdleJob()
            }
            .also { it.start() }
    }
}
