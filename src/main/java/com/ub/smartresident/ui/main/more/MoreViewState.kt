/*
 * Sits between MorePresenter and the attached fragments. Each MoreView call is wrapped in a
 * command object, registered with the command queue, forwarded to every attached view, and then
 * reported back to the queue. The strategy named in each command decides whether it is kept for a
 * view that attaches later. AddToEndSingleStrategy commands replace any earlier one with the same
 * tag, while SkipStrategy commands are not kept.
 */
package com.ub.smartresident.ui.main.more

import android.net.Uri
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.telvolin.vdome.core.models.ToastMessageType

class `MoreView$$State` : MvpViewState<MoreView>(), MoreView {

    override fun sendFeedback(email: String, subject: String?, text: String?) {
        val command = SendFeedbackCommand(email, subject, text)
        // beforeApply lets the strategy update the stored queue before any view sees the command;
        // with SkipStrategy nothing is stored.
        viewCommands.beforeApply(command)

        // With no view attached the call stops here; a feedback request made now is lost, not
        // delayed.
        if (hasNotView()) return

        views.forEach {
            it.sendFeedback(email, subject, text)
        }

        // Reached only after delivery to the current views; the early return above skips it.
        viewCommands.afterApply(command)
    }

    override fun showErrorInfo(
        message: String?,
        isCancelable: Boolean,
        headIcon: Int?,
        title: Int?,
        buttonTitle: Int?,
        btnAction: () -> Unit
    ) {
        val command =
            ShowErrorInfoCommand(message, isCancelable, headIcon, title, buttonTitle, btnAction)
        // The button callback is captured together with the text, so a view that attaches later
        // gets the same dialog and the same callback.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showErrorInfo(message, isCancelable, headIcon, title, buttonTitle, btnAction)
        }

        viewCommands.afterApply(command)
    }

    override fun showProgress(show: Boolean) {
        // Example: showProgress(true) then showProgress(false) while detached leaves one stored
        // command, so a view attaching later receives only showProgress(false).
        val command = ShowProgressCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showProgress(show)
        }

        viewCommands.afterApply(command)
    }

    override fun showMessage(
        message: String?,
        type: ToastMessageType?,
        duration: Int?
    ) {
        val command = ShowMessageCommand(message, type, duration)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showMessage(message, type, duration)
        }

        viewCommands.afterApply(command)
    }

    override fun showMessage(messageText: Int, type: ToastMessageType?, duration: Int?) {
        // A separate class for the resource-id overload of showMessage; it shares the
        // "showMessage" tag with the text overload.
        val command = ShowMessage1Command(messageText, type, duration)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showMessage(messageText, type, duration)
        }

        viewCommands.afterApply(command)
    }

    override fun startAction(uri: Uri?) {
        val command = StartActionCommand(uri)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.startAction(uri)
        }

        viewCommands.afterApply(command)
    }

    override fun goToBack() {
        val command = GoToBackCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.goToBack()
        }

        viewCommands.afterApply(command)
    }

    override fun shareText(shareText: String?) {
        // As a skip-strategy command it is not stored, so the share sheet is not shown again when
        // a view reattaches.
        val command = ShareTextCommand(shareText)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.shareText(shareText)
        }

        viewCommands.afterApply(command)
    }

    override fun openWebLink(url: String?) {
        val command = OpenWebLinkCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.openWebLink(url)
        }

        viewCommands.afterApply(command)
    }


    /**
     * The string given to ViewCommand is the tag the strategies match on. apply is what the queue
     * calls to replay a stored command onto a newly attached view.
     */
    inner class SendFeedbackCommand(
        val email: String,
        val subject: String?,
        val text: String?
    ) : ViewCommand<MoreView>("sendFeedback", SkipStrategy::class.java) {
        override fun apply(view: MoreView) {
            view.sendFeedback(email, subject, text)
        }
    }

    inner class ShowErrorInfoCommand(
        val message: String?,
        val isCancelable: Boolean,
        val headIcon: Int?,
        val title: Int?,
        val buttonTitle: Int?,
        val btnAction: () -> Unit
    ) :
        ViewCommand<MoreView>(
            "showErrorInfo",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: MoreView) {
            view.showErrorInfo(message, isCancelable, headIcon, title, buttonTitle, btnAction)
        }
    }

    /**
     * The only argument is the flag, so the stored command always replays the most recent progress
     * state.
     */
    inner class ShowProgressCommand(
        val show: Boolean
    ) :
        ViewCommand<MoreView>(
            "showProgress",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: MoreView) {
            view.showProgress(show)
        }
    }

    inner class ShowMessageCommand(
        val message: String?,
        val type: ToastMessageType?,
        val duration: Int?
    ) :
        ViewCommand<MoreView>(
            "showMessage",
            SkipStrategy::class.java
        ) {
        override fun apply(view: MoreView) {
            view.showMessage(message, type, duration)
        }
    }

    inner class ShowMessage1Command(
        val messageText: Int,
        val type: ToastMessageType?,
        val duration: Int?
    ) :
        ViewCommand<MoreView>(
            "showMessage",
            SkipStrategy::class.java
        ) {
        override fun apply(view: MoreView) {
            view.showMessage(messageText, type, duration)
        }
    }

    inner class StartActionCommand(
        val uri: Uri?
    ) :
        ViewCommand<MoreView>(
            "startAction",
            SkipStrategy::class.java
        ) {
        override fun apply(view: MoreView) {
            view.startAction(uri)
        }
    }

    /**
     * Has no arguments, so every instance replays the same way.
     */
    inner class GoToBackCommand() :
        ViewCommand<MoreView>(
            "goToBack",
            SkipStrategy::class.java
        ) {
        override fun apply(view: MoreView) {
            view.goToBack()
        }
    }

    inner class ShareTextCommand(
        val shareText: String?
    ) :
        ViewCommand<MoreView>(
            "shareText",
            SkipStrategy::class.java
        ) {
        override fun apply(view: MoreView) {
            view.shareText(shareText)
        }
    }

    inner class OpenWebLinkCommand(
        val url: String?
    ) :
        ViewCommand<MoreView>(
            "openWebLink",
            SkipStrategy::class.java
        ) {
        override fun apply(view: MoreView) {
            view.openWebLink(url)
        }
    }

}
