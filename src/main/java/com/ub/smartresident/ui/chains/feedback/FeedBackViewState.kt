/*
 * Sits between the feedback presenter and its attached views. Each FeedBackView call is wrapped in
 * a command, recorded and forwarded to every attached view. Every method follows the same order:
 * build the command, call viewCommands.beforeApply, return if no view is attached, call the method
 * on each view, then call afterApply. The strategy on each command decides what reaches views
 * attached later. AddToEndSingleStrategy keeps only the latest command of its kind for replay, and
 * SkipStrategy keeps nothing. So error info and progress are restored on reattach, while messages,
 * actions, navigation, sharing and links reach only views present at the time.
 */
package com.ub.smartresident.ui.chains.feedback

import android.net.Uri

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

import ru.telvolin.vdome.core.models.ToastMessageType

class `FeedBackView$$State` : MvpViewState<FeedBackView>(), FeedBackView {

    override fun showErrorInfo(
        message: String?,
        isLongError: Boolean,
        title: Int?,
        message1: Int?,
        button: Int?,
        listener: (() -> Unit)?
    ) {
        val command = ShowErrorInfoCommand(message, isLongError, title, message1, button, listener)

        // beforeApply runs before the view check, so a stored command is recorded even when no
        // view is attached; with no view the method returns without calling afterApply.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showErrorInfo(message, isLongError, title, message1, button, listener) }

        viewCommands.afterApply(command)
    }

    /**
     * Keeps the call's arguments so apply can repeat the exact call on a view that attaches later.
     */
    inner class ShowErrorInfoCommand(
        val message: String?,
        val isLongError: Boolean,
        val title: Int?,
        val message1: Int?,
        val button: Int?,
        val listener: (() -> Unit)?
    ) : ViewCommand<FeedBackView>("showErrorInfo", AddToEndSingleStrategy::class.java) {

        override fun apply(view: FeedBackView) {
            view.showErrorInfo(message, isLongError, title, message1, button, listener)
        }
    }

    /**
     * Only the last progress state is kept: after showProgress(true) then showProgress(false), a
     * newly attached view receives just false.
     */
    override fun showProgress(isShow: Boolean) {
        val command = ShowProgressCommand(isShow)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showProgress(isShow) }

        viewCommands.afterApply(command)
    }

    inner class ShowProgressCommand(
        val isShow: Boolean
    ) : ViewCommand<FeedBackView>("showProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: FeedBackView) {
            view.showProgress(isShow)
        }
    }

    /**
     * The text and resource-id overloads use separate command classes but share the name
     * "showMessage".
     */
    override fun showMessage(message: String?, isLongError: ToastMessageType?, iconRes: Int?) {
        val command = ShowMessageCommand(message, isLongError, iconRes)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showMessage(message, isLongError, iconRes) }

        viewCommands.afterApply(command)
    }

    /**
     * Under SkipStrategy, a message sent while no view is attached is dropped and never shown
     * later.
     */
    inner class ShowMessageCommand(
        val message: String?,
        val isLongError: ToastMessageType?,
        val iconRes: Int?
    ) : ViewCommand<FeedBackView>("showMessage", SkipStrategy::class.java) {

        override fun apply(view: FeedBackView) {
            view.showMessage(message, isLongError, iconRes)
        }
    }

    override fun showMessage(message: Int, isLongError: ToastMessageType?, iconRes: Int?) {
        val command = ShowMessage1Command(message, isLongError, iconRes)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showMessage(message, isLongError, iconRes) }

        viewCommands.afterApply(command)
    }

    inner class ShowMessage1Command(
        val message: Int,
        val isLongError: ToastMessageType?,
        val iconRes: Int?
    ) : ViewCommand<FeedBackView>("showMessage", SkipStrategy::class.java) {

        override fun apply(view: FeedBackView) {
            view.showMessage(message, isLongError, iconRes)
        }
    }

    /**
     * A null uri is passed through to the views unchanged.
     */
    override fun startAction(uri: Uri?) {
        val command = StartActionCommand(uri)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.startAction(uri) }

        viewCommands.afterApply(command)
    }

    inner class StartActionCommand(
        val uri: Uri?
    ) : ViewCommand<FeedBackView>("startAction", SkipStrategy::class.java) {

        override fun apply(view: FeedBackView) {
            view.startAction(uri)
        }
    }

    /**
     * A back step issued while detached is not replayed once a view attaches again.
     */
    override fun goToBack() {
        val command = GoToBackCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.goToBack() }

        viewCommands.afterApply(command)
    }

    inner class GoToBackCommand : ViewCommand<FeedBackView>("goToBack", SkipStrategy::class.java) {

        override fun apply(view: FeedBackView) {
            view.goToBack()
        }
    }

    /**
     * Like openWebLink, this reaches only views attached at call time and is not stored.
     */
    override fun shareText(text: String?) {
        val command = ShareTextCommand(text)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.shareText(text) }

        viewCommands.afterApply(command)
    }

    inner class ShareTextCommand(
        val text: String?
    ) : ViewCommand<FeedBackView>("shareText", SkipStrategy::class.java) {

        override fun apply(view: FeedBackView) {
            view.shareText(text)
        }
    }

    override fun openWebLink(link: String?) {
        val command = OpenWebLinkCommand(link)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.openWebLink(link) }

        viewCommands.afterApply(command)
    }

    inner class OpenWebLinkCommand(
        val link: String?
    ) : ViewCommand<FeedBackView>("openWebLink", SkipStrategy::class.java) {

        override fun apply(view: FeedBackView) {
            view.openWebLink(link)
        }
    }
}
