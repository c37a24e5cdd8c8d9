/*
 * Restores repeater scheduling after the device boots by registering both the repeating alarm and
 * the periodic worker.
 */
package ru.telvolin.push.repeater.domain.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import ru.telvolin.push.repeater.domain.workers.OnTopPeriodicWorker

class BootCompletedReceiver : BroadcastReceiver() {

    companion object {
        private const val ACTION_BOOT_COMPLETED = "android.intent.action.BOOT_COMPLETED"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Any other action is ignored, and a null context makes the scheduling below skip
        // silently.
        if (intent?.action != ACTION_BOOT_COMPLETED) return

        context?.run {
            AlarmSignalReceiver.schedule(this)
            OnTopPeriodicWorker.schedule(this)
        }
    }
}
