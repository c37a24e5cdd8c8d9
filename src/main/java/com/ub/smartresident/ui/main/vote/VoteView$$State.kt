package com.ub.smartresident.ui.main.vote

import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.telvolin.vdome.core.models.ToastMessageType

class `VoteView$$State`() : MvpViewState<VoteView>(), VoteView {

    override fun showVotePanel() {
        val viewCommand = ShowVotePanelCommand()
        // The command is queued before the view check, so a call made while no view is attached
        // can still be replayed when one attaches.
        viewCommands.beforeApply(viewCommand)
        // With no view attached, afterApply is skipped. Strategies that drop a command after it
        // runs, such as one-execution, therefore leave it queued until the next attach.
        if (hasNotView()) return
        views.forEach { it.showVotePanel() }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * This uses the same tag as the pending, rejected and no-flats commands. Queuing it replaces
     * whichever of those was stored, so only one screen state is ever replayed.
     */
    inner class ShowVotePanelCommand : ViewCommand<VoteView>(SCREEN_STATE, AddToEndSingleStrategy::class.java) {
        override fun apply(view: VoteView) {
            view.showVotePanel()
        }
    }

    override fun showVotePendingSplash() {
        val viewCommand = ShowVotePendingSplashCommand()
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        views.forEach { it.showVotePendingSplash() }
        viewCommands.afterApply(viewCommand)
    }

    inner class ShowVotePendingSplashCommand : ViewCommand<VoteView>(SCREEN_STATE, AddToEndSingleStrategy::class.java) {
        override fun apply(view: VoteView) {
            view.showVotePendingSplash()
        }
    }

    override fun showVoteRejectedSplash(isCallButtonEnabled: Boolean) {
        val viewCommand = ShowVoteRejectedSplashCommand(isCallButtonEnabled)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        views.forEach { it.showVoteRejectedSplash(isCallButtonEnabled) }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * The flag is stored in the command so a replay after reattach shows the call button exactly
     * as it was first requested.
     */
    inner class ShowVoteRejectedSplashCommand(val isCallButtonEnabled: Boolean)
        : ViewCommand<VoteView>(SCREEN_STATE, AddToEndSingleStrategy::class.java) {
        override fun apply(view: VoteView) {
            view.showVoteRejectedSplash(isCallButtonEnabled)
        }
    }

    override fun showVoteNoFlats() {
        val viewCommand = ShowVoteNoFlatsCommand()
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        views.forEach { it.showVoteNoFlats() }
        viewCommands.afterApply(viewCommand)
    }

    inner class ShowVoteNoFlatsCommand : ViewCommand<VoteView>(SCREEN_STATE, AddToEndSingleStrategy::class.java) {
        override fun apply(view: VoteView) {
            view.showVoteNoFlats()
        }
    }

    override fun openSearchFlat() {
        val viewCommand = OpenSearchFlatCommand()
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        views.forEach { it.openSearchFlat() }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * The command runs once and then leaves the queue, so flat search is not reopened on every
     * reattach. Called while detached, it waits and runs on the next attach.
     */
    inner class OpenSearchFlatCommand : ViewCommand<VoteView>("openSearchFlat", OneExecutionStateStrategy::class.java) {
        override fun apply(view: VoteView) {
            view.openSearchFlat()
        }
    }

    override fun showRefresh(show: Boolean) {
        val viewCommand = ShowRefreshCommand(show)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        views.forEach { it.showRefresh(show) }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Only the latest refresh flag survives under this tag. For example, showRefresh(true)
     * followed by showRefresh(false) replays just false.
     */
    inner class ShowRefreshCommand(val show: Boolean)
        : ViewCommand<VoteView>("showRefresh", AddToEndSingleStrategy::class.java) {
        override fun apply(view: VoteView) {
            view.showRefresh(show)
        }
    }

    override fun swipeRefreshEnabled(enabled: Boolean) {
        val viewCommand = SwipeRefreshEnabledCommand(enabled)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        views.forEach { it.swipeRefreshEnabled(enabled) }
        viewCommands.afterApply(viewCommand)
    }

    inner class SwipeRefreshEnabledCommand(val enabled: Boolean)
        : ViewCommand<VoteView>("swipeRefreshEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: VoteView) {
            view.swipeRefreshEnabled(enabled)
        }
    }

    override fun showErrorInfo(message: String?, isCancelable: Boolean, @DrawableRes iconRes: Int?, @StringRes titleRes: Int?, @StringRes buttonRes: Int?, onRetry: () -> Unit) {
        val viewCommand = ShowErrorInfoCommand(message, isCancelable, iconRes, titleRes, buttonRes, onRetry)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        views.forEach { it.showErrorInfo(message, isCancelable, iconRes, titleRes, buttonRes, onRetry) }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * The onRetry lambda is held by the queued command, so whatever it captures stays referenced
     * while this command remains in the view state.
     */
    inner class ShowErrorInfoCommand(val message: String?,
                                     val isCancelable: Boolean,
                                     @DrawableRes val iconRes: Int?,
                                     @StringRes val titleRes: Int?,
                                     @StringRes val buttonRes: Int?,
                                     val onRetry: () -> Unit)
        : ViewCommand<VoteView>("showErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: VoteView) {
            view.showErrorInfo(message, isCancelable, iconRes, titleRes, buttonRes, onRetry)
        }
    }

    override fun showProgress(show: Boolean) {
        val viewCommand = ShowProgressCommand(show)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        views.forEach { it.showProgress(show) }
        viewCommands.afterApply(viewCommand)
    }

    inner class ShowProgressCommand(val show: Boolean)
        : ViewCommand<VoteView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: VoteView) {
            view.showProgress(show)
        }
    }

    override fun showMessage(message: String?, type: ToastMessageType?, @DrawableRes iconRes: Int?) {
        val viewCommand = ShowMessageCommand(message, type, iconRes)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        views.forEach { it.showMessage(message, type, iconRes) }
        viewCommands.afterApply(viewCommand)
    }

    inner class ShowMessageCommand(val message: String?,
                                   val type: ToastMessageType?,
                                   @DrawableRes val iconRes: Int?)
        : ViewCommand<VoteView>("showMessage", SkipStrategy::class.java) {
        override fun apply(view: VoteView) {
            view.showMessage(message, type, iconRes)
        }
    }

    override fun showMessage(@StringRes messageRes: Int, type: ToastMessageType?, @DrawableRes iconRes: Int?) {
        val viewCommand = ShowMessage1Command(messageRes, type, iconRes)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        views.forEach { it.showMessage(messageRes, type, iconRes) }
        viewCommands.afterApply(viewCommand)
    }

    inner class ShowMessage1Command(@StringRes val messageRes: Int,
                                    val type: ToastMessageType?,
                                    @DrawableRes val iconRes: Int?)
        : ViewCommand<VoteView>("showMessage", SkipStrategy::class.java) {
        override fun apply(view: VoteView) {
            view.showMessage(messageRes, type, iconRes)
        }
    }

    override fun startAction(uri: Uri?) {
        val viewCommand = StartActionCommand(uri)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        views.forEach { it.startAction(uri) }
        viewCommands.afterApply(viewCommand)
    }

    inner class StartActionCommand(val uri: Uri?)
        : ViewCommand<VoteView>("startAction", SkipStrategy::class.java) {
        override fun apply(view: VoteView) {
            view.startAction(uri)
        }
    }

    override fun goToBack() {
        val viewCommand = GoToBackCommand()
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        views.forEach { it.goToBack() }
        viewCommands.afterApply(viewCommand)
    }

    inner class GoToBackCommand
        : ViewCommand<VoteView>("goToBack", SkipStrategy::class.java) {
        override fun apply(view: VoteView) {
            view.goToBack()
        }
    }

    override fun shareText(text: String?) {
        val viewCommand = ShareTextCommand(text)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        views.forEach { it.shareText(text) }
        viewCommands.afterApply(viewCommand)
    }

    inner class ShareTextCommand(val text: String?)
        : ViewCommand<VoteView>("shareText", SkipStrategy::class.java) {
        override fun apply(view: VoteView) {
            view.shareText(text)
        }
    }

    override fun openWebLink(url: String?) {
        val viewCommand = OpenWebLinkCommand(url)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        views.forEach { it.openWebLink(url) }
        viewCommands.afterApply(viewCommand)
    }

    inner class OpenWebLinkCommand(val url: String?)
        : ViewCommand<VoteView>("openWebLink", SkipStrategy::class.java) {
        override fun apply(view: VoteView) {
            view.openWebLink(url)
        }
    }
}
