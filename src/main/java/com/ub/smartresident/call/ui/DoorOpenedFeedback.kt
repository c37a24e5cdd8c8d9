/*
 * Waits 1.5 s, then hides the door-loading indicator and shows the swipe button again. It clears
 * isDoorOpening so presses start the timer again, and shows a door-opened toast.
 */
package com.ub.smartresident.call.ui

import android.view.View
import com.ub.smartresident.call.R
import kotlinx.coroutines.delay
import ru.telvolin.design.MTSToast

suspend fun CallScreenActivity.showDoorOpenedFeedback() {
    delay(1500)
    views.callDoorLoading?.visibility = View.GONE
    views.swipeBtn.visibility = View.VISIBLE
    isDoorOpening = false
    MTSToast.SuccessToastBuilder(views.root)
        .apply { title(getString(R.string.call_screen_door_opened)) }
        .build()
        .show()
}
