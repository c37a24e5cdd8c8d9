/*
 * Base for analytics events: each subclass gives a name and a Bundle, and mainBundle supplies one
 * pre-filled with a timestamp and a hit id.
 */
package ru.telvolin.cashback_sdk.analytics

import android.os.Bundle

import java.util.Date

import ru.telvolin.cashback_sdk.providers.CashbackSDKAnalytics

abstract class CashbackAnalyticsEvent {

    abstract val name: String

    abstract fun getBundle(): Bundle

    protected fun mainBundle(): Bundle {
        return Bundle().apply {
            val currentDate = Date()
            val timeStamp = currentDate.time.toString()
            putString("timeStamp", timeStamp)
            // The hit id joins clientId and the timestamp just stored, for example clientId abc at
            // time 123 gives abc_123.
            putString("hitId", "${CashbackSDKAnalytics.clientId}_${getString("timeStamp")}")
        }
    }
}
