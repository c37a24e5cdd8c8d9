package com.zentarix.sdk.network.service.v5.auth

import com.zentarix.sdk.logger.abstraction.Logger
import com.zentarix.sdk.network.data.v5.auth.AccessToken
import com.zentarix.sdk.network.data.v5.auth.Api5AuthError
import com.zentarix.sdk.network.networkcall.NetworkCall
import com.zentarix.sdk.network.service.ClientInfo
import com.zentarix.sdk.network.service.ErrorParser
import com.zentarix.sdk.network.service.ZentarixNetworkSdk
import okio.ByteString.Companion.toByteString
import java.nio.charset.Charset

/**
 * API v5 client providing basic methods for authorization and authentication.
 */
class Auth5Service @JvmOverloads constructor(val zentarixNetworkSdk: ZentarixNetworkSdk,
                   private val clientId: String,
                   clientVersion: String,
                   clientInfo: ClientInfo,
                   authBaseUrl: String,
                   private val logger: Logger,
                   clientSecret: String? = null
) {

    private val base: Auth5ServiceBase
    /**
     * For clientId "app" and clientSecret "s", "app:s" is base64-encoded and prefixed with "Basic
     * ". listOfNotNull drops a null secret, so there is no trailing colon.
     */
    private val basicAuth = listOfNotNull(clientId, clientSecret)
        .joinToString(":")
        .toByteArray(Charset.forName("ISO-8859-1"))
        .toByteString()
        .base64()
        .let { listOf("Basic", it) }
        .joinToString(" ")

    /**
     * These fields are sent with every token request.
     */
    private val commonFields: Map<String, String> = mapOf(
        clientTypeAndroid,
        CLIENT_VERSION to clientVersion,
        DEVICE_INSTANCE_ID to clientInfo.id,
        DEVICE_TYPE to clientInfo.type,
        DEVICE_NAME to clientInfo.name
    )

    /**
     * The token provider always returns null and signing is off. Token requests carry only the
     * Basic header and never an access token.
     */
    init {
        base = zentarixNetworkSdk.createServiceBuilder(
            baseUrl = authBaseUrl,
            errorParser = ErrorParser(Api5AuthError::class.java, Api5AuthErrorFactory(), ZentarixNetworkSdk.defaultGson)
        )
            .withAuthorization(ZentarixNetworkSdk.AuthorizationAttributes(false) { null })
            .build(Auth5ServiceBase::class.java)
    }

    /**
     * Performs login operation and obtains access token.
     * @param username User login.
     * @param password User password.
     * @param trustedDevice Is the device reliable?
     * @return [NetworkCall] on the result.
     */
    fun getAccessToken(username: String,
                       password: String,
                       trustedDevice: Boolean = true): NetworkCall<AccessToken> {
        val accessTokenFields = mutableMapOf(
            GRANT_TYPE to PASSWORD,
            USERNAME to username,
            TRUSTED_DEVICE to trustedDevice.toString(),
            PASSWORD to password
        )
        // The common fields are added last, so they would win on a shared key. None of the keys
        // here overlap with them.
        accessTokenFields.putAll(commonFields)

        // This goes straight to requestAccessToken, not through accessTokenOperation, so the
        // password never reaches the debug log.
        return base.requestAccessToken(basicAuth, accessTokenFields)
    }

    /**
     * Performs login operation and obtains access token.
     * @param code Authorization code from social network.
     * @param redirectUri The URI to which the browser should redirect once authorization is finished.
     * @param trustedDevice Is the device reliable?
     * @return [NetworkCall] on the result.
     */
    fun getAccessTokenByCode(code: String,
                             redirectUri: String,
                             trustedDevice: Boolean = true): NetworkCall<AccessToken> {
        val accessTokenFields = mutableMapOf(
            GRANT_TYPE to AUTHORIZATION_CODE,
            CODE to code,
            TRUSTED_DEVICE to trustedDevice.toString(),
            REDIRECT_URI to redirectUri
        )
        // The common fields are merged again in accessTokenOperation. Because the keys are the
        // same, the second merge changes nothing.
        accessTokenFields.putAll(commonFields)

        return accessTokenOperation(accessTokenFields)
    }

    /**
     * Refreshes old access token.
     * @param refreshToken Refresh token.
     * @param accessToken Current access token.
     * @param tokenType Current token type.
     * @param trustedDevice Is the device reliable?
     * @return [NetworkCall] on the result.
     */
    fun refreshAccessToken(refreshToken: String,
                           accessToken: String,
                           tokenType: String,
                           trustedDevice: Boolean = true): NetworkCall<AccessToken> {
        // clientId is sent in the body as well as inside the Basic header.
        val accessTokenFields = mutableMapOf(
            grantTypeRefreshToken,
            "refresh_token" to refreshToken,
            "access_token" to accessToken,
            TOKEN_TYPE to tokenType,
            CLIENT_ID to clientId,
            TRUSTED_DEVICE to trustedDevice.toString()
        )
        accessTokenFields.putAll(commonFields)

        return accessTokenOperation(accessTokenFields)
    }

    /**
     * Refreshes old access token.
     * @param accessToken Current access token.
     * @return [NetworkCall] on the result.
     */
    fun refreshAccessToken(accessToken: AccessToken): NetworkCall<AccessToken> =
        refreshAccessToken(accessToken.refreshToken!!, accessToken.id, accessToken.tokenType)

    /**
     * Common fields go in first and the given fields last, so a given field overrides a common one
     * with the same key. The log shows values only as mapped by _secretKeeper. Without it, only
     * the keys are logged.
     */
    private fun accessTokenOperation(fields: Map<String, String>) =
        hashMapOf<String, String>().apply {
            putAll(commonFields)
            putAll(fields)
        }.also {
            logger.debug("accessTokenOperation with fields ${zentarixNetworkSdk._secretKeeper?.mapDictValues(it) ?: it.keys}")
        }.let {
            base.accessTokenOperation(basicAuth, it)
        }

    companion object {
        private val grantTypeRefreshToken = "grant_type" to "refresh_token"
        private val clientTypeAndroid = "client_type" to "android"

        private const val TOKEN_TYPE = "token_type"
        private const val CLIENT_ID = "client_id"
        private const val CLIENT_VERSION = "client_version"
        private const val DEVICE_INSTANCE_ID = "device_instance_id"
        private const val DEVICE_TYPE = "device_type"
        private const val DEVICE_NAME = "device_name"
        private const val TRUSTED_DEVICE = "trusted_device"
        private const val GRANT_TYPE = "grant_type"
        private const val CODE = "code"

        private const val AUTHORIZATION_CODE = "authorization_code"
        private const val REDIRECT_URI = "redirect_uri"
        private const val USERNAME = "username"
        private const val PASSWORD = "password"
    }
}
