/*
 * A bottom sheet that shows a title and a question. Delete passes callbackArgument to the suspend
 * confirmDeletionCallback and then closes the sheet. Cancel only closes it. All state comes from
 * the constructor, and init reads it directly.
 */
package com.ub.smartresident.ui.main.more.fragments.fragments.dialogs.confirmDeletion

import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.lifecycleScope
import com.ub.smartresident.R
import kotlinx.coroutines.launch
import ru.telvolin.lib.base.presentation.utils.FragmentLayout
import ru.telvolin.lib.base.presentation.view.BaseBottomSheetDialog
import android.view.View
import android.widget.TextView

@FragmentLayout(R.layout.dialog_confirm_deletion)
class ConfirmDeletionDialog<T>(
    private val title: String,
    private val bodyText: String,
    internal val confirmDeletionCallback: suspend (T) -> Unit,
    internal val callbackArgument: T,
) : BaseBottomSheetDialog() {

    override fun init(view: View) {
        view.findViewById<TextView>(R.id.tv_confirm_deletion_title).text = title
        view.findViewById<TextView>(R.id.tv_confirm_deletion_question).text = bodyText
        view.findViewById<AppCompatButton>(R.id.btn_confirm_deletion_delete).setOnClickListener {
            // Runs in the parent's view scope so the callback survives this dialog being dismissed
            parentFragment?.viewLifecycleOwner?.lifecycleScope?.launch { confirmDeletionCallback(callbackArgument) }
            // Dismissal happens right after the launch is queued, without waiting for the
            // callback. With no parent fragment, the safe-call chain skips the callback silently.
            dialog?.dismiss()
        }
        // The callback is never invoked on this path.
        view.findViewById<TextView>(R.id.tv_confirm_deletion_cancel).setOnClickListener {
            dialog?.dismiss()
        }
    }
}
