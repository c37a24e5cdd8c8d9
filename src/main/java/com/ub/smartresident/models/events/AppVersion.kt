/*
 * Holds an app's integer version code and its display version name, both read from JSON by Gson.
 */
package com.ub.smartresident.models.events

import com.google.gson.annotations.SerializedName

data class AppVersion(
    @SerializedName("versionCode")
    val versionCode: Int?,
    @SerializedName("versionName")
    val versionName: String?
)
