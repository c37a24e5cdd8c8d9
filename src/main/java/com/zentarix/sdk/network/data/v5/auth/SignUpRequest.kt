package com.zentarix.sdk.network.data.v5.auth

import com.google.gson.annotations.SerializedName

/**
 * Модель запроса на регистрацию нового аккаунта.
 *
 * @property login "login".
 * @property password "password".
 * @property language "language".
 * @property accountType "account_type".
 * @property countryCode "country".
 * @property clientId "client_id".
 * @property deviceType "device_type".
 * @property deviceName "device_name".
 * @property deviceInstanceId "device_instance_id".
 * @property signInAfterSignUp "sign_in".
 * @property clientType "client_type".
 * @property clientVersion "client_version".
 * @property marketingData "marketing_data".
 * @property partnerId "partner_id".
 */
class SignUpRequest(
    @SerializedName("login") val login: String,
    @SerializedName("password") val password: String,
    @SerializedName("language") val language: String?,
    @SerializedName("account_type") val accountType: String?,
    @SerializedName("country") val countryCode: String?,
    @SerializedName("client_id") val clientId: String?,
    @SerializedName("device_type") val deviceType: String?,
    @SerializedName("device_name") val deviceName: String?,
    @SerializedName("device_instance_id") val deviceInstanceId: String?,
    @SerializedName("sign_in") val signInAfterSignUp: Boolean?,
    @SerializedName("client_type") val clientType: String?,
    @SerializedName("client_version") val clientVersion: String?,
    @SerializedName("marketing_data") val marketingData: Map<String, Any?>?,
    @SerializedName("partner_id") val partnerId: String?
)
