/*
 * Empty marker interface that extends BaseEvent and declares no members of its own.
 */
package com.ub.smartresidentworker.ui.chains.issue.editIssue

import ru.telvolin.vdome.core.ui.base.BaseEvent

interface IssueEditView : BaseEvent {
}
