/*
 * Handles a repeating alarm broadcast by waiting for the SDK to be ready, injecting the receiver,
 * and then running the move-to-top use case. The companion schedules that alarm through
 * AlarmManager with an action built from the package name, and onReceive checks that action so it
 * ignores unrelated broadcasts.
 */
package ru.telvolin.push.repeater.domain.receivers

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.take
import ru.telvolin.push.di.SdkInjector
import ru.telvolin.push.repeater.domain.repository.MoveToTopUseCase
import ru.telvolin.push.utils.extensions.defaultExceptionHandler

@Suppress("MagicNumber")
class AlarmSignalReceiver : BaseBroadcastReceiver() {

    @Inject
    override lateinit var moveToTopUseCase: MoveToTopUseCase

    override fun onReceive(context: Context?, intent: Intent?) {
        // Broadcasts without this package-specific action, or arriving without a context, are
        // dropped before any coroutine starts.
        if (context == null || intent?.action != alarmIntentAction(context)) return

        CoroutineScope(Job() + defaultExceptionHandler).launch {
            // Waits for the SDK to become ready so the receiver can be injected
            SdkInjector.isReady()
                .take(1)
                .collect {
                    SdkInjector.inject(this@AlarmSignalReceiver)
                }
            // This runs only after collect returns, which take(1) ends after the first readiness
            // value, so injection has been attempted before the field is read.
            moveToTopUseCase(context)
        }
    }

    companion object {
        private const val ALARM_NAME = "_AlarmSignalReceiver"
        private const val PENDING_INTENT_ID = 100500

        private fun alarmIntentAction(context: Context) = context.packageName + ALARM_NAME

        fun schedule(context: Context) {
            val alarmService = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(context, AlarmSignalReceiver::class.java)
            intent.action = alarmIntentAction(context)
            // A fixed request code with FLAG_UPDATE_CURRENT yields the same PendingIntent, so
            // scheduling again replaces the earlier alarm instead of adding another.
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                PENDING_INTENT_ID,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

            // ELAPSED_REALTIME does not wake the device; the first trigger is now, then about
            // every 30 minutes (1,800,000 ms).
            alarmService.setRepeating(
                AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime(),
                TimeUnit.MINUTES.toMillis(30),
                pendingIntent
            )
        }
    }
}
