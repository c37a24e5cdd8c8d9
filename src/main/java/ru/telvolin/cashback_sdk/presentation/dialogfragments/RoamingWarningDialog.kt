/*
 * Shows a bottom-sheet warning whose confirm button runs the caller's action and then closes the
 * sheet, while the cancel button only closes it. When the sheet is shown, its Material container
 * is given a transparent background and padding. Calls to show are ignored while the fragment is
 * already added.
 */
package ru.telvolin.cashback_sdk.presentation.dialogfragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ru.telvolin.cashback_sdk.R
import ru.telvolin.cashback_sdk.extensions.toPx

internal class RoamingWarningDialog(
    private val action: (() -> Any)?
) : BottomSheetDialogFragment() {

    /**
     * The fragment manager needs this no-argument form to recreate the fragment, and an instance
     * built this way has a null action.
     */
    constructor() : this(null)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.cashback_sdk_layout_roaming_warning, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Recreated by the fragment manager after a turn or a restore, the sheet has lost the
        // caller's action, so it closes instead of offering a button that does nothing.
        if (action == null) {
            dismiss()
            return
        }
        // Both buttons are looked up with safe calls, so a missing view just leaves no listener;
        // the action's result is discarded.
        view.findViewById<TextView>(R.id.cta_button)?.setOnClickListener {
            action.invoke()
            dismiss()
        }
        view.findViewById<TextView>(R.id.cancelButton)?.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The design_bottom_sheet container is only found once the dialog is showing, so styling
        // waits for the show listener.
        dialog.setOnShowListener { dialog ->

            val bottomSheetDialog = dialog as? BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout?
            bottomSheet?.setBackgroundResource(R.color.transparent)
            // The padding is 8 on each side and 20 at the bottom, converted through toPx before
            // use.
            bottomSheet?.setPadding(8.toPx(), 0, 8.toPx(), 20.toPx())
        }
        return dialog
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // This guard stops a second show call from adding the same fragment twice.
        if (isAdded) return
        super.show(manager, tag)
    }
}
