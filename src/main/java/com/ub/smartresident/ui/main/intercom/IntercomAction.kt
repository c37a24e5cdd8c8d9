/*
 * Closed set of intercom actions, so a when over it can be exhaustive; only ShowToast carries
 * data, a string resource id.
 */
package com.ub.smartresident.ui.main.intercom

import androidx.annotation.StringRes

sealed class IntercomAction {
    object CloseScreen: IntercomAction()
    data class ShowToast(@StringRes val textRes: Int): IntercomAction()
    object Vibrate: IntercomAction()
    object ShowOpenedDoorDialog: IntercomAction()
    object StartVideo: IntercomAction()
    object StopVideo: IntercomAction()
}
