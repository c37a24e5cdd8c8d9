/*
 * Immutable bid edit form state: message, attachments and a flag for a submission in progress.
 */
package com.ub.smartresident.ui.main.new_design_compose.bid.edit

import com.ub.smartresident.ui.main.new_design_compose.bid.create.BidAttachmentItem

data class BidEditState(
    val message: String = "",
    val attachments: List<BidAttachmentItem> = emptyList(),
    val isSubmitting: Boolean = false,
) {
    /**
     * Attachments don't count here; a blank or whitespace-only message, or a pending submission,
     * disables submit.
     */
    val isSubmitEnabled: Boolean get() = message.isNotBlank() && !isSubmitting
}
