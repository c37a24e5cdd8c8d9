package com.ub.smartresident.backend.models.answer.issue_old

/**
 * The issue categories of a realty object; no caller reads its fields.
 */
class IssueOldCategoryContainer
