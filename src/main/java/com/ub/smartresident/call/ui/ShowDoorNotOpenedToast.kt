package com.ub.smartresident.call.ui

import android.widget.LinearLayout
import com.ub.smartresident.call.R
import ru.telvolin.design.MTSToast

/**
 * Shows a warning toast anchored to the given layout and changes nothing else.
 */
suspend fun CallScreenActivity.showDoorNotOpenedToast(layout: LinearLayout){
    MTSToast.WarningToastBuilder(layout).apply {
        title(getString(R.string.call_screen_call_ignored))
        message(getString(R.string.call_screen_door_not_opened))
    }.build().show()
}
