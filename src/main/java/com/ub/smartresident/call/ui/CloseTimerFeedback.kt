/*
 * Shows the call-finished toast on the given view and hides the button row at once, then posts
 * closeDialog to uiHandler to run after 5,000 ms.
 */
package com.ub.smartresident.call.ui

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import com.ub.smartresident.call.R
import ru.telvolin.design.MTSToast

suspend fun CallScreenActivity.showCloseFeedback(view: LinearLayout) {
    Log.d("WWW1", "221")
    MTSToast.SuccessToastBuilder(view)
        .apply { title(getString(R.string.call_screen_call_finished)) }
        .build()
        .show()

    views.buttonsLl.visibility = View.GONE
    uiHandler.postDelayed({
        closeDialog()
    }, 5_000)
}
