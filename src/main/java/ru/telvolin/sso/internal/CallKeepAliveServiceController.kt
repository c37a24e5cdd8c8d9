package ru.telvolin.sso.internal

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ProcessLifecycleOwner
import ru.telvolin.sso.ssobox.CallKeepAliveService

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
}
