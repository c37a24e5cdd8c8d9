/*
 * Reads a response body as JSON and returns its maId string, or null when the key is absent.
 */
package ru.telvolin.analytics.sdk2

import okhttp3.ResponseBody
import org.json.JSONObject

internal fun ResponseBody.parseMaId(): MaIdInfo? {
    // string() reads the whole body, which OkHttp allows only once; malformed JSON throws
    // JSONException.
    val json = JSONObject(this.string())
    return if (json.has("maId")) {
        MaIdInfo(json.getString("maId"))
    } else null
}
