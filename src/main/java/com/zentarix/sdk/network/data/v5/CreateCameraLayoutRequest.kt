/*
 * Gson request body for a camera layout's name, grid columns and rows, and an optional user.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

class CreateCameraLayoutRequest(
    @SerializedName("name")
    val name: String,
    @SerializedName("columns")
    val columns: Int,
    @SerializedName("rows")
    val rows: Int,
    @SerializedName("user")
    val user: String?
)
