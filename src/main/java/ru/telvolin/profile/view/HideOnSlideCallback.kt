/*
 * Bottom sheet callback that hides the sheet as soon as a slide falls below a fixed offset; state
 * changes are ignored.
 */
package ru.telvolin.profile.view

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class HideOnSlideCallback(private val behavior: BottomSheetBehavior<*>) :
    BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // ignore
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Offsets run from -1 (hidden) through 0 (collapsed) to 1 (expanded), so a slide in either
        // direction reaching 0.3 hides the sheet.
        if (slideOffset < 0.4) {
            behavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }
}
