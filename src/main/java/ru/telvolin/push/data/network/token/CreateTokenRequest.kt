/*
 * Builds the Gson-serialized body that registers a push token, pairing the platform token picked
 * from a TokensBundle with its identity token. The companion factory returns null instead of a
 * request when either token is missing or the identity token has expired.
 */
package ru.telvolin.push.data.network.token

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import ru.telvolin.push.data.model.InstallationData
import ru.telvolin.push.data.model.Platform
import ru.telvolin.push.data.model.TokensBundle

data class CreateTokenRequest(
    @Expose @SerializedName("firebaseToken") val platformToken: String,
    @Expose @SerializedName("idToken") val idToken: String,
    @Expose @SerializedName("app") val app: String = "",
    @Expose @SerializedName("platform") val platform: String? = null,
    @Expose @SerializedName("installation") val installation: InstallationData? = null
) {

    companion object {

        @Deprecated(
            message = "Deprecated in SDK",
            replaceWith = (ReplaceWith("fun fromTokensBundle(bundle: TokensBundle, platform: Platform): CreateTokenRequest?"))
        )
        /**
         * Keeps the old two-argument form working by assuming the FCM platform.
         */
        fun fromTokensBundle(bundle: TokensBundle, installation: InstallationData?) =
            fromTokensBundle(bundle, Platform.FCM, installation)

        fun fromTokensBundle(
            bundle: TokensBundle,
            platform: Platform,
            installation: InstallationData?
        ): CreateTokenRequest? {
            val idToken = bundle.idToken
            // Picks the bundle's token for the requested platform; HSM has no token here, so it
            // always leads to a null result.
            val fcmToken = when (platform) {
                Platform.FCM -> bundle.fcmToken
                Platform.MPS -> bundle.mpsToken
                Platform.HSM -> null
            }
            return if (
                idToken != null &&
                fcmToken != null &&
                idToken.isExpired().not()
            ) {
                // The platform's enum name is sent as the platform field.
                CreateTokenRequest(fcmToken.data, idToken.data, bundle.clientAppName, platform.name, installation)
            } else {
                null
            }
        }
    }
}
