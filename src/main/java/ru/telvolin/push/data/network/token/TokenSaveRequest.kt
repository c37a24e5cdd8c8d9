/*
 * Builds the Gson-serialized body for saving push tokens as an array of platform-tagged tokens
 * plus an identity token, and maps HTTP status codes to readable messages. The factory returns
 * null when the platform token or identity token is missing or the identity token has expired.
 */
package ru.telvolin.push.data.network.token

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.net.HttpURLConnection

import ru.telvolin.push.data.model.InstallationData
import ru.telvolin.push.data.model.Platform
import ru.telvolin.push.data.model.PlatformToken
import ru.telvolin.push.data.model.TokensBundle

class TokenSaveRequest(
    @Expose @SerializedName("tokens") val tokens: Array<PlatformToken>,
    @Expose @SerializedName("idToken") val idToken: String,
    @Expose @SerializedName("app") val app: String = "",
    @Expose @SerializedName("installation") val installation: InstallationData? = null
) {

    companion object {
        const val UNKNOWN_ERROR = "Unknown error occurred"
        /**
         * Only 200, 400, 403 and 500 have entries; a lookup of any other code returns null from
         * the map.
         */
        val errors = mapOf(
            HttpURLConnection.HTTP_OK to "Success",
            HttpURLConnection.HTTP_BAD_REQUEST to "Incorrect request body",
            HttpURLConnection.HTTP_FORBIDDEN to "Invalid idToken",
            HttpURLConnection.HTTP_INTERNAL_ERROR to "Internal server error",
        )

        fun fromTokensBundle(
            bundle: TokensBundle,
            platform: Platform,
            installation: InstallationData? = null
        ): TokenSaveRequest? {
            val idToken = bundle.idToken
            val fcmToken = when (platform) {
                Platform.FCM -> bundle.fcmToken
                Platform.MPS -> bundle.mpsToken
                Platform.HSM -> null
            }
            return if (
                fcmToken != null &&
                idToken != null &&
                idToken.isExpired().not()
            )
                // Wraps the single chosen token in a one-element array tagged with the platform's
                // enum name, so MPS gives one PlatformToken named MPS.
                TokenSaveRequest(
                    arrayOf(PlatformToken(fcmToken.data, platform.name)),
                    idToken.data,
                    bundle.clientAppName,
                    installation
                )
            else
                null
        }
    }
}
