/*
 * Push subscription as serialized with Gson; property names differ from the JSON keys, so id maps
 * to subscriptionId, token to fcmToken and sandbox to isSandbox.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

data class PushSubscription(
    @SerializedName("id") val subscriptionId: String,
    @SerializedName("user_id") val userId: String,
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("platform") val platform: String,
    @SerializedName("token") val fcmToken: String,
    @SerializedName("app_id") val appId: String,
    @SerializedName("sandbox") val isSandbox: Boolean,
    @SerializedName("active") val isActive: Boolean
)
