/*
 * Builds an immutable profile from a JWT payload. The phone claim becomes the master number, and
 * picture and description are copied with defaults. Each object in the slaves array becomes a
 * UserProfile keyed by the first value that parseSlave returns. With a private constructor, the
 * two create factories are the only way to get an instance. Both return an all-default profile
 * when JwtParser can't read the payload. The newer factory also keeps the tokens, theme and
 * roaming flag, and works out the slave number from calleeId.
 */
package ru.telvolin.push.unc.domain

import org.json.JSONObject
import ru.telvolin.push.data.model.SsoIdToken
import ru.telvolin.push.utils.JwtParser

class UncProfile private constructor(
    @Deprecated("Deprecated in SDK")
    val accessToken: String = "",
    val idToken: String = "",
    val theme: String = "",
    val isRoaming: Boolean = false,
    val masterMsisdn: String = "",
    val slaveMsisdn: String = "",
    val picture: String = "",
    val description: String = "",
    val slaves: Map<String, UserProfile> = mapOf(),
) {
    companion object {
        /**
         * Legacy factory: any callingMsisdn that differs from the master is taken as slaveMsisdn
         * without checking the slaves list, so master 111 with calling 222 gives slave 222.
         */
        @Deprecated("Deprecated in SDK")
        fun create(jwt: String, callingMsisdn: String = ""): UncProfile {
            val json = JwtParser.getJsonFromJWT(jwt)
            return if (json != null) {
                val masterMsisdn = with(JwtParser) { json.getStringOrNull("phone") } ?: ""
                UncProfile(
                    masterMsisdn = masterMsisdn,
                    slaveMsisdn = if(callingMsisdn != masterMsisdn) callingMsisdn else "",
                    picture = with(JwtParser) { json.getStringOrDefault("picture", "") },
                    description = with(JwtParser) { json.getStringOrDefault("description", masterMsisdn) },
                    slaves = json.runCatching {
                        // getJSONArray throws if slaves is missing or is not an array; runCatching
                        // turns that, or any throw inside the loop, into an empty map.
                        getJSONArray("slaves").run {
                            mutableMapOf<String, UserProfile>().apply {
                                // Elements that aren't JSON objects and null parseSlave results
                                // are skipped; a repeated key keeps the later entry.
                                for (i in 0 until this@run.length()) (this@run.get(i) as? JSONObject)?.let { with(JwtParser) { it.parseSlave() } }?.let {
                                    put(it.first, it.second)
                                }
                            }
                        }
                    }.getOrDefault(mapOf())
                )
            } else {
                UncProfile()
            }
        }

        fun create(
            accessToken: String,
            idToken: String,
            theme: String,
            isRoaming: Boolean,
            calleeId: String = ""
        ): UncProfile {
            val json = JwtParser.getJsonFromJWT(idToken)
            return if (json != null) {
                val masterMsisdn = with(JwtParser) { json.getStringOrNull("phone") } ?: ""
                var slaveMsisdn = ""
                // calleeId counts as the slave number directly only if it matches regexMsisdn and
                // is not the master number.
                val isCalleeIdNotZeroAndNotMaster = SsoIdToken.Fabric.regexMsisdn.matches(calleeId) && calleeId != masterMsisdn
                if (isCalleeIdNotZeroAndNotMaster) {
                    slaveMsisdn = calleeId
                }
                // Parsed before the profile is built, since a matching slave may set slaveMsisdn
                val slaves = json.runCatching {
                    getJSONArray("slaves").run {
                        mutableMapOf<String, UserProfile>().apply {
                            for (i in 0 until this@run.length()) (this@run.get(i) as? JSONObject)?.let { with(JwtParser) { it.parseSlave() } }?.let {
                                // Otherwise the first slave whose slaveId equals a non-empty
                                // calleeId supplies its key. For example, calleeId "x" matching
                                // the slave keyed 222 gives slaveMsisdn 222, and later matches are
                                // ignored.
                                if (slaveMsisdn.isEmpty() && calleeId.isNotEmpty() && calleeId == it.second.slaveId) {
                                    slaveMsisdn = it.first
                                }
                                put(it.first, it.second)
                            }
                        }
                    }
                }.getOrDefault(mapOf())
                UncProfile(
                    accessToken = accessToken,
                    idToken = idToken,
                    theme = theme,
                    isRoaming = isRoaming,
                    masterMsisdn = masterMsisdn,
                    slaveMsisdn = slaveMsisdn,
                    picture = with(JwtParser) { json.getStringOrDefault("picture", "") },
                    description = with(JwtParser) { json.getStringOrDefault("description", masterMsisdn) },
                    slaves = slaves
                )
            } else {
                UncProfile()
            }
        }
    }
}
