package com.ub.smartresident.core.utils

import android.content.Context
import android.telephony.TelephonyManager

/**
 * The system telephony service of this context.
 */
fun telephonyManager(context: Context): TelephonyManager =
    context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
