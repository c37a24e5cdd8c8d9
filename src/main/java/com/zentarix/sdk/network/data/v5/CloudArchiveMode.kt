/*
 * Cloud archive modes that Gson reads and writes by each constant's SerializedName string.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

/**
 * modeName repeats each wire string for use without Gson, so keep both the same when adding a
 * constant.
 */
enum class CloudArchiveMode(val modeName: String) {
    @SerializedName("off")
    OFF("off"),
    @SerializedName("detection")
    DETECTION("detection"),
    @SerializedName("continuous")
    CONTINUOUS("continuous"),
    @SerializedName("sync_local")
    SYNC_LOCAL("sync_local"),
    @SerializedName("manual_only")
    MANUAL_ONLY("manual_only"),
    @SerializedName("on_schedule")
    ON_SCHEDULE("on_schedule");
}
