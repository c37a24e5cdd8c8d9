package com.ub.smartresident.ui.main.intercomNew.fragments.events.dialogs

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import com.ub.smartresident.R

import ru.telvolin.lib.base.presentation.utils.FragmentLayout
import ru.telvolin.lib.base.presentation.view.BaseBottomSheetDialog

@FragmentLayout(R.layout.delete_event_dialog)
class DeleteEventDialog ( val text: String?, val onSuccess: (() -> Unit)?) : BaseBottomSheetDialog(){

    constructor() : this(null, null)

    override fun init(view: View) {
        // Recreated by the fragment manager after a turn or a restore, the dialog has lost the
        // caller's callback, so it closes instead of offering a Yes that deletes nothing.
        if (onSuccess == null) {
            dismiss()
            return
        }
        // A null text leaves the title empty.
        view.findViewById<TextView>(R.id.tv_title_delete).text = text
        view.findViewById<AppCompatButton>(R.id.tv_no).setOnClickListener {
            dialog?.dismiss()
        }
        view.findViewById<AppCompatButton>(R.id.tv_yes).setOnClickListener {
            // Runs the callback before dismissing; the No button closes without calling it.
            onSuccess?.invoke()
            dialog?.dismiss()
        }
    }
}
