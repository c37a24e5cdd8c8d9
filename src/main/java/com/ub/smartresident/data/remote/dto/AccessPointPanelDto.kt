/*
 * Gson-mapped access point panel with an id and name; camera, addresses and nested locks are
 * nullable, so callers must handle null lists.
 */
package com.ub.smartresident.data.remote.dto

import com.google.gson.annotations.SerializedName

data class AccessPointPanelDto(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("camera") val camera: String?,
    @SerializedName("addresses") val addresses: List<String>?,
    @SerializedName("locks") val locks: List<AccessPointLockDto>?
)
