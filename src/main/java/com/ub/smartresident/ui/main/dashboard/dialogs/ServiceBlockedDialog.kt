package com.ub.smartresident.ui.main.dashboard.dialogs

import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import com.ub.smartresident.R
import ru.telvolin.lib.base.presentation.utils.FragmentLayout
import ru.telvolin.lib.base.presentation.view.BaseBottomSheetDialog

/**
 * Tells the user that a service (video or intercom) is blocked, with the title and message it is given.
 */
@FragmentLayout(R.layout.dialog_service_blocked)
class ServiceBlockedDialog : BaseBottomSheetDialog() {

    override fun init(view: View) {
        view.findViewById<TextView>(R.id.tv_error_service_title).setText(requireArguments().getInt(TITLE))
        view.findViewById<TextView>(R.id.tv_error_service_message).setText(requireArguments().getInt(MESSAGE))
    }

    companion object {
        private const val TITLE = "TITLE"
        private const val MESSAGE = "MESSAGE"

        fun newInstance(@StringRes title: Int, @StringRes message: Int) = ServiceBlockedDialog().apply {
            arguments = bundleOf(TITLE to title, MESSAGE to message)
        }
    }
}
