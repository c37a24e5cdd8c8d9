/*
 * Models the access token response as Gson reads it from snake_case JSON, with created_at nullable
 * because it may be missing. The primary constructor maps each JSON field, while the copy
 * constructor takes another token and can replace only the creation time, token id, refresh token
 * and lifetime, keeping all other fields, including the secret. With @JvmOverloads, Java callers
 * also get overloads that omit trailing arguments. AccessToken calls the copy constructor to
 * supply a creation time and adds expiresIn to that time's milliseconds to get its expiry date.
 */
package com.zentarix.sdk.network.data.v5.auth

import com.google.gson.annotations.SerializedName
import com.zentarix.sdk.core.utils.ofSeconds
import java.util.Date

/**
 * Данные об аутентификации в формате `raw`.
 *
 * Поле `rawCreatedAt` может отсутствовать, поэтому имеет тип `Date?`.
 */
open class RawAccessToken(
    @SerializedName("created_at") val rawCreatedAt: Date?,
    @SerializedName("token_type") val tokenType: String,
    @SerializedName("access_token") val id: String,
    @SerializedName("expires_in") val expiresInSeconds: Int,
    @SerializedName("refresh_token") val refreshToken: String?,
    @SerializedName("api_host") val rawApiHost: String,
    @SerializedName("scope") val scope: String,
    @SerializedName("owner_type") override val ownerType: String,
    @SerializedName("owner_id") override val ownerId: Long,
    @SerializedName("client_type") val clientType: String,
    @SerializedName("client_version") val clientVersion: String,
    @SerializedName("hmac_secret") val secret: String?
) : OwnerTrait {

    /**
     * Время, спустя которое токен пропадет.
     *
     * Соответствует свойству `expires_in`.
     *
     * @see expiresInSeconds
     */
    val expiresIn: Long
        get() = expiresInSeconds.ofSeconds()

    /**
     * Копирует объект из другого.
     */
    @JvmOverloads
    constructor(
        rawAccessToken: RawAccessToken,
        createdAt: Date? = rawAccessToken.rawCreatedAt,
        id: String = rawAccessToken.id,
        refreshToken: String? = rawAccessToken.refreshToken,
        expiresInSeconds: Int = rawAccessToken.expiresInSeconds
    ) : this(
        rawCreatedAt = createdAt,
        tokenType = rawAccessToken.tokenType,
        id = id,
        expiresInSeconds = expiresInSeconds,
        refreshToken = refreshToken,
        rawApiHost = rawAccessToken.rawApiHost,
        scope = rawAccessToken.scope,
        ownerType = rawAccessToken.ownerType,
        ownerId = rawAccessToken.ownerId,
        clientType = rawAccessToken.clientType,
        clientVersion = rawAccessToken.clientVersion,
        secret = rawAccessToken.secret
    )

    companion object {
        /**
         * Соответствует свойству `access_token`.
         */
        const val ACCESS_TOKEN_PARAM = "access_token"
    }
}
