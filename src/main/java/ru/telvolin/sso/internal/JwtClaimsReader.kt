package ru.telvolin.sso.internal

import android.util.Base64
import org.json.JSONObject

/**
 * Decodes the payload of a JWT and reads its claims as strings.
 */
internal object JwtClaimsReader {

    /**
     * Null when the token has no payload part or the payload is not JSON.
     */
    fun decode(token: String): JSONObject? = runCatching {
        val payload = token.split(".")[1]
        JSONObject(String(Base64.decode(payload, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP), Charsets.UTF_8))
    }.getOrNull()

    fun JSONObject.claim(name: String): String? = if (has(name) && !isNull(name)) get(name).toString() else null
}
