/*
 * Bottom-sheet dialog that asks the user for a reason and passes it to OnDeleteListener.onDelete.
 * Once shown, the sheet is forced fully expanded. In init, five radio options and a free-text
 * field all write into the shared text property, and the OK button passes that value to onDelete
 * before dismissing. Because text is lateinit, init must run before OK is used. Cancel and the
 * close icon dismiss without calling the listener.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.read.dialogs

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ub.smartresident.R
import kotlinx.android.synthetic.main.dialog_delete_bid.view.*
import ru.telvolin.lib.base.presentation.utils.FragmentLayout
import ru.telvolin.lib.base.presentation.view.BaseBottomSheetDialog

@FragmentLayout(R.layout.dialog_delete_bid)
class BidDeleteDialog(val listener: OnDeleteListener) : BaseBottomSheetDialog() {
    /**
     * Reason sent on OK; init first sets it from a string resource, and the last checked option or
     * the last edit of the field overwrites it.
     */
    lateinit var text: String

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Runs after the sheet is shown, when the design_bottom_sheet container exists for
        // BottomSheetBehavior to attach to.
        dialog.setOnShowListener {
            val bottomSheetDialog = dialog as BottomSheetDialog

            // normal bottom sheet
            val layout =
                bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(layout as FrameLayout)

            // Skipping the collapsed state makes the sheet open at full height instead of stopping
            // at a peek height.
            behavior.setSkipCollapsed(true)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun init(view: View) {
        // Default reason, replaced as soon as any option is checked.
        text = view.context.getString(R.string.activity_dashboard_issue_cancel_self_done)
        // The free-text field is visible only while the fifth option is checked.
        view.et_bid_message.visibility = View.GONE
        // Options 1 to 4 each copy their own label into text and enable OK. They react only to
        // becoming checked, so unchecking one leaves text as it is until another option sets it.
        view.rb_1.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                text = buttonView.text.toString()
                view.dialog_button_ok.isEnabled = true
            }
        }
        view.rb_2.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                text = buttonView.text.toString()
                view.dialog_button_ok.isEnabled = true
            }
        }
        view.rb_3.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                text = buttonView.text.toString()
                view.dialog_button_ok.isEnabled = true

            }
        }
        view.rb_4.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                text = buttonView.text.toString()
                view.dialog_button_ok.isEnabled = true
            }
        }
        // This option takes text from the field; the text watcher updates it as the user types, and OK stays
        // disabled until the field is non-empty.
        view.rb_5.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                text = view.et_bid_message.text.toString()
                view.et_bid_message.visibility = View.VISIBLE
                view.dialog_button_ok.isEnabled = view.et_bid_message.text?.isNotEmpty() == true
            } else {
                // Hiding the field does not clear it, so if this option is checked again, its
                // earlier text is reused.
                view.et_bid_message.visibility = View.GONE
            }
        }
        view.dialog_button_cancel.setOnClickListener {
            dismiss()
        }
        view.close_dialog.setOnClickListener {
            dismiss()
        }
        // Hands the last chosen or typed reason to the listener, then closes the sheet.
        view.dialog_button_ok.setOnClickListener {
            listener.onDelete(text)
            dismiss()
        }
        // Tapping the clear icon empties the field, and through the watcher below this disables OK
        // and sets text to an empty string.
        view.et_bid_message.onRightDrawableClicked { it.text.clear() }
        view.et_bid_message.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Runs on every edit, including clearing through the icon, so text mirrors the field
            // while the user types.
            override fun afterTextChanged(s: Editable?) {
                view.dialog_button_ok.isEnabled = s?.isNotEmpty() == true
                text = s.toString()
            }
        })
        // Swaps the field background between blue and grey drawables as it gains or loses focus.
        view.et_bid_message.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    v.setBackgroundResource(R.drawable.bg_bid_message_blue)
                } else {
                    v.setBackgroundResource(R.drawable.bg_bid_message_grey)
                }
            }
    }

    /**
     * Treats touches on the right padding area, where the end drawable sits, as a tap on that
     * drawable.
     */
    private fun EditText.onRightDrawableClicked(onClicked: (view: EditText) -> Unit) {
        this.setOnTouchListener { v, event ->
            var hasConsumed = false
            if (v is EditText) {
                // totalPaddingRight includes the right compound drawable and its padding. For a
                // 300-pixel-wide field with 48 such pixels, x from 252 upward counts as the icon.
                if (event.x >= v.width - v.totalPaddingRight) {
                    // The callback fires only on finger up, but every event in that zone is
                    // consumed, so the field's own touch handling never sees it.
                    if (event.action == MotionEvent.ACTION_UP) {
                        onClicked(this)
                    }
                    hasConsumed = true
                }
            }
            // Touches elsewhere return false and reach the EditText as usual.
            hasConsumed
        }
    }

    /**
     * Implemented by the caller to receive the chosen reason when OK is pressed.
     */
    interface OnDeleteListener {
        fun onDelete(message: String)
    }
}
