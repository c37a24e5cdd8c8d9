/*
 * Holds the cached FCM, ID and MPS tokens plus the client app name as one Gson-serializable value,
 * each field defaulting to null or an empty name.
 */
package ru.telvolin.push.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TokensBundle(
    @Expose
    @SerializedName("fcmToken")
    val fcmToken: CachedToken? = null,

    @Expose
    @SerializedName("idToken")
    val idToken: CachedToken? = null,

    @Expose
    @SerializedName("mpsToken")
    val mpsToken: CachedToken? = null,

    @Expose
    @SerializedName("clientAppName")
    val clientAppName: String = ""
) {

    companion object {
        const val KEY_TOKENS = "key_tokens"

        /**
         * Keeps the first and last six characters, e.g. "abcdefghijklmnop" becomes
         * "abcdef...klmnop"; strings of twelve characters or fewer repeat overlapping parts.
         */
        val String.formatted: String
            get() = "${this.take(6)}...${this.takeLast(6)}"
    }


    override fun toString(): String {
        return StringBuilder().apply {
            append("TokensBundle(")
            append("fcmToken=$fcmToken, ")
            append("idToken=$idToken, ")
            append("mpsToken=$mpsToken, ")
            append("clientAppName=$clientAppName")
            append(")")
        }.toString()
    }
}
