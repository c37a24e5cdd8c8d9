/*
 * Archive service state: whether it is active and how many days it keeps.
 */
package com.zentarix.sdk.network.data.v4.camera

import com.google.gson.annotations.SerializedName

data class CameraArchiveService(
    @SerializedName("active")
    val isActive: Boolean,
    @SerializedName("days")
    val daysLimit: Int
)
