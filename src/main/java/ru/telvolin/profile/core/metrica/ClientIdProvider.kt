/*
 * Returns a client id that is generated once and then kept in SharedPreferences, so every later
 * call reads the stored value.
 */
package ru.telvolin.profile.core.metrica

import android.content.SharedPreferences
import androidx.core.content.edit
import java.util.Date
import kotlin.math.ceil
import kotlin.math.pow

class ClientIdProvider(private val sp: SharedPreferences) {

    fun getClientId(): String {
        var clientId = sp.getString(MCLIENT_KEY, null)
        if (clientId == null) {
            clientId = generateClientId()
            sp.edit {
                putString(MCLIENT_KEY, clientId)
            }
        }
        return clientId
    }

    companion object {
        private const val MCLIENT_KEY = "mClientId"

        /**
         * Joins a random part of up to 10^10 with the current time in whole seconds. Neither part
         * is zero-padded, so the length varies: random 0.25 gives 2500000000, followed by the
         * seconds digits.
         */
        fun generateClientId(): String {
            val arg = 10.0.pow(10)
            val mClientId = ceil(Math.random() * arg).toLong()
            val timestamp = ceil(Date().time / 1000.0).toLong()
            return mClientId.toString() + timestamp.toString()
        }
    }
}
