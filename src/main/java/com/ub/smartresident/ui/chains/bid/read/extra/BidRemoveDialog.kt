/*
 * Asks the user to confirm removing a bid. The positive button calls removeListener, and the
 * negative button closes the dialog with no callback.
 */
package com.ub.smartresident.ui.chains.bid.read.extra

import android.app.Dialog
import android.os.Bundle
import android.view.Window
import androidx.appcompat.app.AlertDialog
import com.ub.smartresident.R
import moxy.MvpAppCompatDialogFragment
import ru.telvolin.vdome.core.utils.Action0

class BidRemoveDialog : MvpAppCompatDialogFragment() {

    /**
     * Assigned by the host; while it is null, confirming does nothing beyond closing the dialog.
     */
    var removeListener: Action0? = null

    companion object {
        val TAG = "BidRemoveDialog"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(requireContext(), R.style.DefaultAlertDialogTheme)
            .setTitle(R.string.activity_dashboard_issue_dialog_remove_title)
            .setMessage(R.string.activity_dashboard_issue_dialog_remove_message)
            .setPositiveButton(R.string.activity_dashboard_issue_dialog_remove_btn_ok) { _, _ ->
                this.removeListener?.call()
            }
            .setNegativeButton(R.string.activity_dashboard_issue_dialog_btn_cancel, null)
            .create()
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }
}
