/*
 * Reads a JWT's expiry by splitting the token on dots, Base64url-decoding the middle payload part
 * and parsing it as JSON. isTokenValid then compares that expiry with the device clock.
 */
package ru.telvolin.vdome.resident.profile.utils

import android.util.Base64
import android.util.Log

import org.json.JSONObject

internal object JwtTokenUtils {
    private const val TAG = "JwtTokenUtils"
    private const val DEFAULT_CLOCK_SKEW_SECONDS = 60L

    /**
     * Проверяет, валиден ли токен
     *
     * @param jwtToken JWT токен
     * @param clockSkewSeconds допустимое расхождение времени в секундах (по умолчанию 60 секунд)
     * @return true если токен валиден
     */
    fun isTokenValid(jwtToken: String?, clockSkewSeconds: Long = DEFAULT_CLOCK_SKEW_SECONDS): Boolean {
        val expiration = extractExpiration(jwtToken)
        // A missing or unreadable expiry yields false.
        return expiration?.let { expirationValue ->
            val currentTimeSec: Long = System.currentTimeMillis() / 1000
            // The skew is subtracted, so a token with exp 1000 and skew 60 counts as valid only
            // while the current second is below 940.
            val tokenExpirationWithSkew = expirationValue - clockSkewSeconds
            currentTimeSec < tokenExpirationWithSkew
        } ?: false
    }

    fun extractExpiration(jwtToken: String?): Long? {
        if (jwtToken.isNullOrBlank()) {
            return null
        }

        val parts: List<String> = jwtToken.split(".")
        // Exactly three parts are required, so "a.b" or "a.b.c.d" are rejected, while "a.b." still
        // passes.
        if (parts.size != 3) {
            return null
        }

        return try {
            val payloadBase64: String? = parts[1]
            val payloadJson: String = String(Base64.decode(payloadBase64, Base64.URL_SAFE), Charsets.UTF_8)

            val payloadObj = JSONObject(payloadJson)

            Log.d("WWW", payloadObj.toString())
            if (payloadObj.has("exp")) {
                payloadObj.getLong("exp")
            } else {
                null
            }
        } catch (_: Exception) {
            null
        }
    }
}
