package com.ub.smartresident.utils

import android.util.Base64
import org.json.JSONObject

object JwtTokenUtils {

    private const val DEFAULT_CLOCK_SKEW_SECONDS = 60L

    /**
     * Returns true if the JWT token is not expired (judging by `exp` field).
     *
     * [skewSeconds] is subtracted from the expiration time, so the token
     * is treated as expired that many seconds early.
     */
    fun isTokenValid(jwt: String?, skewSeconds: Long = DEFAULT_CLOCK_SKEW_SECONDS): Boolean {
        val exp = extractExpiration(jwt) ?: return false
        return (System.currentTimeMillis() / 1000) < (exp - skewSeconds)
    }

    /**
     * Extracts the `exp` claim from the JWT payload (second segment).
     * Returns the expiration as seconds since Epoch, or null if the field is not found
     * or the token cannot be parsed.
     */
    fun extractExpiration(jwt: String?): Long? {
        if (jwt.isNullOrBlank()) return null
        val parts = jwt.split(".")
        if (parts.size != 3) return null
        return try {
            val payload = Base64.decode(parts[1], Base64.URL_SAFE)
            val json = JSONObject(String(payload, Charsets.UTF_8))
            if (json.has(CLAIM_EXP)) json.getLong(CLAIM_EXP) else null
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Returns a human-readable summary of remaining validity.
     * Example: "valid, 86399s left"  /  "EXPIRED 120s ago"  /  "no exp/invalid"
     */
    fun describeRemaining(jwt: String?): String {
        val exp = extractExpiration(jwt) ?: return "no exp/invalid"
        val now = System.currentTimeMillis() / 1000
        val left = exp - now
        return if (left <= 0) "EXPIRED ${-left}s ago"
        else if (left < 3600) "valid, ${left}s left"
        else "valid, ${left / 3600}h left"
    }

    private const val CLAIM_EXP = "exp"
}
