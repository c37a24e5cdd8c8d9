/*
 * Process-wide singleton entry point for the push SDK. Construction injects its dependencies, then
 * runs MpsInitializer on an IO coroutine on first start. Success, or a non-first start, schedules
 * periodic message loading through WorkManager, while failure schedules a one-shot retry of
 * initialization. Callers can also request the token asynchronously and read the installation id
 * and date from UidRepository.
 */
package ru.telvolin.push.mps.service.core

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import ru.telvolin.push.di.SdkInjector
import ru.telvolin.push.mps.domain.interactors.workers.OneTimeInitializerWorker
import ru.telvolin.push.mps.domain.interactors.workers.PeriodicMpsMessagesWorker
import ru.telvolin.push.mps.domain.repository.MpsRepository
import ru.telvolin.push.repository.uid.UidRepository
import ru.telvolin.push.sdk.SdkCallback
import ru.telvolin.push.sdk.runCallbackSafely
import ru.telvolin.push.utils.Logging

class MpsMessaging private constructor() : CoroutineScope {

    /**
     * SupervisorJob keeps one failing launch from cancelling the scope, so later getToken calls
     * still run.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO
    @Inject
    lateinit var uidRepository: UidRepository

    @Inject
    internal lateinit var mpsRepository: MpsRepository

    @Inject
    internal lateinit var mpsInitializer: MpsInitializer

    @Inject
    internal lateinit var workManager: WorkManager

    init {
        // Injection must come before launch, since the coroutine reads the lateinit fields.
        SdkInjector.inject(this)
        launch {
            val result = if (mpsRepository.isFirstStart()) {
                mpsInitializer.initialize()
            } else {
                Result.success(true)
            }

            // Only the presence of an exception matters, so Result<Unit> and Result<Boolean> are
            // handled alike.
            if (result.exceptionOrNull() == null) {
                schedulePeriodicMpsMessagesLoading()
            } else {
                scheduleMpsInitializer()
            }
        }
    }

    /**
     * Schedules the initializer to be retried later when initialization fails.
     */
    private fun scheduleMpsInitializer() {
        Logging.d("started")

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val initTokenWorkRequest = OneTimeWorkRequest.Builder(OneTimeInitializerWorker::class.java)
            .setConstraints(constraints)
            .setInitialDelay(10, TimeUnit.SECONDS)
            .build()

        // REPLACE cancels any pending retry with this name and restarts the 10-second delay.
        workManager.beginUniqueWork("ru.telvolin.push.WORK_NAME_MPS_INIT", ExistingWorkPolicy.REPLACE, initTokenWorkRequest).enqueue()

    }

    private fun schedulePeriodicMpsMessagesLoading() {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // A 270-minute period with a 5-minute flex lets each run start in the last 5 minutes of
        // its window, after a 1-minute initial delay.
        val work = PeriodicWorkRequest.Builder(
            PeriodicMpsMessagesWorker::class.java,
            270L,
            TimeUnit.MINUTES,
            5L,
            TimeUnit.MINUTES
        )
            .setInitialDelay(1, TimeUnit.MINUTES)
            .setConstraints(constraints)
            .build()
        // KEEP leaves an already scheduled job untouched, so repeated scheduling does not reset
        // the period.
        workManager.enqueueUniquePeriodicWork(
            "ru.telvolin.push.WORK_NAME_MPS_PERIODIC_LOAD",
            ExistingPeriodicWorkPolicy.KEEP,
            work
        )
    }

    @Suppress("unused")
    interface Callback : SdkCallback<@JvmSuppressWildcards String>

    fun getToken(callback: Callback) {
        launch {
            // The token is requested or updated through the repository on every call rather than
            // served from a field here.
            val result = mpsRepository.requestOrUpdateMpsToken()
            result.runCallbackSafely(callback)
        }
    }

    val installationId: String
        get() = uidRepository.sdkUid.uid

    val installationDate: Long
        get() = uidRepository.sdkUid.uidDate

    fun onUserLogin() {
        uidRepository.onStorageCreated()
    }

    companion object {

        private var mpsMessaging: MpsMessaging? = null
        private val lock = Object()

        @JvmStatic
        fun getInstance(): MpsMessaging {
            synchronized(lock) {
                // Creation happens under the lock, so concurrent first calls build a single
                // instance; its initialization then continues in the background after getInstance
                // returns.
                if (mpsMessaging == null) {
                    mpsMessaging = MpsMessaging()
                }
                return mpsMessaging!!
            }
        }
    }
}
