package com.ub.smartresident.backend.models.answer.issue_old

/**
 * The ids of a created issue or of the message an edit added, as the server returns them.
 */
data class IssueId(
    val issueId: String? = null,
    val issueMessageId: String? = null,
)
