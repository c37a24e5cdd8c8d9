package com.ub.smartresident.backend.models.answer.issue_old

import com.google.gson.annotations.SerializedName

/**
 * One page of bids as the issues service returns it.
 */
data class IssueBidPageResponse(
    @SerializedName("totalElements")
    val totalElements: Int,
    @SerializedName("content")
    val content: List<IssueBidItem>? = null
)
