/*
 * Shows the dialog_demo layout as a bottom sheet that opens fully expanded. Web addresses in its
 * text become tappable links, and the close icon dismisses it.
 */
package com.ub.smartresident.ui.chains.dialogs

import android.app.Dialog
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ub.smartresident.R

import ru.telvolin.lib.base.presentation.utils.FragmentLayout
import ru.telvolin.lib.base.presentation.view.BaseBottomSheetDialog

@FragmentLayout(R.layout.dialog_demo)
class DemoDialog : BaseBottomSheetDialog() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // The design_bottom_sheet frame is looked up once the dialog is shown, and the !!
            // throws if it is missing. skipCollapsed makes a downward drag hide the sheet instead
            // of stopping at the collapsed height.
            setOnShowListener {
                val bottomSheet = findViewById<FrameLayout>(com.ub.smartresident.R.id.design_bottom_sheet)!!
                BottomSheetBehavior.from(bottomSheet).apply {
                    skipCollapsed = true
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    override fun init(view: View) {
        // Linkify only turns web URLs into link spans. They react to taps only after
        // LinkMovementMethod is set on the same TextView.
        Linkify.addLinks(view.findViewById<TextView>(R.id.tv_demo_text), Linkify.WEB_URLS)
        view.findViewById<TextView>(R.id.tv_demo_text).movementMethod = LinkMovementMethod.getInstance()
        view.findViewById<ImageView>(R.id.iv_close_demo).setOnClickListener { this.dismiss() }
    }
}
