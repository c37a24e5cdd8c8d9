package ru.telvolin.sso.ssobox

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import ru.telvolin.sso.internal.CallKeepAliveServiceController

/**
 * Снимает keep-alive сервис, когда процесс выходит на передний план.
 * Если при создании процесс уже был в STARTED, первый [onStart] пропускается ([skipFirstStart]).
 */
internal class ForegroundStopObserver(
    private val appContext: Context
) : DefaultLifecycleObserver {

    /**
     * Adding an observer replays onStart when the process is already STARTED. Without this skip,
     * the service would stop at once.
     */
    private var skipFirstStart =
        ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    override fun onStart(owner: LifecycleOwner) {
        if (skipFirstStart) {
            skipFirstStart = false
            return
        }
        // The process is back in the foreground, so keep-alive is no longer needed.
        CallKeepAliveServiceController.stopKeepAlive(appContext)
    }
}
