/*
 * Sends the push SDK's log output to Logcat under the PUSHSDK tag, writing errors at debug level
 * just like ordinary messages.
 */
package com.ub.smartresident.di.modules

import android.util.Log

import ru.telvolin.push.sdk.PushSdkLogger

class PushLoggerImpl : PushSdkLogger {
    override fun message(description: String) {
        Log.d("PUSHSDK", description)
    }

    override fun error(description: String) {
        Log.d("PUSHSDK", description)
    }

}
