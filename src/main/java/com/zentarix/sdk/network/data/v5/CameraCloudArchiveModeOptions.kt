package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

/**
 * The camera's cloud archive mode together with the modes it may be switched to.
 */
data class CameraCloudArchiveModeOptions(
    @SerializedName("mode")
    val mode: CloudArchiveMode?,
    @SerializedName("options")
    val options: List<CloudArchiveMode>?
)
