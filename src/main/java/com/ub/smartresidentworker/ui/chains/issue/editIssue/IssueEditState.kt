/*
 * Immutable state of the issue-edit screen: attached photo URIs, optional message and status, the
 * loaded issue, and flags for progress, gallery permission, adding photos and closing the screen.
 */
package com.ub.smartresidentworker.ui.chains.issue.editIssue

import android.net.Uri
import com.ub.smartresidentworker.backend.models.answer.IssueStatusType
import com.ub.smartresidentworker.backend.models.answer.IssueViewResponse

/**
 * Every field has a default, so IssueEditState() is the empty starting state and changes can be
 * made with copy().
 */
data class IssueEditState(
    val photoList: List<Uri> = emptyList(),
    val message: String? = null,
    val statusType: IssueStatusType? = null,
    val issue: IssueViewResponse? = null,
    val isLoadProgress: Boolean = false,
    val isCallGalleryPermission: Boolean = false,
    val isAddNewPhotoAvailable: Boolean = false,
    val needFinishScreen: Boolean = false,
)
