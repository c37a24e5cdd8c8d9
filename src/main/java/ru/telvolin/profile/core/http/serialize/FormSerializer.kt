package ru.telvolin.profile.core.http.serialize

import java.net.URLEncoder

/**
 * Writes the map as application/x-www-form-urlencoded pairs, "key=value" joined by "&".
 */
internal object FormSerializer : MapSerializer {
    override fun serialize(data: Map<String, Any>): String =
        data.entries.joinToString("&") { (key, value) ->
            "${URLEncoder.encode(key, "UTF-8")}=${URLEncoder.encode(value.toString(), "UTF-8")}"
        }
}
