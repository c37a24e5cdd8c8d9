/*
 * Lists the one-shot events the presenter sends to the dashboard view, and each nested type
 * implements BaseEvent directly rather than IssueDashboardView.
 */
package com.ub.smartresidentworker.ui.main.issueDashboard

import com.ub.smartresidentworker.models.IssueCreatorType
import com.ub.smartresidentworker.ui.chains.issue.readIssue.IssueReadData
import ru.telvolin.vdome.core.ui.base.BaseEvent

sealed interface IssueDashboardView : BaseEvent {
    object ShowLogoutAlert : BaseEvent
    data class ShowIssueLists(val issueCreators: List<IssueCreatorType>) : BaseEvent

    data class OpenIssueDetailScreen(val issueReadData: IssueReadData) : BaseEvent
}
