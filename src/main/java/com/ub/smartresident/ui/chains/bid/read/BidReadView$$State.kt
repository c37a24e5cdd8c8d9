/*
 * Turns each call on BidReadView into a Moxy command so the presenter can drive the bid screen
 * whether or not a view is attached. Every override builds a command holding its arguments and
 * passes it to viewCommands.beforeApply, so the command's strategy can update the stored queue. It
 * then returns early when no view is attached, or calls the same method on each attached view and
 * finishes with afterApply. The inner command classes replay those arguments through apply when
 * Moxy restores a view, and the strategy class named in each command decides whether that replay
 * can happen.
 */
package com.ub.smartresident.ui.chains.bid.read

import android.net.Uri
import com.ub.smartresident.backend.models.answer.issue_old.IssueOldInfoResponse
import com.ub.smartresident.ui.chains.bid.edit.BidEditData
import com.ub.smartresident.ui.chains.preview.image.PreviewImageData
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.telvolin.vdome.core.models.ToastMessageType

// Moxy locates the view state by the "$$State" suffix of the view's name
class `BidReadView$$State` :
    MvpViewState<BidReadView>(),
    BidReadView {

    override fun updateBidInfoAdapter(issueOldInfo: IssueOldInfoResponse) {
        val updateBidInfoAdapterCommand = UpdateBidInfoAdapterCommand(issueOldInfo)
        // beforeApply runs ahead of the view check, so this AddToEndSingle command is stored even
        // with no view. Any earlier command with the same tag is dropped, so a view that attaches
        // later gets only the newest bid info.
        viewCommands.beforeApply(updateBidInfoAdapterCommand)

        // When no view is attached the call ends here: Moxy replays on attach whatever beforeApply
        // kept, and a command its strategy did not keep is lost.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updateBidInfoAdapter(issueOldInfo)
        }

        // afterApply gives the strategy its second step once the views have run the command; for
        // AddToEndSingle the stored entry stays in the queue.
        viewCommands.afterApply(updateBidInfoAdapterCommand)
    }

    inner class UpdateBidInfoAdapterCommand constructor(val issueOldInfo: IssueOldInfoResponse) :
        ViewCommand<BidReadView>("updateBidInfoAdapter", AddToEndSingleStrategy::class.java) {

        override fun apply(view: BidReadView) {
            view.updateBidInfoAdapter(issueOldInfo)
        }
    }

    override fun openBidEdit(bidEditData: BidEditData) {
        val openBidEditCommand = OpenBidEditCommand(bidEditData)
        // SkipStrategy never queues this command, so the edit screen opens only for views attached
        // right now and is not repeated on reattach.
        viewCommands.beforeApply(openBidEditCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openBidEdit(bidEditData)
        }

        viewCommands.afterApply(openBidEditCommand)
    }

    inner class OpenBidEditCommand constructor(val bidEditData: BidEditData) :
        ViewCommand<BidReadView>(
            "openBidEdit",
            SkipStrategy::class.java
        ) {

        override fun apply(view: BidReadView) {
            view.openBidEdit(bidEditData)
        }
    }

    override fun showCancelNotReasonDialog() {
        val showCancelNotCommand = ShowCancelNotReasonDialogCommand()
        // A skipped command leaves no trace: if no view is attached, the cancel dialog request is
        // simply dropped.
        viewCommands.beforeApply(showCancelNotCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showCancelNotReasonDialog()
        }

        viewCommands.afterApply(showCancelNotCommand)
    }

    inner class ShowCancelNotReasonDialogCommand :
        ViewCommand<BidReadView>("showCancelNotReasonDialog", SkipStrategy::class.java) {

        override fun apply(view: BidReadView) {
            view.showCancelNotReasonDialog()
        }
    }

    override fun openPreviewImage(previewImageData: PreviewImageData) {
        val openPreviewImageCommand = OpenPreviewImageCommand(previewImageData)
        // OneExecutionStateStrategy stores the preview command even without a view, so it runs on
        // the next attach.
        viewCommands.beforeApply(openPreviewImageCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openPreviewImage(previewImageData)
        }

    // afterApply removes the one-time command from the queue, so the preview opens once and not on
    // every reattach.
    viewCommands.afterApply(openPreviewImageCommand)
}

inner class OpenPreviewImageCommand constructor(val previewImageData: PreviewImageData) :
    ViewCommand<BidReadView>("openPreviewImage", OneExecutionStateStrategy::class.java) {

    override fun apply(view: BidReadView) {
        view.openPreviewImage(previewImageData)
    }
}

    override fun showErrorInfo(
        message: String?,
        flag: Boolean,
        iconId: Int?,
        titleId: Int?,
        buttonId: Int?,
        action: (() -> Unit)?
    ) {
        // The action lambda travels inside the command, so a view restored later still gets the
        // callback. AddToEndSingle keeps only the newest error info under the showErrorInfo tag.
        val showErrorInfoCommand =
            ShowErrorInfoCommand(message, flag, iconId, titleId, buttonId, action)
        viewCommands.beforeApply(showErrorInfoCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showErrorInfo(message, flag, iconId, titleId, buttonId, action)
        }

        viewCommands.afterApply(showErrorInfoCommand)
    }

    inner class ShowErrorInfoCommand constructor(
        val message: String?,
        val flag: Boolean,
        val iconId: Int?,
        val titleId: Int?,
        val buttonId: Int?,
        val action: (() -> Unit)?
    ) :
        ViewCommand<BidReadView>("showErrorInfo", AddToEndSingleStrategy::class.java) {

        override fun apply(view: BidReadView) {
            view.showErrorInfo(message, flag, iconId, titleId, buttonId, action)
        }
    }

    override fun showProgress(show: Boolean) {
        // Only the last progress state is kept: showProgress(true) followed by showProgress(false)
        // leaves just the false command, so a reattached view ends up with progress off.
        val showProgressCommand = ShowProgressCommand(show)
        viewCommands.beforeApply(showProgressCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showProgress(show)
        }

        viewCommands.afterApply(showProgressCommand)
    }

    inner class ShowProgressCommand constructor(val show: Boolean) :
        ViewCommand<BidReadView>("showProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: BidReadView) {
            view.showProgress(show)
        }
    }

    override fun showMessage(message: String?, type: ToastMessageType?, messageId: Int?) {
        val showMessageCommand = ShowMessageCommand(message, type, messageId)
        viewCommands.beforeApply(showMessageCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showMessage(message, type, messageId)
        }

        viewCommands.afterApply(showMessageCommand)
    }

    inner class ShowMessageCommand constructor(
        val message: String?,
        val type: ToastMessageType?,
        val messageId: Int?
    ) :
        ViewCommand<BidReadView>("showMessage", SkipStrategy::class.java) {

        override fun apply(view: BidReadView) {
            view.showMessage(message, type, messageId)
        }
    }

    override fun showMessage(messageId: Int, type: ToastMessageType?, extraId: Int?) {
        // This overload shares the showMessage tag with ShowMessageCommand. SkipStrategy stores
        // nothing, so the shared tag never makes one replace the other.
        val showMessageCommand = ShowMessage1Command(messageId, type, extraId)
        viewCommands.beforeApply(showMessageCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showMessage(messageId, type, extraId)
        }

        viewCommands.afterApply(showMessageCommand)
    }

    inner class ShowMessage1Command constructor(
        val messageId: Int,
        val type: ToastMessageType?,
        val extraId: Int?
    ) :
        ViewCommand<BidReadView>("showMessage", SkipStrategy::class.java) {

        override fun apply(view: BidReadView) {
            view.showMessage(messageId, type, extraId)
        }
    }

    override fun startAction(uri: Uri?) {
        val startActionCommand = StartActionCommand(uri)
        viewCommands.beforeApply(startActionCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.startAction(uri)
        }

        viewCommands.afterApply(startActionCommand)
    }

    inner class StartActionCommand constructor(val uri: Uri?) :
        ViewCommand<BidReadView>("startAction", SkipStrategy::class.java) {

        override fun apply(view: BidReadView) {
            view.startAction(uri)
        }
    }

    override fun goToBack() {
        val goToBackCommand = GoToBackCommand()
        // Going back is dropped when no view is attached, because SkipStrategy keeps nothing to
        // replay.
        viewCommands.beforeApply(goToBackCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.goToBack()
        }

        viewCommands.afterApply(goToBackCommand)
    }

    inner class GoToBackCommand :
        ViewCommand<BidReadView>("goToBack", SkipStrategy::class.java) {

        override fun apply(view: BidReadView) {
            view.goToBack()
        }
    }

    override fun shareText(text: String?) {
        val shareTextCommand = ShareTextCommand(text)
        viewCommands.beforeApply(shareTextCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.shareText(text)
        }

        viewCommands.afterApply(shareTextCommand)
    }

    inner class ShareTextCommand constructor(val text: String?) :
        ViewCommand<BidReadView>("shareText", SkipStrategy::class.java) {

        override fun apply(view: BidReadView) {
            view.shareText(text)
        }
    }

    override fun openWebLink(link: String?) {
        val openWebLinkCommand = OpenWebLinkCommand(link)
        viewCommands.beforeApply(openWebLinkCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openWebLink(link)
        }

        viewCommands.afterApply(openWebLinkCommand)
    }

    inner class OpenWebLinkCommand constructor(val link: String?) :
        ViewCommand<BidReadView>("openWebLink", SkipStrategy::class.java) {

        override fun apply(view: BidReadView) {
            view.openWebLink(link)
        }
    }
}
