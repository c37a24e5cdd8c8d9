/*
 * Opens the cashback bottom dialog, or routes a deeplink into one that is already visible. The two
 * event lambdas do nothing until another part of the SDK assigns them.
 */
package ru.telvolin.cashback_sdk.providers

import androidx.fragment.app.FragmentManager
import ru.telvolin.cashback_sdk.presentation.base.BottomDialog
import ru.telvolin.cashback_sdk.presentation.dialogfragments.BottomCashbackDialog

internal object CashbackBottomSheetManager {

    var sendRoutingEvent: (String) -> Unit = {}
    var sendRoamingEvent: (Boolean) -> Unit = {}

    fun openSDKCashback(fragmentManager: FragmentManager) {

        BottomCashbackDialog().show(fragmentManager)
    }

    fun handleDeeplink(link: String, fragmentManager: FragmentManager) {
        val stateCashbackFragment =
            fragmentManager.findFragmentByTag("Base_dialog_tag")
        val stateStoryFragment =
            fragmentManager.findFragmentByTag("Stories_fullscreen_dialog")
        val stateInnerBrowserFragment =
            fragmentManager.findFragmentByTag("Base_stories_fullscreen_dialog")
        val stateBottomBrowserFragment =
            fragmentManager.findFragmentByTag("Inner_browser_tag")

        // When the main dialog is visible, the other tagged dialogs that are BottomDialog
        // instances are hidden and the link is passed to sendRoutingEvent. Otherwise a new dialog
        // is opened with the link.
        if (stateCashbackFragment != null && stateCashbackFragment.isVisible) {
            (stateStoryFragment as? BottomDialog)?.hide()
            (stateInnerBrowserFragment as? BottomDialog)?.hide()
            (stateBottomBrowserFragment as? BottomDialog)?.hide()

            sendRoutingEvent(link)
        } else {
            BottomCashbackDialog.getInstance(link).show(fragmentManager)
        }
    }
}
