/*
 * Turns an auth response into an AccessToken through Gson, checking the proceed_with_2fa flag
 * first. When that flag is true, the same JSON is read as a TwoFactorAuthRequiredError and thrown
 * inside TwoFactorAuthRequiredException, so callers get a second-factor demand as an exception
 * instead of a token. Otherwise the JSON is read as a RawAccessToken and paired with a creation
 * time.
 */
package com.zentarix.sdk.network.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zentarix.sdk.network.data.error.TwoFactorAuthRequiredException
import com.zentarix.sdk.network.data.v5.auth.AccessToken
import com.zentarix.sdk.network.data.v5.auth.RawAccessToken
import com.zentarix.sdk.network.data.v5.auth.TwoFactorAuthRequiredError
import java.lang.reflect.Type
import java.util.Date

class AccessTokenDeserializer : JsonDeserializer<AccessToken> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): AccessToken {
        // A response without the proceed_with_2fa key counts as not needing a second factor.
        val isTwoFactorAuthRequired = json.asJsonObject
            .get("proceed_with_2fa")
            ?.asBoolean
            ?: false
        if (isTwoFactorAuthRequired)
            throw TwoFactorAuthRequiredException(
                context.deserialize(
                    json,
                    TwoFactorAuthRequiredError::class.java
                )
            )
        // The creation time is the client's clock at parse time, not a value from the response.
        val created = Date()
        val token =
            context.deserialize<RawAccessToken>(json, RawAccessToken::class.java)
        return AccessToken(created, token)
    }

}
