package com.ub.smartresidentworker.backend.models.query

import com.google.gson.annotations.SerializedName
import com.ub.smartresidentworker.backend.models.answer.IssueStatusType

/**
 * New status of an issue with the worker's comment and position.
 */
data class IssueChangeStatusRequest(
    @SerializedName("status")
    val status: IssueStatusType?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double
)
