/*
 * Service in which the remote workers run; onCreate logs the process id and sets up the SDK
 * component before calling super.onCreate, so workers started here can inject their dependencies.
 */
package ru.telvolin.push.data.domain.workers

import android.os.Process
import androidx.work.multiprocess.RemoteWorkerService
import ru.telvolin.push.di.SdkInjector
import ru.telvolin.push.utils.Logging

/**
 * Multi-process service class to process [androidx.work.multiprocess.RemoteCoroutineWorker] async tasks.
 */
internal class PushSdkRemoteWorkerService : RemoteWorkerService() {

    override fun onCreate() {
        Logging.d(message = PushSdkRemoteWorkerService::class.simpleName + ".onCreate pid:" + Process.myPid())
        SdkInjector.setupSdkComponent(this)
        super.onCreate()
    }
}
