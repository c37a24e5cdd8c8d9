/*
 * Holds one server record decoded by Gson, with each constructor property bound to a JSON key
 * through @SerializedName, dates read as java.util.Date and wifi settings kept as an untyped map.
 * Only availableUpdates is declared nullable. Because this is a data class, equality, hashing and
 * copy cover the constructor properties only.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Server description.
 */
data class Server(
    @SerializedName("features") val features: List<String>,
    @SerializedName("ip") val ip: String,
    @SerializedName("uin") val uin: Long,
    @SerializedName("device_type") val deviceType: DeviceType,
    @SerializedName("plugins") val plugins: Map<String, String>,
    @SerializedName("owner") val owner: String,
    @SerializedName("timezone") val timezone: String,
    @SerializedName("id") val id: String,
    @SerializedName("cameras") val cameras: List<Camera>,
    @SerializedName("online") val isOnline: Boolean,
    @SerializedName("owner_name") val ownerName: String,
    @SerializedName("software_version") val softwareVersion: String,
    @SerializedName("deleted") val isDeleted: Boolean,
    @SerializedName("last_online") val lastOnline: Date,
    @SerializedName("available_updates") val availableUpdates: String?,
    @SerializedName("connected") val isConnected: Boolean,
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("first_online") val firstOnline: Date,
    @SerializedName("name") val name: String,
    @SerializedName("created_at") val createdAt: Date,
    @SerializedName("wifi") val wifi: Map<String, Any>,
    @SerializedName("last_offline") val lastOffline: Date,
    @SerializedName("network_type") val networkType: String
) {
    /**
     * Derived from deviceType on every read rather than stored, so it always agrees with it and
     * takes no part in equals or copy; it is true only for DeviceType.DOORBELL.
     */
    val isDoorbell: Boolean
        get() = deviceType == DeviceType.DOORBELL
}
