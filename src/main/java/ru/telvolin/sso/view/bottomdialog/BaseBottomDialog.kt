package ru.telvolin.sso.view.bottomdialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.telvolin.sso.R
import ru.telvolin.sso.internal.BottomSheetHideCallback
import ru.telvolin.sso.internal.InsetsBottomSheetDialog

/**
 * Base of the SDK's bottom sheets: an insets-aware dialog that hides when the sheet is swiped down,
 * and createView once the content view exists.
 */
abstract class BaseBottomDialog : BottomSheetDialogFragment() {

    abstract fun createView(view: View, savedInstanceState: Bundle?)

    override fun getTheme(): Int = R.style.SDKSSOBaseRoundedBottomSheetDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        InsetsBottomSheetDialog(this, context, theme).apply {
            behavior.addBottomSheetCallback(BottomSheetHideCallback(this@BaseBottomDialog))
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createView(view, savedInstanceState)
    }

    /**
     * Does nothing while the dialog is not attached.
     */
    open fun hide() {
        if (isAdded) dismissAllowingStateLoss()
    }
}
