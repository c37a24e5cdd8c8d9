/*
 * Reacts to the screen turning on by waiting for SDK readiness, injecting itself, and then
 * invoking the move-to-top use case in a fresh coroutine scope.
 */
package ru.telvolin.push.repeater.domain.receivers

import android.content.Context
import android.content.Intent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.take
import ru.telvolin.push.di.SdkInjector
import ru.telvolin.push.repeater.domain.repository.MoveToTopUseCase
import ru.telvolin.push.utils.extensions.defaultExceptionHandler

class ScreenOnReceiver : BaseBroadcastReceiver() {

    @Inject
    override lateinit var moveToTopUseCase: MoveToTopUseCase

    override fun onReceive(context: Context?, intent: Intent?) {
        // Ignores every other broadcast and any call without a context, since the use case needs
        // the context.
        if (intent?.action != ACTION_SCREEN_ON || context == null) return

        // Each broadcast gets a new scope with its own Job, which is not tied to the receiver's
        // lifetime, and exceptions go to the shared default handler.
        CoroutineScope(Job() + defaultExceptionHandler).launch {
            // Waits for the SDK to become ready so the receiver can be injected
            SdkInjector.isReady()
                .take(1)
                .collect {
                    SdkInjector.inject(this@ScreenOnReceiver)
                }
            moveToTopUseCase(context)
        }
    }

    companion object {
        private const val ACTION_SCREEN_ON = "android.intent.action.SCREEN_ON"
    }
}
