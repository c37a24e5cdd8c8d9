/*
 * Shows a success toast with the call-finished text, anchored to the activity's root view, then
 * calls openDialogCoroutine.
 */
package com.ub.smartresident.call.ui

import android.util.Log
import com.ub.smartresident.call.R
import ru.telvolin.design.MTSToast

suspend fun CallScreenActivity.showCallFinishedFeedback() {
    Log.d("WWW1", "753")
    MTSToast.SuccessToastBuilder(views.root)
        .apply { title(getString(R.string.call_screen_call_finished)) }
        .build()
        .show()

    openDialogCoroutine()
}
