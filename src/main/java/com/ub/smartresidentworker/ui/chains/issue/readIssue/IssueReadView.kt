/*
 * Marker view interface that adds no members to BaseEvent.
 */
package com.ub.smartresidentworker.ui.chains.issue.readIssue

import ru.telvolin.vdome.core.ui.base.BaseEvent

interface IssueReadView : BaseEvent
