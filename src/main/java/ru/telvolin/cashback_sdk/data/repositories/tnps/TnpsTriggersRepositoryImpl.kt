/*
 * Keeps two per-msisdn values in private shared preferences: a count of app entries and a one-time
 * timer flag. Each key is a prefix, a space, then the msisdn, so every subscriber has separate
 * values.
 */
package ru.telvolin.cashback_sdk.data.repositories.tnps

import android.content.Context

import javax.inject.Inject

import ru.telvolin.cashback_sdk.domain.repositories.tnps.TnpsTriggersRepository

internal class TnpsTriggersRepositoryImpl @Inject constructor(
    context: Context
) : TnpsTriggersRepository {
    private val preferences = context.getSharedPreferences(SHARED_PREFERENCES_TAG, Context.MODE_PRIVATE)

    /**
     * Each call adds one to the stored count before comparing it, so the count includes this call.
     * For example, with enters = 3 the third call for one msisdn returns true, and every later
     * call does too.
     */
    override fun moreEntersThanIsNeeded(enters: Int, msisdn: String): Boolean {
        val editor = preferences.edit()
        editor.putInt(
            TIMES_IN_APP + " " + msisdn,
            preferences.getInt(TIMES_IN_APP + " " + msisdn, 0) + 1
        )
        // commit is synchronous, so the new count is already stored when it is read back on the
        // next line.
        editor.commit()
        return preferences.getInt(TIMES_IN_APP + " " + msisdn, 0) >= enters
    }

    override fun getTimerTriggerAlreadyDone(msisdn: String): Boolean =
        preferences.getBoolean(TIMER + " " + msisdn, false)

    override fun setTimerTriggerAlreadyDone(msisdn: String) {
        val editor = preferences.edit()
        editor.putBoolean(TIMER + " " + msisdn, true)
        editor.commit()
    }
}

private const val SHARED_PREFERENCES_TAG = "interview"

private const val TIMES_IN_APP = "timesInApp"

private const val TIMER = "timer"
