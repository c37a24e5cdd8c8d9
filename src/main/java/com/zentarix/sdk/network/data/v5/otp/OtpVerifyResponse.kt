/*
 * Holds the Gson-mapped reply to an OTP verification and turns it into the SDK's AccessToken. Each
 * field is filled from the snake_case JSON name in its annotation, and asAccessToken then wraps a
 * RawAccessToken built from those fields.
 */
package com.zentarix.sdk.network.data.v5.otp

import com.google.gson.annotations.SerializedName
import com.zentarix.sdk.network.data.v5.auth.AccessToken
import com.zentarix.sdk.network.data.v5.auth.RawAccessToken

data class OtpVerifyResponse(
    @SerializedName("owner_type")
    val ownerType: String,
    @SerializedName("owner_id")
    val ownerId: Long,
    @SerializedName("hmac_secret")
    val hmacSecret: String,
    @SerializedName("scope")
    val scope: String,
    @SerializedName("client_type")
    val clientType: String,
    @SerializedName("client_version")
    val clientVersion: String,
    @SerializedName("api_host")
    val apiHost: String,
    @SerializedName("api4_host")
    val api4Host: String,
    @SerializedName("api5_host")
    val api5Host: String,
    @SerializedName("token_type")
    val tokenType: String,
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("refresh_token")
    val refreshToken: String,
    @SerializedName("expires_in")
    val expiresIn: Int,
    @SerializedName("change_password")
    val changPassword: Boolean
) {
    /**
     * RawAccessToken takes its arguments by position, so this order must match its constructor. Of
     * the three host fields only apiHost is passed, and the first argument is null.
     */
    fun asAccessToken(): AccessToken = AccessToken(
        RawAccessToken(
            null,
            tokenType,
            accessToken,
            expiresIn,
            refreshToken,
            apiHost,
            scope,
            ownerType,
            ownerId,
            clientType,
            clientVersion,
            hmacSecret
        )
    )
}
