/*
 * Bottom sheet with two actions whose behaviour comes from constructor callbacks. Each button runs
 * its callback and then closes the sheet.
 */
package com.ub.smartresident.ui.main.moreNew

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.ub.smartresident.R
import ru.telvolin.lib.base.presentation.utils.FragmentLayout
import ru.telvolin.lib.base.presentation.view.BaseBottomSheetDialog

@FragmentLayout(R.layout.dialog_write_dev)
class WriteDevDialog(
    val openBid: () -> Unit,
    val sendEmail: () -> Unit,
) : BaseBottomSheetDialog() {

    override fun init(view: View) {
        with(view) {
            findViewById<AppCompatButton>(R.id.btn_write_dev).setOnClickListener {
                openBid()
                // The callback runs before dismissal. dialog?. skips the dismiss when no dialog
                // instance exists.
                this@WriteDevDialog.dialog?.dismiss()
            }
            findViewById<TextView>(R.id.btn_send_email).setOnClickListener {
                sendEmail()
                this@WriteDevDialog.dialog?.dismiss()
            }
        }
    }

}
