/*
 * Lists the issue statuses carried in pushes, and SerializedName ties each constant to its exact
 * JSON string for Gson.
 */
package com.ub.smartresidentworker.models.push

import com.google.gson.annotations.SerializedName

enum class IssuePayloadStatusType {
    @SerializedName("ASSIGNED")
    ASSIGNED,
    @SerializedName("REJECTED")
    REJECTED,
    @SerializedName("MSG")
    MSG
}
