package com.ub.smartresident.call.service

import android.app.Notification
import android.content.Intent
import android.os.Parcelable
import com.ub.smartresident.call.model.Caller
import kotlinx.parcelize.Parcelize

/**
 * What [IncomingCallService] is asked to do; it travels in the start intent under "call_action_arg".
 */
sealed class Action : Parcelable {
    @Parcelize data class Start(val caller: Caller) : Action()
    @Parcelize object Stop : Action()
    @Parcelize object StopRingtone : Action()
    @Parcelize data class HandleIncomingCall(val caller: Caller) : Action()
    @Parcelize object HandleRegistered : Action()
    @Parcelize object HandleCallTerminated : Action()
    @Parcelize object HandleCallChanged : Action()
    @Parcelize object HandleSipStarted : Action()
    @Parcelize object Answer : Action()
    @Parcelize object DeclineCall : Action()
    @Parcelize object IgnoreCall : Action()
    @Parcelize object NoInternet : Action()
    @Parcelize object MarkAsDeclined : Action()
    @Parcelize object HideNotification : Action()
    @Parcelize data class HandlePickup(val launchIntent: Intent) : Action()
    @Parcelize data class StartIncomingForeground(val notification: Notification) : Action()
    @Parcelize data class StopIncomingForeground(val stubNotification: Notification) : Action()
    @Parcelize data class AutoOpenForeground(val stubNotification: Notification) : Action()
}
