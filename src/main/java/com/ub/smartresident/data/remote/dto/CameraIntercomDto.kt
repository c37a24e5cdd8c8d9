/*
 * Gson-mapped intercom linked to a camera, with a nullable id and lock list.
 */
package com.ub.smartresident.data.remote.dto

import com.google.gson.annotations.SerializedName

data class CameraIntercomDto(
    @SerializedName("id") val id: String?,
    @SerializedName("locks") val locks: List<CameraLockDto>?
)
