package com.ub.smartresident.backend.models.answer.issue_old

import com.google.gson.annotations.SerializedName

/**
 * A bid of the issues service; dates are ISO 8601 strings.
 */
data class IssueBidItem(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("numId")
    val numId: Long? = null,
    @SerializedName("status")
    val status: IssueOldTypeEnum? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("priority")
    val priority: IssueOldPriorityEnum? = null,
    @SerializedName("priorityTitle")
    val priorityTitle: String? = null,
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("createdAt")
    val createdAt: String? = null,
    @SerializedName("startDateTime")
    val startDateTime: String? = null,
    @SerializedName("company")
    val company: IssueOldCompanyItem? = null,
    @SerializedName("read")
    val read: Boolean? = null
)
