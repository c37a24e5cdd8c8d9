/*
 * Runs the SyncSignalLevel use case in a private scope on the IO dispatcher. Each syncSignalLevel
 * call launches its own job, and SupervisorJob keeps one failed job from cancelling the others.
 * onDestroy cancels the scope, and launches made after that do no work.
 */
package com.ub.smartresident.call.service

import com.ub.smartresident.call.interactor.SyncSignalLevel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@Deprecated("move to CallFeature")
class IncomingCallServiceDelegate @Inject constructor(
    private val doSyncSignalLevel: SyncSignalLevel,
) : CoroutineScope {

    override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob()

    fun syncSignalLevel() {
        launch {
            // The use case is invoked as a function, so it may suspend inside this job.
            doSyncSignalLevel()
        }
    }

    fun onDestroy() {
        cancel()
    }
}
