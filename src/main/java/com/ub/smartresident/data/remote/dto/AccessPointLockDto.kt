/*
 * Gson-mapped lock of an access point; only its number is declared non-null.
 */
package com.ub.smartresident.data.remote.dto

import com.google.gson.annotations.SerializedName

data class AccessPointLockDto(
    @SerializedName("number") val number: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("isPermanentlyOpen") val isPermanentlyOpen: Boolean?
)
