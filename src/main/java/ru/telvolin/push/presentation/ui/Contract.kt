/*
 * Defines an empty view marker and a presenter that reports push taps and openings from intents.
 */
package ru.telvolin.push.presentation.ui

import android.content.Intent

interface Contract {
    interface View
    interface Presenter {
        fun sendAnalyticsPlayTap(intent: Intent)
        fun sendAnalyticsPushTap(intent: Intent)
        fun sendCallbackOpened(intent: Intent)
    }
}
