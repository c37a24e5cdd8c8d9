/*
 * Records and delivers the notifications screen's view commands for Moxy. Each view method wraps
 * its arguments in a command object and lets the command queue record it with beforeApply. It then
 * forwards the call to every attached view and calls afterApply. Commands built on
 * AddToEndSingleStrategy stay in the queue, so a view that attaches later receives them.
 * SkipStrategy commands reach only the views attached at that moment. The inner command classes
 * hold the arguments and replay the call through apply.
 */
package com.ub.smartresident.ui.chains.notifications

import android.net.Uri
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.telvolin.vdome.core.models.ToastMessageType

class `NotificationsView$$State` : MvpViewState<NotificationsView>(), NotificationsView {

    /**
     * Recorded with AddToEndSingleStrategy, so only the latest value is replayed: calling with
     * true and then false leaves a reattached view seeing false.
     */
    override fun setNotificationSettings(notificationEnabled: Boolean) {
        val command = SetNotificationSettingsCommand(notificationEnabled)
        viewCommands.beforeApply(command)

        // With no view attached the command stays recorded, but nothing is delivered and
        // afterApply is skipped. A false result here also means views is set, which the !! below
        // depends on.
        if (hasNotView()) return

        for (view in views!!) {
            view.setNotificationSettings(notificationEnabled)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The error is kept for replay, so a view that attaches later still shows it together with its
     * resendMethod.
     */
    override fun showErrorInfo(errorText: String, isNetworkError: Boolean, stableRes: Int?, migrationStableRes: Int?, migrationStatusRes: Int?, resendMethod: (() -> Unit)?) {
        val command = ShowErrorInfoCommand(errorText, isNetworkError, stableRes, migrationStableRes, migrationStatusRes, resendMethod)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views!!) {
            view.showErrorInfo(errorText, isNetworkError, stableRes, migrationStableRes, migrationStatusRes, resendMethod)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Progress is kept as well, so a view that attaches during a load gets the progress state the
     * presenter last set.
     */
    override fun showProgress(show: Boolean) {
        val command = ShowProgressCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views!!) {
            view.showProgress(show)
        }

        viewCommands.afterApply(command)
    }

    override fun showMessage(message: String, type: ToastMessageType, color: Int?) {
        val command = ShowMessageCommand(message, type, color)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views!!) {
            view.showMessage(message, type, color)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The resource-id overload gets its own command class because its argument types differ, but
     * it shares the showMessage tag with the String version.
     */
    override fun showMessage(message: Int, type: ToastMessageType, color: Int?) {
        val command = ShowMessage1Command(message, type, color)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views!!) {
            view.showMessage(message, type, color)
        }

        viewCommands.afterApply(command)
    }

    override fun startAction(action: Uri) {
        val command = StartActionCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views!!) {
            view.startAction(action)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Skipped commands such as this one are lost if no view is attached at the moment they are
     * called.
     */
    override fun goToBack() {
        val command = GoToBackCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views!!) {
            view.goToBack()
        }

        viewCommands.afterApply(command)
    }

    override fun shareText(text: String) {
        val command = ShareTextCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views!!) {
            view.shareText(text)
        }

        viewCommands.afterApply(command)
    }

    override fun openWebLink(link: String) {
        val command = OpenWebLinkCommand(link)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views!!) {
            view.openWebLink(link)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the latest progress command stays in the queue, so repeated show and hide calls do not
     * pile up.
     */
    inner class ShowProgressCommand(val show: Boolean) : ViewCommand<NotificationsView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NotificationsView) {
            view.showProgress(show)
        }
    }

    inner class GoToBackCommand : ViewCommand<NotificationsView>("goToBack", SkipStrategy::class.java) {
        override fun apply(view: NotificationsView) {
            view.goToBack()
        }
    }

    inner class ShareTextCommand(val text: String) : ViewCommand<NotificationsView>("shareText", SkipStrategy::class.java) {
        override fun apply(view: NotificationsView) {
            view.shareText(text)
        }
    }

    inner class ShowMessageCommand(val message: String, val type: ToastMessageType, val color: Int?) : ViewCommand<NotificationsView>("showMessage", SkipStrategy::class.java) {
        override fun apply(view: NotificationsView) {
            view.showMessage(message, type, color)
        }
    }

    inner class ShowMessage1Command(val message: Int, val type: ToastMessageType, val color: Int?) : ViewCommand<NotificationsView>("showMessage", SkipStrategy::class.java) {
        override fun apply(view: NotificationsView) {
            view.showMessage(message, type, color)
        }
    }

    inner class StartActionCommand(val action: Uri) : ViewCommand<NotificationsView>("startAction", SkipStrategy::class.java) {
        override fun apply(view: NotificationsView) {
            view.startAction(action)
        }
    }

    inner class SetNotificationSettingsCommand(val notificationEnabled: Boolean) : ViewCommand<NotificationsView>("setNotificationSettings", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NotificationsView) {
            view.setNotificationSettings(notificationEnabled)
        }
    }

    inner class OpenWebLinkCommand(val link: String) : ViewCommand<NotificationsView>("openWebLink", SkipStrategy::class.java) {
        override fun apply(view: NotificationsView) {
            view.openWebLink(link)
        }
    }

    /**
     * While this command stays queued it holds resendMethod and anything that lambda captures.
     */
    inner class ShowErrorInfoCommand(val errorText: String, val isNetworkError: Boolean, val stableRes: Int?, val migrationStableRes: Int?, val migrationStatusRes: Int?, val resendMethod: (() -> Unit)?) : ViewCommand<NotificationsView>("showErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NotificationsView) {
            view.showErrorInfo(errorText, isNetworkError, stableRes, migrationStableRes, migrationStatusRes, resendMethod)
        }
    }

}
