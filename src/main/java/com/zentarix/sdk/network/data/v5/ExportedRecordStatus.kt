/*
 * Lists the export job states that Gson can map from the JSON status string.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

/**
 * Enum representing exported record statuses.
 */
enum class ExportedRecordStatus(val value: String) {
    @SerializedName("in_queue") IN_QUEUE("in_queue"),
    @SerializedName("in_progress") IN_PROGRESS("in_progress"),
    @SerializedName("ready") READY("ready"),
    /**
     * This single wire value covers both the error case and the unknown case.
     */
    @SerializedName("error/unknown") ERROR_OR_UNKNOWN("error/unknown"),
}
