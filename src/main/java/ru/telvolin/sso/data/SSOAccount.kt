/*
 * Wraps a token string and exposes its claims as properties, each read from one JSONObject that
 * JwtClaimsReader decodes lazily. The getters read their claim again on every access rather than
 * caching it. When decoding yields null or a claim is absent, most properties fall back to null, 0
 * or the mobile type, but msisdn throws.
 */
package ru.telvolin.sso.data

import org.json.JSONObject

import ru.telvolin.sso.internal.JwtClaimsReader
import ru.telvolin.sso.internal.JwtClaimsReader.claim

data class SSOAccount internal constructor(internal val token: String) {

    /**
     * A missing or non-numeric iat becomes 0; for example, "abc" gives null from toLongOrNull and
     * then 0.
     */
    internal val iat: Long get() = decodedToken?.claim("iat")?.toLongOrNull() ?: 0
    /**
     * An account with no type claim counts as mobile, so every is...Type check below is false for
     * it.
     */
    internal val type: String get() = decodedToken?.claim("type") ?: MOBILE_TYPE
    internal val realm: String? get() = decodedToken?.claim("realm")

    /**
     * Decoded at most once per instance, on first claim access; data class equals and hashCode use
     * only token, not this field.
     */
    private val decodedToken: JSONObject? by lazy {
        JwtClaimsReader.decode(token)
    }

    val name: String?
        get() = decodedToken?.claim("profile:description")?.trim()

    /**
     * Unlike the other getters, this throws IllegalStateException when the token does not decode
     * or has no sub claim, so isCISType can throw as well.
     */
    val msisdn: String
        get() = decodedToken?.claim("sub")
            ?: error("failed to get msisdn for $token")

    val operator: String?
        get() = decodedToken?.claim("profile:mnp:operator")

    val avatarUrl: String?
        get() = decodedToken?.claim("profile:picture")

    val guid: String?
        get() = decodedToken?.claim("globallyUniqueIdentifier")

    /**
     * Blank means empty or whitespace only; a non-blank token that fails to decode is not empty.
     */
    val isEmpty get() = token.isBlank()

    /**
     * True only when the trimmed tokenName claim equals IdentityToken exactly; a token that does
     * not decode is invalid.
     */
    val isValid: Boolean
        get() = decodedToken?.claim("tokenName")?.trim() == VALID_TOKEN_NAME

    /**
     * These checks ignore case, so a type claim of MGTS still makes isMgtsType true.
     */
    internal val isMgtsType get() = type.equals(MGTS_TYPE, ignoreCase = true)
    internal val isVirtualType get() = type.equals(VIRTUAL_TYPE, ignoreCase = true)
    internal val isEmailType get() = type.equals(EMAIL_TYPE, ignoreCase = true)
    internal val isLbsvType get() = type.equals(LBSV_TYPE, ignoreCase = true)
    internal val isFixedType get() = type.equals(FIXED_TYPE, ignoreCase = true)
    internal val isMrmskType get() = type.equals(MRMSK_TYPE, ignoreCase = true)

    /**
     * Each pattern must match the whole msisdn: 79001234567 (7 plus ten digits) matches, while
     * +79001234567 does not.
     */
    internal val isCISType get() = CIS_NUMBERS_REGEX.any { it.matches(msisdn) }

    companion object {
        internal const val MGTS_TYPE = "mgts"
        internal const val VIRTUAL_TYPE = "virtual"
        internal const val EMAIL_TYPE = "email"
        internal const val LBSV_TYPE = "lbsv"
        internal const val FIXED_TYPE = "fix"
        internal const val MRMSK_TYPE = "mrmsk"
        internal const val MOBILE_TYPE = "mobile"
        internal const val IOT_TYPE = "iot"
        internal const val CIS_TYPE = "cis"

        private const val VALID_TOKEN_NAME = "IdentityToken"
        /**
         * Shared placeholder built from an empty token, whose isEmpty is true.
         */
        val EMPTY = SSOAccount("")

        /**
         * Each pattern is a country code followed by a fixed digit count; for example, 374 plus 8
         * digits requires an 11-digit number.
         */
        private val CIS_NUMBERS_REGEX = listOf(
            Regex("7\\d{10}"), // Russia
            Regex("994\\d{9}"), // Azerbaijan
            Regex("374\\d{8}"), // Armenia
            Regex("375\\d{9}"), // Belarus
            Regex("995\\d{9}"), // Georgia
            Regex("996\\d{9}"), // Kyrgyzstan
            Regex("992\\d{9}"), // Tajikistan
            Regex("380\\d{9}"), // Ukraine
            Regex("998\\d{9}"), // Uzbekistan
            Regex("373\\d{8}"), // Moldova
            Regex("993\\d{8}"), // Turkmenistan
        )
    }
}
