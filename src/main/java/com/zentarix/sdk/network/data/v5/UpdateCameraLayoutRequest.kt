/*
 * Describes a camera layout update: its items, plus an optional name and optional grid column and
 * row counts.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

class UpdateCameraLayoutRequest(
    @SerializedName("items") val items: List<CameraLayoutItem>,
    @SerializedName("name") val name: String?,
    @SerializedName("columns") val columns: Int?,
    @SerializedName("rows") val rows: Int?
)
