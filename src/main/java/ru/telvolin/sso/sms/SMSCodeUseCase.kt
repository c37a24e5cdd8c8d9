/*
 * Declares the SMS code flow: a Listener receives codes, the factories build IncomingSmsListener
 * instances tied to a fragment, an activity or a given launcher, activity results come back
 * through onHandleActivityResult, and the remove methods stop listening.
 */
package ru.telvolin.sso.sms

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment

interface SMSCodeUseCase {
    fun addSmsListener(listener: Listener)

    fun createIncomingSmsListener(fragment: Fragment): IncomingSmsListener

    fun createIncomingSmsListener(activity: ComponentActivity): IncomingSmsListener

    fun createIncomingSmsListenerBy(launcher: ActivityResultLauncher<Intent>): IncomingSmsListener

    fun onHandleActivityResult(activity: Activity, activityResult: ActivityResult)

    fun removeIncomingSmsListener(fragment: Fragment)

    fun removeIncomingSmsListener(activity: Activity)

    interface Listener {
        fun onNewSmsCode(code: String)
        fun release()
    }
}
