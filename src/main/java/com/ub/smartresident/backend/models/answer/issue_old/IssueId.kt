package com.ub.smartresident.backend.models.answer.issue_old

/**
 * The id of a created or edited issue, as the server returns it.
 */
typealias IssueId = String
