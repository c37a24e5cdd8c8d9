/*
 * The SD card states. Gson reads the hyphenated wire strings into constants named with
 * underscores.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

enum class SdCardStatus {
    @SerializedName("not-ready")
    NOT_READY,
    @SerializedName("in-progress")
    IN_PROGRESS,
    @SerializedName("ready")
    READY,
    @SerializedName("error")
    ERROR,
}
