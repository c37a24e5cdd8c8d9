/*
 * Immutable snapshot the presenter replaces through copy. The nullable request fields and
 * showAddressAlert are one-off requests that return to null or false after the view handles them.
 */
package com.ub.smartresidentworker.ui.chains.issue.readIssue

import com.ub.smartresidentworker.backend.models.answer.DashboardIssueViewModel
import com.ub.smartresidentworker.ui.chains.imageViewer.ImageViewerData
import com.ub.smartresidentworker.ui.chains.issue.editIssue.IssueEditData

data class IssueReadState(
	val issue: DashboardIssueViewModel? = null,
	val isLoading: Boolean = false,
	val showAddressAlert: Boolean = false,
	val copyToClipboardAddress: String? = null,
	val openMapAddress: String? = null,
	val openImageViewer: ImageViewerData? = null,
	val openEditIssue: IssueEditData? = null
)
