package com.ub.smartresident.call.interactor

import android.content.Context
import android.os.Build
import android.telecom.TelecomManager
import android.telephony.TelephonyManager

import com.ub.smartresident.core.utils.telephonyManager

import javax.inject.Inject

class HasAnotherCallRunningImpl @Inject constructor(
    private val context: Context
) : HasAnotherCallRunning {

    override suspend fun invoke(): Boolean {
        val telephonyManager = telephonyManager(context)
        // Any state other than idle, whether ringing or off-hook, counts as busy. From API 31 the
        // state needs READ_PHONE_STATE, which the app does not ask for; without it, idle is assumed.
        val callState = try {
            telephonyManager.callState
        } catch (_: SecurityException) {
            TelephonyManager.CALL_STATE_IDLE
        }
        if (callState != TelephonyManager.CALL_STATE_IDLE) return true

        val isInCallTelecom = try {
            // isInManagedCall is only queried on API 31 (S) and later. On older versions only the
            // telephony state above decides.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val telecomManager = context.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
                telecomManager.isInManagedCall
            } else {
                // could not determine in-call; continue safely
                false
            }
        } catch (_: Exception) {
            // same fallback as above
            false
        }
        return isInCallTelecom
    }
}
