/*
 * Handles SMS Retriever broadcasts: when the status is SUCCESS, it takes the first six-digit word
 * in the message and pushes it to CallbackRepository.smsCodeReceived via onNext. Other actions,
 * failed statuses, and missing or code-free messages are ignored.
 */
package com.ub.smartresident.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.ub.smartresident.repositories.CallbackRepository

class SmsBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {
            val extras = intent.extras
            // A missing extra or a failed cast gives null, which fails the SUCCESS check below.
            val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as? Status
            if (smsRetrieverStatus?.statusCode == CommonStatusCodes.SUCCESS) {
                val message = intent.extras?.get(SmsRetriever.EXTRA_SMS_MESSAGE) as? String
                // Looks for a six-digit verification code among the words of the message
                val code = message
                    ?.replace("\n", " ")
                    ?.split(" ")
                    ?.find { it.length == 6 && it.all { a -> a.isDigit() } }
                if (code != null) CallbackRepository.smsCodeReceived.onNext(code)
            }
        }
    }
}
