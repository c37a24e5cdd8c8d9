package com.zentarix.sdk.network.data.v4.camera

import com.google.gson.annotations.SerializedName

/**
 * The server's software version and the version it may update to (blank or null when none).
 */
data class SoftwareVersionUpdateInfo(
    @SerializedName("current")
    val currentVersion: String?,
    @SerializedName("update")
    val update: String?
)
