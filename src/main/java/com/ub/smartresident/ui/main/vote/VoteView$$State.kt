/*
 * Implements VoteView as a Moxy view state that sits between the presenter and any attached views.
 * Each call wraps its arguments in a command and lets the command's strategy update the stored
 * queue. It then forwards the call to every attached view and lets the strategy react after
 * delivery. The tag and strategy class that each command passes to ViewCommand decide what is kept
 * for replay when a view attaches later. The four screen commands share the SCREEN_STATE tag and
 * replace one another, while commands using SkipStrategy are never stored.
 */
package com.ub.smartresident.ui.main.vote

import android.net.Uri
import androidx.annotation.StringRes
import com.ub.smartresident.ui.main.vote.VoteView.Default.SCREEN_STATE
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.telvolin.vdome.core.models.ToastMessageType

/**
 * Every override follows the same order: beforeApply, then an early return when no view is
 * attached, then delivery, then afterApply. The early return skips afterApply, and that is what
 * leaves a one-shot command queued until a view appears.
 */
class `VoteView$$State`() : MvpViewState<VoteView>(), VoteView {

    override fun showVotePanel() {
        val viewCommand = ShowVotePanelCommand()
        // beforeApply runs even when no view is attached, so the queue still records the latest
        // screen state for a view that attaches later.
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        views.forEach { it.showVotePanel() }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * AddToEndSingleStrategy removes a queued command with the same tag before appending the new
     * one. For example, showVotePendingSplash followed by showVotePanel leaves only
     * ShowVotePanelCommand to replay, because both use SCREEN_STATE.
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
        // The flag is stored in the command, so a replay after reattachment shows the splash with
        // the same call button state.
        val viewCommand = ShowVoteRejectedSplashCommand(isCallButtonEnabled)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        views.forEach { it.showVoteRejectedSplash(isCallButtonEnabled) }
        viewCommands.afterApply(viewCommand)
    }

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

    /**
     * The no-flats screen replaces whichever of the panel, pending splash or rejected splash was
     * stored last, since all four share one tag.
     */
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
     * OneExecutionStateStrategy queues the command in beforeApply and removes it in afterApply.
     * With no view attached it waits and runs once on the next attach; with a view attached it
     * runs once and is not replayed.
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
     * The tag is the method name, so only the latest value is kept. For example, showRefresh(true)
     * and then showRefresh(false) replays only false.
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

    /**
     * This uses a tag separate from showRefresh, so the enabled flag and the spinner state are
     * each replayed on their own.
     */
    inner class SwipeRefreshEnabledCommand(val enabled: Boolean)
        : ViewCommand<VoteView>("swipeRefreshEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: VoteView) {
            view.swipeRefreshEnabled(enabled)
        }
    }

    override fun showErrorInfo(uniqueId: String, show: Boolean, iconResId: Int?, titleResId: Int?, messageResId: Int?, refreshAction: (() -> Unit)?) {
        val viewCommand = ShowErrorInfoCommand(uniqueId, show, iconResId, titleResId, messageResId, refreshAction)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        views.forEach { it.showErrorInfo(uniqueId, show, iconResId, titleResId, messageResId, refreshAction) }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * The queued command holds refreshAction, so the lambda and anything it captures stay
     * reachable until a newer showErrorInfo replaces the command under the same tag.
     */
    inner class ShowErrorInfoCommand(val uniqueId: String,
                                     val show: Boolean,
                                     val iconResId: Int?,
                                     val titleResId: Int?,
                                     val messageResId: Int?,
                                     val refreshAction: (() -> Unit)?)
        : ViewCommand<VoteView>("showErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: VoteView) {
            view.showErrorInfo(uniqueId, show, iconResId, titleResId, messageResId, refreshAction)
        }
    }

    override fun showProgress(show: Boolean) {
        val viewCommand = ShowProgressCommand(show)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        views.forEach { it.showProgress(show) }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Only the last progress value survives for replay, so a view that attaches after
     * showProgress(false) never sees a stale spinner.
     */
    inner class ShowProgressCommand(val show: Boolean)
        : ViewCommand<VoteView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: VoteView) {
            view.showProgress(show)
        }
    }

    override fun showMessage(message: String, type: ToastMessageType, yDpOffset: Int?) {
        val viewCommand = ShowMessageCommand(message, type, yDpOffset)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        views.forEach { it.showMessage(message, type, yDpOffset) }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * SkipStrategy neither stores nor removes anything, so a message sent while no view is
     * attached is dropped and never replayed.
     */
    inner class ShowMessageCommand(val message: String,
                                   val type: ToastMessageType,
                                   val yDpOffset: Int?)
        : ViewCommand<VoteView>("showMessage", SkipStrategy::class.java) {
        override fun apply(view: VoteView) {
            view.showMessage(message, type, yDpOffset)
        }
    }

    override fun showMessage(@StringRes messageResId: Int, type: ToastMessageType, yDpOffset: Int?) {
        val viewCommand = ShowMessage1Command(messageResId, type, yDpOffset)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        views.forEach { it.showMessage(messageResId, type, yDpOffset) }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * This shares the showMessage tag with the text overload; under SkipStrategy the tag has no
     * effect on the queue.
     */
    inner class ShowMessage1Command(@StringRes val messageResId: Int,
                                    val type: ToastMessageType,
                                    val yDpOffset: Int?)
        : ViewCommand<VoteView>("showMessage", SkipStrategy::class.java) {
        override fun apply(view: VoteView) {
            view.showMessage(messageResId, type, yDpOffset)
        }
    }

    override fun startAction(uri: Uri) {
        val viewCommand = StartActionCommand(uri)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        views.forEach { it.startAction(uri) }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * A Uri action issued while no view is attached is lost rather than fired on reattach.
     */
    inner class StartActionCommand(val uri: Uri)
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

    /**
     * Because the command is skipped, a back navigation is never repeated each time a view
     * reattaches.
     */
    inner class GoToBackCommand
        : ViewCommand<VoteView>("goToBack", SkipStrategy::class.java) {
        override fun apply(view: VoteView) {
            view.goToBack()
        }
    }

    override fun shareText(text: String) {
        val viewCommand = ShareTextCommand(text)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        views.forEach { it.shareText(text) }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Sharing only reaches views attached at call time; nothing is queued.
     */
    inner class ShareTextCommand(val text: String)
        : ViewCommand<VoteView>("shareText", SkipStrategy::class.java) {
        override fun apply(view: VoteView) {
            view.shareText(text)
        }
    }

    override fun openWebLink(url: String) {
        val viewCommand = OpenWebLinkCommand(url)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        views.forEach { it.openWebLink(url) }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * As with the other skipped commands, a link requested while detached is not opened later.
     */
    inner class OpenWebLinkCommand(val url: String)
        : ViewCommand<VoteView>("openWebLink", SkipStrategy::class.java) {
        override fun apply(view: VoteView) {
            view.openWebLink(url)
        }
    }
}
