/*
 * Edits a bid description in a dialog. It prefills an edit field from the KEY_DESCRIPTION argument
 * and keeps a character counter under the field in step with every edit. On OK it publishes the
 * text through CallbackRepository.bidEditDescriptionChangedSubject to whatever subscribes to it.
 */
package com.ub.smartresident.ui.chains.bid.edit.extra

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ContextThemeWrapper
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.smartresident.R
import com.ub.smartresident.databinding.DialogBidEditDescriptionBinding
import com.ub.smartresident.repositories.CallbackRepository
import moxy.MvpAppCompatDialogFragment

class BidEditDescriptionDialog : MvpAppCompatDialogFragment() {

    companion object {
        val TAG: String = BidEditDescriptionDialog::class.java.simpleName
        const val KEY_DESCRIPTION = "key_description"
    }

    /**
     * INFLATE makes the delegate inflate the layout itself, because the view is built inside
     * onCreateDialog rather than onCreateView.
     */
    private val binding: DialogBidEditDescriptionBinding
            by viewBinding(DialogBidEditDescriptionBinding::class.java, CreateMethod.INFLATE)

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        // Without arguments the field stays empty and the counter starts at zero.
        arguments?.let {
            binding.etDescription.setText(
                it.getString(KEY_DESCRIPTION)
            )
        }

        binding.tvSymbolCounter.text = String.format(
            getString(R.string.activity_create_issue_dialog_symbol_counter),
            binding.etDescription.text?.length ?: 0
        )
        // The counter turns red at 480 characters and above: 479 keeps it grey, and 480 or more
        // shows red. Nothing here stops longer input.
        if ((binding.etDescription.text?.length ?: 0) >= 480) {
            binding.tvSymbolCounter.setTextColor(Color.RED)
        } else if ((binding.etDescription.text?.length ?: 0) < 480) {
            binding.tvSymbolCounter.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.grey_slate
                )
            )
        }
        // This puts the cursor after the prefilled text, so typing continues at its end.
        binding.etDescription.setSelection(binding.etDescription.text?.length ?: 0)
        binding.etDescription.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // The watcher repeats the initial counter update on each edit, so deleting back below
            // 480 turns the counter grey again.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.tvSymbolCounter.text = String.format(
                    getString(R.string.activity_create_issue_dialog_symbol_counter),
                    binding.etDescription.text?.length ?: 0
                )
                if ((binding.etDescription.text?.length ?: 0) >= 480) {
                    binding.tvSymbolCounter.setTextColor(Color.RED)
                } else if ((binding.etDescription.text?.length ?: 0) < 480) {
                    binding.tvSymbolCounter.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.grey_slate
                        )
                    )
                }
            }
        })

        // OK emits the field's current text to the subject, while Cancel only dismisses, so
        // subscribers receive nothing when the user cancels.
        return AlertDialog.Builder(
            ContextThemeWrapper(
                activity,
                R.style.DefaultAlertDialogTheme
            )
        )
            .setView(binding.root)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                CallbackRepository.bidEditDescriptionChangedSubject.onNext(
                    binding.etDescription.text?.toString() ?: "".trim()
                )
            }
            .setNegativeButton(android.R.string.cancel) { _, _ ->
                this@BidEditDescriptionDialog.dismiss()
            }.create()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This asks the window to show the soft keyboard as the dialog appears, so the field is
        // ready for typing.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }
}
