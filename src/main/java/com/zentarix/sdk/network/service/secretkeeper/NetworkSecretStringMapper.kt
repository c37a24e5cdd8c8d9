package com.zentarix.sdk.network.service.secretkeeper

import com.zentarix.sdk.core.stringmasking.SecretStringMasking
import com.zentarix.sdk.core.stringmasking.StringMapper
import com.zentarix.sdk.network.data.v5.auth.AccessToken

/**
 * Masks the secrets of the current access token (its id, refresh token and signing secret)
 * wherever they appear in a string, such as a log line.
 */
internal class NetworkSecretStringMapper(accessToken: AccessToken?) : StringMapper {

    private val masking = SecretStringMasking()

    @Volatile
    private var secrets: List<String> = emptyList()

    init {
        accessToken?.let { onNewAccessToken(it) }
    }

    fun onNewAccessToken(accessToken: AccessToken) {
        secrets = listOfNotNull(accessToken.id, accessToken.refreshToken, accessToken.secret)
            .filter { it.isNotBlank() }
    }

    override fun map(src: String): String =
        secrets.fold(src) { result, secret -> result.replace(secret, masking.map(secret)) }

    fun mapDictValues(dict: Map<String, String>): Map<String, String> = dict.mapValues { map(it.value) }
}
