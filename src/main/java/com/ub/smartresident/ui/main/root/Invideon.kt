/*
 * Caches an access token as JSON in private shared preferences and reads it back. setAccessToken
 * wraps a raw token string in the template built by getAccessToken(token), serializes it with
 * toJson and stores it under a single key. The no-argument getAccessToken parses whatever is
 * stored there with ZentarixNetworkSdk.fromJson. Passing null to setAccessToken clears the cached
 * entry, after which the no-argument getter returns null.
 */
package com.ub.smartresident.ui.main.root

import android.content.Context
import android.content.SharedPreferences

import com.zentarix.sdk.network.data.v5.auth.AccessToken
import com.zentarix.sdk.network.service.ZentarixNetworkSdk

class Invideon(val context: Context) {

    /**
     * Resolved from the context on each access rather than held, so reads and writes always go to
     * the same private file name.
     */
    private val preferences: SharedPreferences
        get() = context.getSharedPreferences(LOCAL_CACHE_SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Returns null when nothing is cached; otherwise parses the stored JSON back into an
     * AccessToken.
     */
    fun getAccessToken(): AccessToken? = preferences
        .getString(ACCESS_TOKEN_CACHE_KEY, null)
        ?.let { json ->
            ZentarixNetworkSdk.fromJson(json, AccessToken::class.java)
        }

    // Builds an access token from a fixed template around the given token value
    fun getAccessToken(token: String): AccessToken? = ZentarixNetworkSdk
        .fromJson("""
          {
            "token_type": "Bearer",
            "access_token": "$token",
            "owner_type": "user",
            "owner_id": 0,
            "hmac_secret": "HMAC_SECRET",
            "public_id": "PUBLIC_ID",
            "ip": "203.0.113.10",
            "location": {
              "country": "RU",
              "region_iso": "PER",
              "region_name": "Perm Krai",
              "city": "Perm"
            },
            "api_host": "openapi-alpha-eu01.zentarix.com",
            "api5_host": "openapi-alpha-eu01.zentarix.com",
            "api4_host": "eu01-api.zentarix.com",
            "api_ws_host": "api-ws-eu01.zentarix.com",
            "scope": "",
            "expires_in": 2592000,
            "device_instance_id": "DEVICE_INSTANCE_ID",
            "client_version": "58.2.21",
            "client_type": "openapi-alpha-eu01.zentarix.com",
            "refresh_token": "REFRESH_TOKEN"
          }
        """.trimIndent(), AccessToken::class.java)


    /**
     * The first apply is Kotlin's scope function configuring the editor; the trailing apply is the
     * editor's own, which commits the edit asynchronously.
     */
    fun setAccessToken(token: String?) = preferences
        .edit()
        .apply {
            if (token != null) {
                // If the template fails to parse, toJson is skipped and null is stored, which
                // SharedPreferences treats the same as removing the key.
                putString(ACCESS_TOKEN_CACHE_KEY, getAccessToken(token)?.toJson())
            } else {
                remove(ACCESS_TOKEN_CACHE_KEY)
            }
        }
        .apply()

    companion object {
        private const val LOCAL_CACHE_SHARED_PREFERENCES_NAME = "LOCAL_CACHE"
        private const val ACCESS_TOKEN_CACHE_KEY = "ACCESS_TOKEN_CACHE_KEY"
    }
}
