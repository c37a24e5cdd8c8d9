/*
 * Asks the user to confirm cancelling with the "reason not entered" choice. Only the positive
 * button notifies the caller, through a no-argument listener; the negative button just dismisses
 * the dialog.
 */
package com.ub.smartresident.ui.chains.bid.read.extra

import android.app.Dialog
import android.os.Bundle
import android.view.Window
import androidx.appcompat.app.AlertDialog
import com.ub.smartresident.R
import moxy.MvpAppCompatDialogFragment
import ru.telvolin.vdome.core.utils.Action0

class BidCancelReasonNotEnter : MvpAppCompatDialogFragment() {

    /**
     * Set by the host before showing; if it is null, the positive button dismisses the dialog
     * without notifying anyone.
     */
    var cancelReasonNotEnterListener: Action0? = null

    companion object {
        val TAG = "BidCancelReasonNotEnter"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(requireContext(), R.style.DefaultAlertDialogTheme)
            .setTitle(R.string.activity_dashboard_issue_dialog_cancel_title)
            .setMessage(R.string.activity_dashboard_issue_reason_not_enter)
            .setPositiveButton(R.string.activity_dashboard_issue_dialog_reason_not_enter) { _, _ ->
                this.cancelReasonNotEnterListener?.call()
            }
            .setNegativeButton(R.string.activity_dashboard_issue_empty_cancel_remove_issue, null)
            .create()
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }
}
