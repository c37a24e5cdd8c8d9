/*
 * Asks the user to confirm a bill payment in an AlertDialog. nextListener runs only when the
 * approve button is pressed, and cancel just closes the dialog.
 */
package com.ub.smartresident.ui.chains.bill.billInfo.dialog

import android.content.Context
import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog

import com.ub.smartresident.R

class BillOfflineDialog {
    companion object {
        fun show(context: Context?, nextListener: () -> Unit) {
            // With a null context no dialog is shown and nextListener is never called.
            if (context != null) {
                val alertDialog = AlertDialog.Builder(context)
                    .setTitle(R.string.bill_pay)
                    .setMessage(R.string.activity_list_bill_offline_pay_dialog_message)
                    .setPositiveButton(R.string.approve,
                        DialogInterface.OnClickListener { dialog: DialogInterface?, id: Int ->
                            nextListener.invoke()
                        })
                    .setNegativeButton(R.string.cancel, null).create()
                alertDialog.show()
            }
        }
    }
}
