package ru.telvolin.sso.internal

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ProcessLifecycleOwner
import ru.telvolin.sso.ssobox.CallKeepAliveService
import ru.telvolin.sso.ssobox.ForegroundStopObserver

/**
 * Ends the call keep-alive: drops the foreground observer and stops the service.
 */
internal object CallKeepAliveServiceController {

    fun stopKeepAlive(context: Context) {
        CallKeepAliveService.foregroundStopObserver?.let { observer ->
            CallKeepAliveService.mainHandler.post { ProcessLifecycleOwner.get().lifecycle.removeObserver(observer) }
        }
        CallKeepAliveService.foregroundStopObserver = null
        context.stopService(Intent(context, CallKeepAliveService::class.java))
    }

    /**
     * The keep-alive ends as soon as the process is back in the foreground.
     */
    fun onCallKeepaliveServiceStarted(context: Context) {
        val observer = ForegroundStopObserver(context)
        CallKeepAliveService.foregroundStopObserver = observer
        CallKeepAliveService.mainHandler.post { ProcessLifecycleOwner.get().lifecycle.addObserver(observer) }
    }
}
