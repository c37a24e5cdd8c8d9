package com.sollazo.intercom_callibry

import android.content.Context
import ru.telvolin.callibry.Callibry

/**
 * Hands the app's context to the Callibry library before its client starts.
 */
object CallibryWrapper {
    @JvmStatic
    fun setContext(context: Context) {
        Callibry.context = context.applicationContext
    }
}
