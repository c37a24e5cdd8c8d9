/*
 * Attachment token status whose Gson name and toString give the same lowercase string.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

internal enum class AttachmentTokenStatus(val value: String) {
    @SerializedName("pending") PENDING("pending"),
    @SerializedName("finished") FINISHED("finished"),
    @SerializedName("timed_out") TIMED_OUT("timed_out");

    /**
     * Keep value in step with the SerializedName strings.
     */
    override fun toString(): String {
        return value
    }
}
