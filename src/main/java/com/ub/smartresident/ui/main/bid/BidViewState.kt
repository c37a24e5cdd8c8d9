/*
 * Keeps the bid screen's commands alive across view detach and recreation using Moxy's command
 * queue. Every BidView call is wrapped in a command object and handed to the queue's strategy
 * before delivery. It is then sent to each attached view and reported back to the strategy.
 * Strategy and tag, set in each inner command class, decide whether the command is kept for replay
 * to a later view, kept until delivered once, or discarded. The screen-state commands share one
 * tag, so at most one of them stays in the queue at a time.
 */
package com.ub.smartresident.ui.main.bid

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

import com.ub.smartresident.backend.models.answer.issue_old.IssueOldItem
import com.ub.smartresident.ui.chains.bid.create.BidCreateData
import com.ub.smartresident.ui.chains.bid.read.BidReadData

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

import ru.telvolin.vdome.core.models.ToastMessageType

/**
 * Presenters call this object as if it were the view; views attach to it and receive the queued
 * commands that their strategies kept.
 */
class `BidView$$State` : MvpViewState<BidView>(), BidView {
    /**
     * beforeApply lets the command's strategy edit the queue first, so the command is recorded
     * even when no view is attached and the early return skips delivery. With views attached, each
     * one gets the call directly, then afterApply lets the strategy drop what must not be
     * replayed. Here AddToEndSingle removes any earlier adapter command and keeps this one, so a
     * view attaching later is handed the same LiveData.
     */
    override fun initBidListAdapter(data: LiveData<PagedList<IssueOldItem>>) {
        val command = InitBidListAdapterCommand(data)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.initBidListAdapter(data)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Example: showBidPendingSplash then showBidPanel with no view attached leaves only
     * ShowBidPanelCommand in the queue, because both carry the BidScreenState tag; the next
     * attached view goes straight to the panel and never sees the splash.
     */
    override fun showBidPanel() {
        val command = ShowBidPanelCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showBidPanel()
        }
        viewCommands.afterApply(command)
    }

    override fun showBidPendingSplash() {
        val command = ShowBidPendingSplashCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showBidPendingSplash()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The flag lives in the command, so a replay after recreation restores the value from the
     * latest rejected-splash call.
     */
    override fun showBidRejectedSplash(isCallButtonEnabled: Boolean) {
        val command = ShowBidRejectedSplashCommand(isCallButtonEnabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showBidRejectedSplash(isCallButtonEnabled)
        }
        viewCommands.afterApply(command)
    }

    override fun showBidNoFlats() {
        val command = ShowBidNoFlatsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showBidNoFlats()
        }
        viewCommands.afterApply(command)
    }

    override fun showNoBidsSplash() {
        val command = ShowNoBidsSplashCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showNoBidsSplash()
        }
        viewCommands.afterApply(command)
    }

    override fun showBidDisabledPlaceholder() {
        val command = ShowBidDisabledPlaceholderCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showBidDisabledPlaceholder()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Under OneExecutionStateStrategy a call made with no view attached is still queued and runs
     * once on the next attach; when a view is present, afterApply removes it right after delivery,
     * so recreation never reopens the search.
     */
    override fun openSearchFlat() {
        val command = OpenSearchFlatCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.openSearchFlat()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The read data is held in the queued command until delivered, so a call made before the view
     * attaches still opens the bid.
     */
    override fun openBidRead(data: BidReadData) {
        val command = OpenBidReadCommand(data)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.openBidRead(data)
        }
        viewCommands.afterApply(command)
    }

    override fun openBidCreate(data: BidCreateData) {
        val command = OpenBidCreateCommand(data)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.openBidCreate(data)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Tagged by its own method name, the refresh indicator is independent of the screen state;
     * only its latest true or false is replayed.
     */
    override fun showRefresh(show: Boolean) {
        val command = ShowRefreshCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showRefresh(show)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The click lambda is stored with the other arguments and replayed to later views, so it stays
     * reachable from the queue until another showErrorInfo call replaces it.
     */
    override fun showErrorInfo(
        errorText: String?,
        isCritical: Boolean,
        lottieImageRawRes: Int?,
        tvTitleId: Int?,
        button1TextId: Int?,
        button1OnClick: () -> Unit
    ) {
        val command = ShowErrorInfoCommand(
            errorText,
            isCritical,
            lottieImageRawRes,
            tvTitleId,
            button1TextId,
            button1OnClick
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showErrorInfo(
                errorText,
                isCritical,
                lottieImageRawRes,
                tvTitleId,
                button1TextId,
                button1OnClick
            )
        }
        viewCommands.afterApply(command)
    }

    /**
     * Like showRefresh, only the latest progress flag is kept and replayed.
     */
    override fun showProgress(show: Boolean) {
        val command = ShowProgressCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showProgress(show)
        }
        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy never keeps the command, so a message sent while no view is attached is lost
     * rather than shown on the next attach.
     */
    override fun showMessage(message: String?, type: ToastMessageType, duration: Int?) {
        val command = ShowMessageCommand(message, type, duration)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showMessage(message, type, duration)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Same tag as the text overload, but with SkipStrategy the tag never makes either replace the
     * other.
     */
    override fun showMessage(messageId: Int, type: ToastMessageType, duration: Int?) {
        val command = ShowMessage1Command(messageId, type, duration)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showMessage(messageId, type, duration)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The remaining base-view calls also use SkipStrategy, so an intent, back navigation, share or
     * web link issued with no view attached is dropped, unlike openBidRead and openBidCreate,
     * which wait for a view.
     */
    override fun startAction(aIntent: Uri) {
        val command = StartActionCommand(aIntent)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.startAction(aIntent)
        }
        viewCommands.afterApply(command)
    }

    override fun goToBack() {
        val command = GoToBackCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.goToBack()
        }
        viewCommands.afterApply(command)
    }

    override fun shareText(text: String?) {
        val command = ShareTextCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.shareText(text)
        }
        viewCommands.afterApply(command)
    }

    override fun openWebLink(text: String?) {
        val command = OpenWebLinkCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.openWebLink(text)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each command class fixes its queue tag and strategy in the ViewCommand constructor and keeps
     * its arguments as fields so apply can repeat the call on a view attached later.
     */
    inner class InitBidListAdapterCommand(val livePagedList: LiveData<PagedList<IssueOldItem>>) :
        ViewCommand<BidView>("initBidListAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BidView) {
            view.initBidListAdapter(livePagedList)
        }
    }

    /**
     * This literal has to equal BidView.SCREEN_STATE; all six screen-state classes use it, and
     * that shared tag is what makes each one replace the others.
     */
    inner class ShowBidPanelCommand :
        ViewCommand<BidView>("BidScreenState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BidView) {
            view.showBidPanel()
        }
    }

    inner class ShowBidPendingSplashCommand :
        ViewCommand<BidView>("BidScreenState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BidView) {
            view.showBidPendingSplash()
        }
    }

    inner class ShowBidRejectedSplashCommand(val isCallButtonEnabled: Boolean) :
        ViewCommand<BidView>("BidScreenState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BidView) {
            view.showBidRejectedSplash(isCallButtonEnabled)
        }
    }

    inner class ShowBidNoFlatsCommand :
        ViewCommand<BidView>("BidScreenState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BidView) {
            view.showBidNoFlats()
        }
    }

    inner class ShowNoBidsSplashCommand :
        ViewCommand<BidView>("BidScreenState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BidView) {
            view.showNoBidsSplash()
        }
    }

    inner class ShowBidDisabledPlaceholderCommand :
        ViewCommand<BidView>("BidScreenState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BidView) {
            view.showBidDisabledPlaceholder()
        }
    }

    /**
     * Tagged by method name; with OneExecutionStateStrategy the tag does not merge commands, so
     * two calls made before attach both run.
     */
    inner class OpenSearchFlatCommand :
        ViewCommand<BidView>("openSearchFlat", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BidView) {
            view.openSearchFlat()
        }
    }

    inner class OpenBidReadCommand(val data: BidReadData) :
        ViewCommand<BidView>("openBidRead", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BidView) {
            view.openBidRead(data)
        }
    }

    inner class OpenBidCreateCommand(val data: BidCreateData) :
        ViewCommand<BidView>("openBidCreate", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BidView) {
            view.openBidCreate(data)
        }
    }

    inner class ShowRefreshCommand(val show: Boolean) :
        ViewCommand<BidView>("showRefresh", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BidView) {
            view.showRefresh(show)
        }
    }

    /**
     * arg0 to arg5 follow showErrorInfo's parameter order: error text, critical flag, Lottie raw
     * resource, title id, button text id, click handler.
     */
    inner class ShowErrorInfoCommand(
        val arg0: String?,
        val arg1: Boolean,
        val arg2: Int?,
        val arg3: Int?,
        val arg4: Int?,
        val arg5: () -> Unit
    ) : ViewCommand<BidView>("showErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BidView) {
            view.showErrorInfo(arg0, arg1, arg2, arg3, arg4, arg5)
        }
    }

    inner class ShowProgressCommand(val arg0: Boolean) :
        ViewCommand<BidView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BidView) {
            view.showProgress(arg0)
        }
    }

    inner class ShowMessageCommand(val arg0: String?, val arg1: ToastMessageType, val arg2: Int?) :
        ViewCommand<BidView>("showMessage", SkipStrategy::class.java) {
        override fun apply(view: BidView) {
            view.showMessage(arg0, arg1, arg2)
        }
    }

    inner class ShowMessage1Command(val arg0: Int, val arg1: ToastMessageType, val arg2: Int?) :
        ViewCommand<BidView>("showMessage", SkipStrategy::class.java) {
        override fun apply(view: BidView) {
            view.showMessage(arg0, arg1, arg2)
        }
    }

    inner class StartActionCommand(val arg0: Uri) :
        ViewCommand<BidView>("startAction", SkipStrategy::class.java) {
        override fun apply(view: BidView) {
            view.startAction(arg0)
        }
    }

    /**
     * No fields: goToBack has no arguments to carry, and SkipStrategy never stores it anyway.
     */
    inner class GoToBackCommand : ViewCommand<BidView>("goToBack", SkipStrategy::class.java) {
        override fun apply(view: BidView) {
            view.goToBack()
        }
    }

    inner class ShareTextCommand(val arg0: String?) :
        ViewCommand<BidView>("shareText", SkipStrategy::class.java) {
        override fun apply(view: BidView) {
            view.shareText(arg0)
        }
    }

    inner class OpenWebLinkCommand(val arg0: String?) :
        ViewCommand<BidView>("openWebLink", SkipStrategy::class.java) {
        override fun apply(view: BidView) {
            view.openWebLink(arg0)
        }
    }
}
