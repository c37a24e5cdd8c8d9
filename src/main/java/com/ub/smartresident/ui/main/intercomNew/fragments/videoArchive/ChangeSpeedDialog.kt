/*
 * Shows a bottom sheet of five playback speed choices and reports the chosen multiplier to the
 * caller. Tapping a label passes 1, 2, 4, 8 or 16 to onChangeSpeed and then dismisses the sheet,
 * so the callback always runs before the dialog closes.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive

import android.view.View
import android.widget.TextView

import com.ub.smartresident.R

import ru.telvolin.lib.base.presentation.utils.FragmentLayout
import ru.telvolin.lib.base.presentation.view.BaseBottomSheetDialog

@FragmentLayout(R.layout.fragment_change_speed_dialog)
class ChangeSpeedDialog(private val onChangeSpeed: (Int) -> Unit) : BaseBottomSheetDialog() {

    /**
     * Each listener is bound to a view looked up by id in the view passed to init. If the layout
     * lacks one of these ids, the lookup yields null and the call on it throws.
     */
    override fun init(view: View) {

        view.findViewById<TextView>(R.id.tv_1x).setOnClickListener {
            onChangeSpeed.invoke(1)
            dismiss()
        }

        view.findViewById<TextView>(R.id.tv_2x).setOnClickListener {
            onChangeSpeed.invoke(2)
            dismiss()
        }

        view.findViewById<TextView>(R.id.tv_4x).setOnClickListener {
            onChangeSpeed.invoke(4)
            dismiss()
        }

        view.findViewById<TextView>(R.id.tv_8x).setOnClickListener {
            onChangeSpeed.invoke(8)
            dismiss()
        }

        view.findViewById<TextView>(R.id.tv_16x).setOnClickListener {
            onChangeSpeed.invoke(16)
            dismiss()
        }
    }
}
