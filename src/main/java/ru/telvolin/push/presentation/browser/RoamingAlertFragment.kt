/*
 * Shows a bottom-sheet dialog in which the user approves or cancels, and reports the outcome to
 * the parent FragmentManager as a fragment result. The result key comes from newInstance, or falls
 * back to a default key when no arguments are set. A button click first sets isActionSelected,
 * then posts a Select result and dismisses the dialog. onDismiss posts a Dismiss result only when
 * no button was clicked, so each showing yields a single result. readResult turns the bundle back
 * into a Result: Dismiss when the dismiss key holds a string, otherwise Select.
 */
package ru.telvolin.push.presentation.browser

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.telvolin.push.R

internal class RoamingAlertFragment : BottomSheetDialogFragment() {
    sealed interface Result {
        class Select(val isApproved: Boolean) : Result
        class Error(val description: String) : Result
        object Dismiss : Result
    }

    private var cancelButton: AppCompatButton? = null
    private var okButton: AppCompatButton? = null
    /**
     * Set by both buttons before they dismiss the dialog, so the resulting onDismiss call does not
     * post a second, Dismiss result.
     */
    private var isActionSelected: Boolean = false

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!isActionSelected) {
            // readResult only checks that this key holds a string, so the value itself carries no
            // meaning.
            parentFragmentManager.setFragmentResult(getResultKeyName(), bundleOf(RESULT_DISMISS to ""))
        }
    }

    override fun getTheme(): Int = R.style.RoamingAlert_BottomSheetDialog_Theme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.pushsdk_fragment_roaming_notify, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset on every view creation so a recreated view starts with no choice made.
        isActionSelected = false
        // requireViewById throws if the inflated layout lacks this id.
        okButton = view.requireViewById<AppCompatButton>(R.id.pushsdk_alert_action).also {
            it.setOnClickListener {
                isActionSelected = true
                sendResult(true)
            }
        }
        cancelButton = view.requireViewById<AppCompatButton>(R.id.pushsdk_alert_cancel).also {
            it.setOnClickListener {
                isActionSelected = true
                sendResult(false)
            }
        }
        // Runs after the dialog exists, because onViewCreated comes after the fragment creates its
        // dialog.
        setupBottomSheetSize()
    }

    private fun sendResult(isApproved: Boolean) {
        // The result is posted before dismiss, because dismiss leads to onDismiss, which must
        // already see isActionSelected set to true.
        parentFragmentManager.setFragmentResult(getResultKeyName(), bundleOf(RESULT_SELECT to isApproved))
        dialog?.dismiss()
    }

    private fun getResultKeyName(): String {
        // The parent's result listener must be registered under this same key, or it receives
        // nothing.
        return arguments?.getString(ARG_KEY_FOR_RESULT) ?: KEY_FOR_RESULT_DEFAULT
    }

    private fun setupBottomSheetSize() {
        // Throws if the dialog is null or is not a BottomSheetDialog.
        val dialog = this.dialog as BottomSheetDialog
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        val bottomSheet: FrameLayout? = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.let { sheet ->
            // Sheet height is a third of the screen, but not less than the minimum height
            val layoutParams = sheet.layoutParams as ViewGroup.LayoutParams
            // Example: a 2400 px tall display gives 800; if the minimum dimension resolves to 900
            // px, the height becomes 900.
            val minSize = sheet.resources.displayMetrics.heightPixels / 3
            val minHeight = sheet.resources.getDimension(R.dimen.nspk_bottom_sheet_min_height).toInt()
            layoutParams.height = maxOf(minSize, minHeight)
            sheet.layoutParams = layoutParams
        }
    }

    companion object {
        private const val KEY_FOR_RESULT_DEFAULT = "KEY_RESULT_DEFAULT"
        private const val RESULT_SELECT = "RESULT_SELECT"
        private const val RESULT_DISMISS = "RESULT_DISMISS"
        private const val ARG_KEY_FOR_RESULT = "KEY_FOR_RESULT"

        fun newInstance(resultKey: String) = RoamingAlertFragment().apply {
            arguments = bundleOf(ARG_KEY_FOR_RESULT to resultKey)
        }

        fun readResult(bundle: Bundle): Result {
            // A Select bundle has no dismiss key, so getString returns null here; getBoolean gives
            // false if the select key is missing.
            return if (bundle.getString(RESULT_DISMISS) != null) {
                Result.Dismiss
            } else {
                Result.Select(isApproved = bundle.getBoolean(RESULT_SELECT))
            }
        }
    }
}
