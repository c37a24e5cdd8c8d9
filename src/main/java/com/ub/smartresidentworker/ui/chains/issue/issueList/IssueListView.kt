/*
 * Marker event interface for the issue list screen, with no members of its own.
 */
package com.ub.smartresidentworker.ui.chains.issue.issueList

import ru.telvolin.vdome.core.ui.base.BaseEvent

interface IssueListView : BaseEvent {

}
