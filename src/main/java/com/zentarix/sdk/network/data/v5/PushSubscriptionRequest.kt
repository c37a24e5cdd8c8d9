/*
 * Push subscription request body: unlike PushSubscription it has no id or active flag, adds
 * language, and sends the nullable userId under the key user.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

class PushSubscriptionRequest(
    @SerializedName("user")
    val userId: String?,
    @SerializedName("platform")
    val platform: String,
    @SerializedName("device_id")
    val deviceId: String,
    @SerializedName("token")
    val fcmToken: String,
    @SerializedName("app_id")
    val appId: String,
    @SerializedName("language")
    val language: String,
    @SerializedName("sandbox")
    val isSandbox: Boolean
)
