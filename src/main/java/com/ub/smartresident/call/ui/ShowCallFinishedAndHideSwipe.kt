package com.ub.smartresident.call.ui

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import com.ub.smartresident.call.CallEffect
import com.ub.smartresident.call.R
import ru.telvolin.design.MTSToast

suspend fun CallScreenActivity.showCallFinishedAndHideSwipe(layout: LinearLayout) {
    Log.d("WWW1", "296")

    openDialogCoroutine()

    // Init is sent only after openDialogCoroutine returns, and the swipe button is hidden last.
    feature.sendSingleAction(CallEffect.Init)

    MTSToast.SuccessToastBuilder(layout).apply {
        title(getString(R.string.call_screen_call_finished))
    }.build().show()

    views.swipeBtn.visibility = View.GONE
}
