/*
 * Immutable snapshot of the bid creation screen: current step, load status, categories and the
 * chosen one, message text, attachments, submit and dialog flags, plus two helpers derived from
 * them.
 */
package com.ub.smartresident.ui.main.new_design_compose.bid.create

data class BidCreateState(
    val step: BidCreateStep = BidCreateStep.CATEGORY,
    val screenState: ScreenState = ScreenState.Loading,
    val categories: List<BidCategoryItem> = emptyList(),
    val selectedCategory: BidCategoryItem? = null,
    val message: String = "",
    val attachments: List<BidAttachmentItem> = emptyList(),
    val isSubmitting: Boolean = false,
    val maxMessageLength: Int = 500,
    val showSuccessDialog: Boolean = false,
    val showErrorDialog: Boolean = false
) {
    enum class ScreenState {
        Loading,
        Content,
        Error
    }

    /**
     * Needs a message containing at least one non-whitespace character and no submission in
     * progress, e.g. message "  " gives false.
     */
    fun isSubmitEnabled(): Boolean {
        return message.isNotBlank() && !isSubmitting
    }

    /**
     * Length against the limit, e.g. 12 characters gives "12 / 500"; nothing clamps it, so 510
     * gives "510 / 500".
     */
    fun getMessageCounter(): String {
        return "${message.length} / $maxMessageLength"
    }
}
