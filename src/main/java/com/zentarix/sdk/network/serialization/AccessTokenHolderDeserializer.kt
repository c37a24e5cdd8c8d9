/*
 * Builds an AccessTokenHolder from a response whose fields sit under "result". It fills a
 * RawAccessToken field by field instead of deserializing through the context. The lifetime is
 * derived from the absolute "expires" value against the local clock. The scope array is joined
 * into one space-separated string, and owner_id is parsed from a string into a Long. Token type,
 * client type and client version are fixed strings, not response values.
 */
package com.zentarix.sdk.network.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zentarix.sdk.network.data.v5.auth.AccessToken
import com.zentarix.sdk.network.data.v5.auth.AccessTokenHolder
import com.zentarix.sdk.network.data.v5.auth.RawAccessToken
import java.lang.reflect.Type
import java.util.Date
import kotlin.math.roundToInt

class AccessTokenHolderDeserializer : JsonDeserializer<AccessTokenHolder> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): AccessTokenHolder {
        val result = json.asJsonObject.getAsJsonObject("result")

        // "expires" is an absolute time in seconds; an already expired value falls back to one hour
        val (created, expiresIn) = result.getAsJsonPrimitive("expires")
            .asDouble.let { expires ->
                val currentTime = Date()
                // Example: expires 1000.0 seconds with the clock at 994,500 ms gives (1,000,000 -
                // 994,500) / 1000 = 5.5. roundToInt turns that into 6 seconds left.
                val expiresIn = ((expires * 1000 - currentTime.time) / 1000).roundToInt()
                val expiresInSeconds = if (expiresIn <= 0) 3600 else expiresIn
                Pair(currentTime, expiresInSeconds)
            }
        val scope = result.getAsJsonArray("scope")
            .joinToString(" ") { it.asString }

        // owner_id arrives as a JSON string and is converted with toLong, so non-numeric text
        // throws NumberFormatException. The created time paired with expiresIn is the same clock
        // reading used to compute it.
        return AccessTokenHolder(
            access = AccessToken(
                RawAccessToken(
                    rawCreatedAt = created,
                    tokenType = "cloned-token-type",
                    id = result.getAsJsonPrimitive("id").asString,
                    expiresInSeconds = expiresIn,
                    refreshToken = result.getAsJsonPrimitive("refresh_token").asString,
                    rawApiHost = result.getAsJsonPrimitive("api_host").asString,
                    scope = scope,
                    ownerType = result.getAsJsonPrimitive("owner_type").asString,
                    ownerId = result.getAsJsonPrimitive("owner_id").asString.toLong(),
                    clientType = "android",
                    clientVersion = "cloned-version",
                    secret = result.getAsJsonPrimitive("hmac_secret").asString
                )
            )
        )
    }

}
