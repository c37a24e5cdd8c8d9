/*
 * Parses the header and payload segments of a dot-separated ID token into Gson-mapped objects and
 * keeps the raw string alongside them. The companion's create splits the string, decodes the first
 * two segments as URL-safe base64, and maps each JSON text onto Header and Payload. getMsisdn then
 * picks a phone number from the parsed payload using the companion's ten-digit pattern.
 */
package ru.telvolin.push.data.model

import android.util.Base64
import android.util.Log

import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * [base64Encoded] is original base64 encoded IdToken,
 *  which contains [header] and [payload]
 */
internal class SsoIdToken(
    @SerializedName("base64Encoded")
    val base64Encoded: String,
    @SerializedName("header")
    val header: Header,
    @SerializedName("payload")
    val payload: Payload)
{

    inner class Header {
        @Expose
        @SerializedName("alg")
        var alg: String ?= null
    }

    inner class Payload {
        @Expose
        @SerializedName("picture")
        var picture: String ?= null
        @Expose
        @SerializedName("phone")
        var phone: String ?= null
        @Expose
        @SerializedName("account:phone")
        var accountPhone: String ?= null
        /**
         * SUB, expected in MSISDN format
         */
        @Expose
        @SerializedName("sub")
        var sub: String ?= null
        @Expose
        @SerializedName("middle_name")
        var middleName: String ?= null
        @Expose
        @SerializedName("given_name")
        var givenName: String ?= null
        @Expose
        @SerializedName("last_name")
        var lastName: String ?= null
        @Expose
        @SerializedName("exp")
        var expireTime: Long ?= null
        @Expose
        @SerializedName("iat")
        var createTime: Long ?= null
        @Expose
        @SerializedName("tokenType")
        var tokenType: String ?= null
        @Expose
        @SerializedName("tokenName")
        var tokenName: String ?= null
        @Expose
        @SerializedName("auth_time")
        var authTime: Long ?= null
        @SerializedName("access_token")
        var oauthAccessToken: String ?= null
        @SerializedName("aud")
        var oauthApplicationId: String ?= null

        /**
         * Tries sub, then accountPhone, then phone, and returns the first that is exactly ten
         * digits; e.g. sub "user1" fails and accountPhone "9161234567" is returned, while
         * "+79161234567" would fail for its sign and its eleventh digit.
         */
        fun getMsisdn(): String? {
            sub?.let {
                if (regexMsisdn.matches(it)) {
                    return it
                }
            }
            accountPhone?.let {
                if (regexMsisdn.matches(it)) {
                    return it
                }
            }
            phone?.let {
                if (regexMsisdn.matches(it)) {
                    return it
                }
            }
            return null
        }
    }

    companion object Fabric {
        /**
         * Anchored at both ends, so only a string of exactly ten digits 0-9 matches.
         */
        val regexMsisdn = "^\\d{10}$".toRegex()

        /**
         * Parses idToken string
         * and returns [SsoIdToken] if parsing succeeds
         *
         * @param base64Encoded is idToken;
         * usually base64 encoded token has a dot delimiters between header and payload:
         * [header].[payload].[signature]
         */
        @JvmStatic
        fun create(base64Encoded: String): SsoIdToken? {
            val parts = base64Encoded.split('.')
            // Fewer than two segments yields null without any decoding; a third segment, if
            // present, is never read.
            val pair: Pair<Header, Payload>? = if (parts.size >= 2) {
                try {
                    val gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
                    val (headerJson, payloadJson) =
                        String(Base64.decode(parts[0], Base64.URL_SAFE), Charsets.UTF_8) to
                            String(Base64.decode(parts[1], Base64.URL_SAFE), Charsets.UTF_8)
                    gson.fromJson(headerJson, Header::class.java) to gson.fromJson(payloadJson, Payload::class.java)
                } catch (e: Throwable) {
                    Log.e("PUSH_SDK", "JwtParser.parse exception '${e.message}'")
                    null
                }
            } else {
                null
            }
            // The original input, third segment included, is stored unchanged as base64Encoded.
            return pair?.let {
                SsoIdToken(
                    base64Encoded = base64Encoded,
                    header = it.first,
                    payload = it.second
                )
            }
        }

    }
}
