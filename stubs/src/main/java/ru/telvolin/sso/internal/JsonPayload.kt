// Stand-in for the sign-in SDK's missing internal JsonPayload.
package ru.telvolin.sso.internal

import android.util.Base64
import org.json.JSONObject

/** The claims of an id token (its middle, base64url part), or of a plain JSON object; null when they don't parse. */
internal class JsonPayload(private val raw: String) {
    val parsed: Lazy<Map<String, Any?>?> = lazy {
        runCatching {
            val json = raw.split('.').takeIf { it.size == 3 }
                ?.let { String(Base64.decode(it[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP), Charsets.UTF_8) }
                ?: raw
            JSONObject(json).let { obj -> obj.keys().asSequence().associateWith { key -> obj.opt(key) } }
        }.getOrNull()
    }
}
