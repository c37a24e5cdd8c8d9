/*
 * Shows a dialog in which the user types a free-text cancellation reason and hands that text to a
 * listener set by the caller. onCreateDialog inflates the custom layout and wraps it in an
 * AlertDialog with send and dismiss buttons. onResume then widens the dialog window to a fraction
 * of the screen width.
 */
package com.ub.smartresident.ui.chains.bid.read.extra

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import com.ub.smartresident.R
import moxy.MvpAppCompatDialogFragment
import ru.telvolin.vdome.core.utils.Action1

class BidCancelOtherReason : MvpAppCompatDialogFragment() {

    /**
     * Set by the host before the dialog is shown; if it is null, tapping send only closes the
     * dialog.
     */
    var sendClickListener: Action1<String>? = null

    companion object {
        val TAG = BidCancelOtherReason::class.java.simpleName
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_issue_other_cancel, null)

        val editText = dialogView.findViewById<EditText>(R.id.et_text)

        val dialog = AlertDialog.Builder(requireContext(), R.style.DefaultAlertDialogTheme)
            .setTitle(R.string.activity_dashboard_issue_dialog_cancel_title)
            .setView(dialogView)
            .setPositiveButton(R.string.activity_dashboard_issue_dialog_btn_send) { _, _ ->
                this.sendClickListener?.call(editText.text.toString())
            }
            .setNegativeButton(R.string.activity_dashboard_issue_empty_cancel_remove_issue, null)
            .create()
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onResume() {
        // The window takes 80% of the screen width, so a 1080 px screen gives 864 px. The height
        // follows the content.
        val width = (resources.displayMetrics.widthPixels * 0.8f).toInt()
        dialog?.window?.setLayout(width, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        super.onResume()
    }
}
