/*
 * Wraps a list of issue items and its count, accepting either lowercase or capitalized JSON keys
 * for both.
 */
package com.ub.smartresident.backend.models.answer.issue_old

import com.google.gson.annotations.SerializedName

data class IssueOldListResponse (
    @SerializedName("count", alternate = ["Count"])
    val count : Int,
    @SerializedName("items", alternate = ["Items"])
    val items : List<IssueOldItem>? = null
)
