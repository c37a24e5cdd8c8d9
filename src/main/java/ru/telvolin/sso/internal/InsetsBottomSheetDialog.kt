/*
 * Its setup runs in onAttachedToWindow, once a window exists: the dialog argument supplies the
 * view and context for the inset controller and theme check, and the companion listener re-applies
 * the status bar margin to the Material container on every inset dispatch.
 */
package ru.telvolin.sso.internal

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.telvolin.sso.view.bottomdialog.BaseBottomDialog

/**
 * Bottom sheet dialog that sets navigation bar appearance from the current theme
 * and offsets its container by the status bar inset.
 */
internal class InsetsBottomSheetDialog(
    private val dialog: BaseBottomDialog,
    context: Context?,
    theme: Int
) : BottomSheetDialog(context!!, theme) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val win = requireNotNull(window)
        val windowInsetsController = WindowInsetsControllerCompat(win, dialog.requireView())

        val ctx = dialog.requireContext()
        // Light navigation bar icons are requested only for a non-dark theme.
        windowInsetsController.isAppearanceLightNavigationBars = !UiUtils.isDarkTheme(ctx)

        findViewById<View>(R.id.container)?.let { container ->
            container.fitsSystemWindows = false
            ViewCompat.setOnApplyWindowInsetsListener(
                container,
                ::applyStatusBarInsets
            )
        }
    }

    companion object {
        private fun applyStatusBarInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            val statusBarInset = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            val mlp = v.layoutParams as ViewGroup.MarginLayoutParams
            mlp.topMargin = statusBarInset.top
            v.layoutParams = mlp
            // Returning CONSUMED stops these insets from reaching the container's children.
            return WindowInsetsCompat.CONSUMED
        }
    }
}
