/*
 * Handles an incoming intercom call. It wakes the screen, then reads the auto-open settings from
 * the "autoOpen" preferences. When the checkbox is set and its timer is unset or still running, it
 * unlocks the caller's door through the remote API, shows an auto-open notice and schedules a
 * decline 2 seconds later. If the auto-open switch is also on and the unlock succeeds, the method
 * stops there. Otherwise it clears an expired timer, starts ringing and passes an ongoing
 * incoming-call notification to the call service as a foreground start.
 */
package com.ub.smartresident.call.interactor

import android.app.Notification
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.sollazo.intercom_callibry.CallibryActions
import com.ub.smartresident.call.model.Call
import com.ub.smartresident.call.model.Caller
import com.ub.smartresident.call.model.Cameras
import com.ub.smartresident.call.notification.IncomingCallNotification
import com.ub.smartresident.call.repository.CallRepositoryImpl
import com.ub.smartresident.call.service.Action
import com.ub.smartresident.call.service.SubmitCallAction
import com.ub.smartresident.call.ui.CallScreenActivity
import com.ub.smartresident.core.utils.CallAudioFocusManager
import com.ub.smartresident.core.utils.Ringtone
import java.util.Date
import javax.inject.Inject

class ShowIncomingCallNotificationImpl @Inject constructor(
    private val context: Context,
    private val lightScreenUp: LightScreenUp,
    private val isScreenLocked: IsScreenLocked,
    private val submitCallAction: SubmitCallAction,
    private val remoteCallApi: CallRepositoryImpl.RemoteCallApi,
    private val setupIncomingCallConnection: SetupIncomingCallConnection,
    private val ringtone: Ringtone,
    private val callAudioFocusManager: CallAudioFocusManager,
) : ShowIncomingCallNotification {

    /**
     * headsUp and cameras feed only the incoming-call notification and its call screen intent, so
     * the auto-open paths ignore them.
     */
    override suspend fun invoke(caller: Caller, headsUp: Boolean, cameras: Cameras, call: Call?) {
        lightScreenUp()

        // autoOpenCheckedTime is compared with Date().time, so it is epoch milliseconds, and 0
        // means no timer. For example, checked with time 0 and the switch on selects the first
        // branch. Checked with a future time and the switch off selects the fourth. Checked with a
        // past time matches no branch.
        val prefs = context.getSharedPreferences("autoOpen", Context.MODE_PRIVATE)
        val isAutoOpenEnabled = prefs.getBoolean("autoOpen", false)
        val isAutoOpenChecked = prefs.getBoolean("autoOpenChecked", false)
        val autoOpenCheckedTime = prefs.getLong("autoOpenCheckedTime", 0L)
        val currentTime = Date().time

        // Branch order matters: the two enabled cases come first and return once the unlock
        // succeeds; the two disabled cases also unlock and decline, then fall through to normal
        // ringing. A failed unlock shows no notice and declines nothing.
        when {
            // Автооткрытие включено, таймер не задан: открываем, снимаем галочку и сбрасываем звонок
            isAutoOpenChecked && autoOpenCheckedTime == 0L && isAutoOpenEnabled -> {
                // Any exception from unlock becomes false. Since when runs only one branch, a
                // failure here does not fall to the later branches.
                val unlocked = try {
                    // A failed unlock skips the notice and the decline, and the call rings as usual.
                    remoteCallApi.unlock(caller.id, caller.sessionId)
                    true
                } catch (e: Exception) {
                    false
                }

                if (unlocked) {
                    val incomingCallNotification = IncomingCallNotification(context)
                    incomingCallNotification.show(incomingCallNotification.buildAutoOpenNotification(caller.name))
                    // Clearing the checkbox makes this one-shot: the next call with timer 0
                    // matches no branch.
                    prefs.edit().putBoolean("autoOpenChecked", false).apply()

                    // Через 2 секунды сбрасываем звонок
                    Handler(Looper.getMainLooper()).postDelayed({
                        // Posted to the main looper, the decline fires 2000 ms later, after this
                        // method has already returned.
                        context.startService(CallibryActions.createDeclineIntent(context))
                    }, 2000)

                    // Returning also skips the timer reset below, the ringing and the
                    // incoming-call notification.
                    return
                }
            }

            // Таймер активен и не истек
            isAutoOpenChecked && autoOpenCheckedTime > currentTime && isAutoOpenEnabled -> {
                // Unlike the first branch, this one leaves the checkbox set, so each call inside
                // the timer window unlocks again.
                val unlocked = try {
                    remoteCallApi.unlock(caller.id, caller.sessionId)
                    true
                } catch (e: Exception) {
                    false
                }

                if (unlocked) {
                    val incomingCallNotification = IncomingCallNotification(context)
                    incomingCallNotification.show(incomingCallNotification.buildAutoOpenNotification(caller.name))

                    // Через 2 секунды сбрасываем звонок
                    Handler(Looper.getMainLooper()).postDelayed({
                        context.startService(CallibryActions.createDeclineIntent(context))
                    }, 2000)

                    return
                }
            }

            // Галочка стоит, таймер не задан, автооткрытие выключено: открываем и продолжаем обычную обработку
            isAutoOpenChecked && autoOpenCheckedTime == 0L -> {
                // Reached only with the switch off, because with it on the first branch would
                // already have matched. There is no return here, so the call still rings and
                // notifies while the decline is pending.
                val unlocked = try {
                    remoteCallApi.unlock(caller.id, caller.sessionId)
                    true
                } catch (e: Exception) {
                    false
                }

                if (unlocked) {
                    val incomingCallNotification = IncomingCallNotification(context)
                    incomingCallNotification.show(incomingCallNotification.buildAutoOpenNotification(caller.name))
                    prefs.edit().putBoolean("autoOpenChecked", false).apply()

                    Handler(Looper.getMainLooper()).postDelayed({
                        context.startService(CallibryActions.createDeclineIntent(context))
                    }, 2000)
                }
            }

            // Галочка стоит, таймер не истек, автооткрытие выключено: открываем и продолжаем обычную обработку
            isAutoOpenChecked && autoOpenCheckedTime > currentTime -> {
                val unlocked = try {
                    remoteCallApi.unlock(caller.id, caller.sessionId)
                    true
                } catch (e: Exception) {
                    false
                }

                if (unlocked) {
                    val incomingCallNotification = IncomingCallNotification(context)
                    incomingCallNotification.show(incomingCallNotification.buildAutoOpenNotification(caller.name))

                    Handler(Looper.getMainLooper()).postDelayed({
                        context.startService(CallibryActions.createDeclineIntent(context))
                    }, 2000)
                }
            }
        }

        // Сбрасываем истекший таймер
        if (autoOpenCheckedTime <= currentTime) {
            // A stored 0 also satisfies <= now and is simply rewritten. A nonzero past time, such
            // as one 5000 ms ago, is reset to 0 and also unchecks the box, which ends auto-open.
            prefs.edit().putLong("autoOpenCheckedTime", 0L).apply()
            if (autoOpenCheckedTime != 0L) prefs.edit().putBoolean("autoOpenChecked", false).apply()
        }

        // Обычная логика обработки входящего звонка
        try {
            // Audio focus and ringtone failures are swallowed, so the notification is still
            // submitted.
            callAudioFocusManager.acquireForRinging()
            ringtone.start()
        } catch (e: Exception) {
        }

        val incomingCallNotification = IncomingCallNotification(context)
        incomingCallNotification.setTitle(caller.name)
        val notify = incomingCallNotification.buildIncomingCallNotification(
            CallScreenActivity.createIntent(context, caller, cameras),
            isScreenLocked(),
            headsUp,
        )

        val notification = notify.build()
        // Assigning flags replaces whatever the builder set with ongoing and no-clear, so the
        // notice cannot be swiped away.
        notification.flags = Notification.FLAG_ONGOING_EVENT or Notification.FLAG_NO_CLEAR

        // The notification is handed to the call service as an incoming foreground start rather
        // than posted here.
        submitCallAction(Action.StartIncomingForeground(notification = notification))
    }
}
