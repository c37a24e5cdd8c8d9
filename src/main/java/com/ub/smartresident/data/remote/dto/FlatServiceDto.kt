/*
 * Gson-mapped flat service record; only id and status are declared non-null.
 */
package com.ub.smartresident.data.remote.dto

import com.google.gson.annotations.SerializedName

data class FlatServiceDto(
    val id: String,
    val status: String,
    val message: String?,
    val name: String?,
    val type: String?,
    val alias: String?,
    @SerializedName("createdAt") val createdAt: String?,
    @SerializedName("updatedAt") val updatedAt: String?
)
