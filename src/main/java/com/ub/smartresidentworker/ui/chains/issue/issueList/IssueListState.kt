/*
 * Holds an immutable snapshot of the issue list screen, which the presenter replaces through copy.
 * showSortDialog and the two open fields act as one-shot commands: the presenter sets them on
 * request and clears them once the view reports handling. The list starts empty and the sort
 * starts as DATE.
 */
package com.ub.smartresidentworker.ui.chains.issue.issueList

import com.ub.smartresidentworker.backend.models.answer.IssueItemShort
import com.ub.smartresidentworker.backend.models.answer.IssueListSortType
import com.ub.smartresidentworker.ui.chains.issue.editIssue.IssueEditData
import com.ub.smartresidentworker.ui.chains.issue.readIssue.IssueReadData

data class IssueListState(
        val issueListShort: List<IssueItemShort> = emptyList(),
        val sortType: IssueListSortType = IssueListSortType.DATE,
        val isLoading: Boolean = false,
        val showSortDialog: Boolean = false,
        val openShowIssueScreen: IssueReadData? = null,
        val openEditIssueScreen: IssueEditData? = null
)
