/*
 * Starts the shared SMS listener for an activity and passes each consent intent it produces to the
 * held result launcher.
 */
package ru.telvolin.sso.sms

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

internal class IncomingSmsListenerImpl(
    private val result: ActivityResultLauncher<Intent>
) : IncomingSmsListener {

    override fun launch(activity: Activity) {
        SMSCodeUseCaseImpl.handleInitSmsListener(
            activity = activity,
            onSms = { result.launch(it) }
        )
    }
}
