package com.ub.smartresident.call.ui

import android.util.Log
import android.view.View
import com.ub.smartresident.call.R
import ru.telvolin.design.MTSToast

suspend fun CallScreenActivity.showWidgetFinished() {
    Log.d("WWW1", "423")
    MTSToast.SuccessToastBuilder(views.root).apply {
        title(getString(R.string.call_screen_call_finished))
    }.build().show()
    views.buttonsLl.visibility = View.GONE
    // The dialog closes 6 seconds after the toast, and the buttons are already hidden by then.
    uiHandler.postDelayed( {closeDialog()}, 6000)
}
