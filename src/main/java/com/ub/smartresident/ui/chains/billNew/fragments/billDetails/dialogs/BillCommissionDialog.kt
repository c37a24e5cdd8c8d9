/*
 * Shows a bottom sheet that states a commission, parsed as HTML from a string resource, and offers
 * Close and Pay. The sheet opens fully expanded once shown. Pay hands control back to the caller
 * through OnCommissionListener and then dismisses. Without a listener the dialog closes at once.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billDetails.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.text.HtmlCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ub.smartresident.R
import ru.telvolin.lib.base.presentation.utils.FragmentLayout
import ru.telvolin.lib.base.presentation.view.BaseBottomSheetDialog

@FragmentLayout(R.layout.dialog_bill_commission)
class BillCommissionDialog(
    val listener: OnCommissionListener?,
    val commission: String?
) : BaseBottomSheetDialog() {

    /**
     * Used when the fragment manager rebuilds the dialog; both listener and commission stay null.
     */
    constructor() : this(null, null)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener {
            // The Material sheet container is looked up only once the dialog shows, when it
            // exists; skipCollapsed makes a drag down dismiss rather than stop half open.
            val bottomSheet: FrameLayout = dialog.findViewById(R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.skipCollapsed = true
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
        return dialog
    }

    override fun init(view: View) {
        // Recreated by the fragment manager after a turn or a restore, the dialog has lost the
        // caller's listener, so it closes instead of offering a Pay that pays nothing.
        if (listener == null) {
            dismiss()
            return
        }
        view.findViewById<AppCompatButton>(R.id.modal_commission_close).setOnClickListener {
            dismiss()
        }
        view.findViewById<AppCompatButton>(R.id.modal_commission_next).setOnClickListener {
            listener.onPay()
            dismiss()
        }
        // The commission fills the resource's placeholder before the whole text is parsed as HTML,
        // so markup in the resource renders as styling.
        view.findViewById<TextView>(R.id.modal_commission_text).text =
            HtmlCompat.fromHtml(
                requireContext().getString(R.string.bill_commission, commission),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
    }

    interface OnCommissionListener {
        fun onPay()
    }
}
