/*
 * Refreshes the SSO token with a body-less PUT. It stores the returned access token as the SSO
 * token, stores the id token when one is present, and returns the access token wrapped in Tokens.
 */
package ru.telvolin.resident.auth.interactor

import android.util.Log
import com.google.gson.annotations.SerializedName
import javax.inject.Inject
import retrofit2.http.PUT
import ru.telvolin.resident.auth.model.Tokens
import ru.telvolin.vdome.core.repositories.LocalRepository

class RefreshSsoTokenImpl @Inject constructor(
    private val refreshApi: RefreshApi,
    private val localRepository: LocalRepository
) : RefreshToken {

    override suspend fun invoke(): Tokens {
        // A failed call throws out of invoke before anything is saved.
        val response = refreshApi.refreshSsoToken()

        Log.d("SsoSession", "websso/refresh completed, ssoToken updated")
        localRepository.saveSsoToken(response.accessToken)

        // idToken is optional; when it is missing, no id token is saved.
        response.idToken?.let { idToken ->
            localRepository.saveIdToken(idToken)
            // a JWT has three dot-separated parts
            Log.d("SsoSession", "websso/refresh: saved new idToken (length=${idToken.length}, jwt=${idToken.count { it == '.' } == 2})")
        }

        return Tokens(response.accessToken, "")
    }

    interface RefreshApi {
        @PUT("/user-service/api/auth/websso/refresh")
        suspend fun refreshSsoToken(): RefreshResponse

        class RefreshResponse(
            @SerializedName("accessToken")
            val accessToken: String,
            @SerializedName("idToken")
            val idToken: String? = null
        )
    }
}
