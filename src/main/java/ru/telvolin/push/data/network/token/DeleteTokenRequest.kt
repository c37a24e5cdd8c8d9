/*
 * Builds the Gson-serialized body for removing a registered token, carrying the FCM token, client
 * app name and installation data.
 */
package ru.telvolin.push.data.network.token

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import ru.telvolin.push.data.model.InstallationData
import ru.telvolin.push.data.model.TokensBundle

data class DeleteTokenRequest(
    @Expose @SerializedName("firebaseToken") val firebaseToken: String,
    @Expose @SerializedName("app") val app: String = "",
    @Expose @SerializedName("installation") val installation: InstallationData? = null
) {

    companion object {

        fun fromTokenBundle(bundle: TokensBundle?, installation: InstallationData?): DeleteTokenRequest? {
            // A null bundle or one without an FCM token gives null; unlike creation, no identity
            // token or expiry check is made.
            return bundle?.run {
                if (fcmToken != null) DeleteTokenRequest(
                    fcmToken.data,
                    bundle.clientAppName,
                    installation
                )
                else null
            }
        }
    }
}
