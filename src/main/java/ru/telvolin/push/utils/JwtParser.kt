/*
 * Reads JWT strings without checking signatures. getJsonFromJWT decodes the payload segment into a
 * JSONObject, and the phone, slave and flag readers all work from that object. parse instead maps
 * header and payload to Gson types. Phone lookup tries account:phone, then sub, then phone, and
 * keeps the first value that matches SsoIdToken.regexMsisdn. Profiles come back keyed by phone,
 * with description falling back to the phone. Malformed input yields null, false or an empty map
 * instead of an exception.
 */
package ru.telvolin.push.utils

import android.util.Base64
import android.util.Log
import com.google.gson.GsonBuilder
import org.json.JSONObject
import ru.telvolin.push.data.model.SsoIdToken
import ru.telvolin.push.unc.domain.UserProfile

object JwtParser {

    /**
     * A missing key makes get throw, and runCatching turns that into null; numbers and booleans
     * come back as their text.
     */
    fun JSONObject.getStringOrNull(key: String) = runCatching { this[key].toString() }.getOrNull()
    fun JSONObject.getStringOrDefault(key: String, default: String) =
        runCatching { this[key].toString() }.getOrDefault(default)

    const val KEY_PICTURE = "picture"
    private const val KEY_ID = "id"
    private const val KEY_PHONE_1 = "account:phone"
    private const val KEY_PHONE_2 = "sub"
    private const val KEY_PHONE_3 = "phone"
    const val KEY_PHONE = "phone"
    const val KEY_DESCRIPTION = "description"
    const val KEY_SLAVES = "slaves"
    private const val KEY_MORE_SLAVES = "moreslaves"

    inline fun <reified H, reified P> parse(rawToken: String): Pair<H, P>? = rawToken.split(".")
        .takeIf { it.size >= 2 }?.runCatching {
            val gson = GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create()
            Pair(
                gson.fromJson(String(Base64.decode(this[0], Base64.URL_SAFE), Charsets.UTF_8), H::class.java),
                gson.fromJson(String(Base64.decode(this[1], Base64.URL_SAFE), Charsets.UTF_8), P::class.java),
            )
        }?.onFailure {
            Log.e("PUSH_SDK", "JwtParser.parse exception '${it.message}'")
        }?.getOrNull()

    fun parseMsisdn(rawJwt: String): String? = getJsonFromJWT(rawJwt)?.let {
        // The list order sets priority: account:phone wins over sub, which wins over phone. Values
        // that fail the regex are skipped.
        arrayListOf(KEY_PHONE_1, KEY_PHONE_2, KEY_PHONE_3).firstNotNullOfOrNull { key ->
            val value = it.getStringOrNull(key)
            if (value?.matches(SsoIdToken.regexMsisdn) == true) value else null
        }
    }

    fun parseMaster(rawJwt: String): Map<String, UserProfile>? = getJsonFromJWT(rawJwt)?.let {
        arrayListOf(KEY_PHONE_1, KEY_PHONE_2, KEY_PHONE_3).firstNotNullOfOrNull { key ->
            val value = it.getStringOrNull(key)
            if (value?.matches(SsoIdToken.regexMsisdn) == true) value else null
        }?.let { key ->
            // при parseMaster мы не знаем id но нам не критично знать его так как мы не обрабатываем статус пуша
            mapOf(key to UserProfile(
                phone = key,
                description = it.getStringOrDefault(KEY_DESCRIPTION, key),
                slaveId = null,
                picture = it.getStringOrNull(KEY_PICTURE)))
        }
    }

    fun checkHasMoreSlaves(rawJwt: String) =
        getJsonFromJWT(rawJwt)?.getStringOrDefault(KEY_MORE_SLAVES, "false")?.toBoolean() ?: false

    fun parseSlaves(rawJwt: String): Map<String, UserProfile> {
         return getJsonFromJWT(rawJwt)?.let {
            // A missing or non-array slaves field throws here, and the whole result becomes an
            // empty map.
            runCatching {
                val slaves = it.getJSONArray(KEY_SLAVES)
                val profiles = mutableMapOf<String, UserProfile>()
                (0 until slaves.length()).map { idx ->
                    val slave = slaves.get(idx)
                    // Non-object entries are skipped; a later slave with the same phone replaces
                    // the earlier one.
                    if (slave is JSONObject) {
                        slave.parseSlave()?.let { p ->
                            profiles[p.first] = p.second
                        }
                    }
                }
                profiles
            }.getOrNull()
        } ?: emptyMap()
    }

    /**
     * Both id and phone must be present, otherwise the entry is dropped.
     */
    fun JSONObject.parseSlave(): Pair<String, UserProfile>? = (getStringOrNull(KEY_ID))?.let { id -> getStringOrNull(KEY_PHONE)?.let { phone ->
        Pair(
            phone,
            UserProfile(
                phone = phone,
                description = getStringOrDefault(KEY_DESCRIPTION, phone),
                slaveId = id,
                picture = getStringOrNull(KEY_PICTURE)) )
    } }

    // --------------------------------------------------------------------------------
    // region > JWT
    // --------------------------------------------------------------------------------

    private val jsonREGEX = "(\\{.+\\})".toRegex()

    /**
     * Takes only the second segment, so the header is ignored; any decode or JSON failure returns
     * null.
     */
    fun getJsonFromJWT(jwt: String): JSONObject? = jwt.split(".").getOrNull(1)?.let {
        runCatching {
            val jsonStr = String(Base64.decode(it, Base64.URL_SAFE), Charsets.UTF_8)
                .replace("}{", ",")
            // The greedy pattern spans from the first { to the last } on one line, trimming any
            // bytes around the JSON. Without DOT_ALL, a payload with line breaks would not match
            // whole.
            val matchResult = jsonREGEX.find(jsonStr)
            val found = matchResult?.groups?.get(1)?.value
            if (found != null) JSONObject(found) else null
        }.getOrNull()
    }

    // endregion
}
