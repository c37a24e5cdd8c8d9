package com.ub.smartresident.backend.models.answer.issue_old

import com.google.gson.annotations.SerializedName

/**
 * An issue category that a bid can be filed under.
 */
data class IssueOldCategoryItem(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("title")
    val title: String? = null
)
