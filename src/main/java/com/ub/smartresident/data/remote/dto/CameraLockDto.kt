package com.ub.smartresident.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * A lock of an intercom seen by a camera; any field may be absent.
 */
data class CameraLockDto(
    @SerializedName("number") val number: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("isPermanentlyOpen") val isPermanentlyOpen: Boolean?
)
