/*
 * Bottom sheet dialog that hosts a BottomSheetContainer. Once attached to a window, it listens to
 * the Material container view's insets to keep the sheet and its content clear of the system bars.
 * A back press first lets the hosted fragment step back and only then dismisses.
 */
package ru.telvolin.profile.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.telvolin.profile.ui.common.ProfileFragmentNavigator

internal class ContainerBottomSheetDialog(
    private val container: BottomSheetContainer,
    context: Context,
    theme: Int
) : BottomSheetDialog(context, theme) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // R.id.container is the Material library's id here; if the dialog has no such view, no
        // insets listener is installed.
        val view = findViewById<View>(R.id.container)
        view?.let {
            ViewCompat.setOnApplyWindowInsetsListener(it) { v: View, windowInsets: WindowInsetsCompat ->
                applyInsets(container, v, windowInsets)
            }
        }
    }

    override fun onBackPressed() {
        val fragment = container.findFragment()
        // Back steps inside the fragment only when it implements ProfileFragmentNavigator and
        // reports history; in every other case the whole dialog closes.
        if (fragment is ProfileFragmentNavigator && fragment.canGoBack()) {
            // уходим внутри фрагмента
            fragment.goBack()
        } else {
            dismiss()
        }
    }

    companion object {

        @JvmStatic
        private fun applyInsets(
            container: BottomSheetContainer,
            v: View,
            windowInsets: WindowInsetsCompat
        ): WindowInsetsCompat {
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only a positive bottom inset changes the layout: for example, top 24 and bottom 48
            // give top padding 24 and a content bottom margin of 72. The insets are consumed in
            // every case, so child views receive none.
            if (insets.bottom > 0) {
                v.setPadding(v.paddingLeft, insets.top, v.paddingRight, v.paddingBottom)
                container.binding?.let {
                    val containerLayoutParams = it.container.layoutParams as ViewGroup.MarginLayoutParams
                    containerLayoutParams.bottomMargin = insets.bottom + insets.top
                    // Assigning layoutParams back makes the view pick up the new margin.
                    it.container.layoutParams = containerLayoutParams
                }
            }
            return WindowInsetsCompat.CONSUMED
        }
    }
}
