package com.ub.smartresident.ui.main.dashboard.dialogs

import android.view.View
import android.widget.TextView
import com.ub.smartresident.R
import com.ub.smartresident.utils.getLocalizedFullDate
import ru.telvolin.lib.base.presentation.utils.FragmentLayout
import ru.telvolin.lib.base.presentation.view.BaseBottomSheetDialog

/**
 * Tells the user that the door opened, with the time it opened.
 */
@FragmentLayout(R.layout.dialog_opened_door)
class OpenedDoorDialog : BaseBottomSheetDialog() {

    override fun init(view: View) {
        view.findViewById<TextView>(R.id.tv_opened_door_time).text = getLocalizedFullDate(System.currentTimeMillis())
    }

    companion object {
        fun newInstance() = OpenedDoorDialog()
    }
}
