/*
 * Holds an immutable snapshot of the dashboard that the presenter replaces through copy, and its
 * defaults describe the screen before initView runs.
 */
package com.ub.smartresidentworker.ui.main.issueDashboard

import com.ub.smartresidentworker.models.IssueCreatorType
import com.ub.smartresidentworker.ui.chains.issue.readIssue.IssueReadData

data class IssueDashboardState(
    val issueCreators: List<IssueCreatorType> = emptyList(),
    val showLogoutAlert: Boolean = false,
    val openIssueDetail: IssueReadData? = null,
    val isLoading: Boolean = false,
)
