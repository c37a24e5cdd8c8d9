/*
 * An SD card is either Available, with its status, capacity and free space read by Gson, or the
 * single Unavailable object.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

sealed class SdCardState {
    data class Available(
        @SerializedName("status") val status: SdCardStatus,
        @SerializedName("capacity") val capacity: Long,
        @SerializedName("free") val freeSpace: Long
    ) : SdCardState()

    object Unavailable : SdCardState()
}
