/*
 * Handles SMS Retriever broadcasts: for the retrieved-SMS action with SUCCESS status it takes the
 * consent intent from the extras and hands it to the callback, and other actions are ignored.
 */
package ru.telvolin.sso.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

internal class SmsBroadcastReceiver(
    private val onConsentIntent: (Intent) -> Unit
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == SmsRetriever.SMS_RETRIEVED_ACTION) {
            val extras = intent.extras
            val status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status
            // Other status codes, such as a timeout, match no branch and are dropped.
            when (status.statusCode) {
                CommonStatusCodes.SUCCESS ->
                    extras?.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)?.let { onConsentIntent(it) }
            }
        }
    }
}
