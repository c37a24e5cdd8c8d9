/*
 * Shows a full-screen operation result with a title, description, status icon and the current
 * time. Callers set title, description and type before the dialog is first shown, because onCreate
 * reads them once; later changes do not reach the views. Back-key closing is blocked only when
 * mCloseOnBackPress is false.
 */
package com.ub.smartresident.call.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ub.smartresident.call.R
import java.text.SimpleDateFormat
import java.util.Date

class OperationResultDialog : Dialog {

    var title: String? = null
    var description: String? = null
    /**
     * Defaults to SUCCESS; any value other than the three constants falls back to the ok icon.
     */
    var type = SUCCESS

    private var mCloseOnBackPress = true

    companion object {
        private const val TAG = "OperationResultDialog"

        const val SUCCESS = 1
        const val ERROR = 2
        const val IGNORE = 3
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, themeResId: Int) : super(context, themeResId)
    protected constructor(
            context: Context,
            cancelable: Boolean,
            cancelListener: DialogInterface.OnCancelListener? = null
    ) : super(context, cancelable, cancelListener)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_operation_result)
        // Sized after setContentView; MATCH_PARENT on both axes makes the dialog window cover the
        // whole screen.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        title?.let {
            findViewById<TextView>(R.id.tv_title)?.text = it
        }
        description?.let {
            findViewById<TextView>(R.id.tv_description)?.text = it
        }

        findViewById<ImageView>(R.id.iv_type).setImageDrawable(
                when(type) {
                    SUCCESS -> ContextCompat.getDrawable(context, R.drawable.ic_dialog_ok)
                    ERROR -> ContextCompat.getDrawable(context, R.drawable.ic_dialog_warn)
                    IGNORE -> ContextCompat.getDrawable(context, R.drawable.ic_dialog_warn)
                    else -> ContextCompat.getDrawable(context, R.drawable.ic_dialog_ok)
                }
        )

        //Datetime
        val tvDateTime = findViewById<TextView>(R.id.tv_datetime)
        // Hour and minute, then day and full month name, e.g. 14:05 03 March, with month names in
        // the default locale.
        val format = SimpleDateFormat("HH:mm dd MMMM")
        tvDateTime?.text = format.format(Date())

        if(!mCloseOnBackPress) {
            // Returning true for the back key consumes its events so the dialog stays open; other
            // keys are passed on.
            setOnKeyListener { dialog, keyCode, event ->
                return@setOnKeyListener keyCode == KeyEvent.KEYCODE_BACK
            }
        }
    }
}
