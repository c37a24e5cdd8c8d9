/*
 * Records each view call of the bid edit screen as a Moxy command and forwards it to the attached
 * views, so the presenter can call the view even while none is attached. Every method follows the
 * same sequence: it wraps its arguments in a command and passes it to viewCommands.beforeApply so
 * the command's strategy updates the saved queue. It then returns if no view is attached, and
 * otherwise calls each view directly and finishes with afterApply. When a view attaches later,
 * Moxy replays the saved commands through each command's apply. AddToEndSingleStrategy commands
 * are kept and replace an older command with the same tag, while SkipStrategy commands are neither
 * kept nor replayed.
 */
package com.ub.smartresident.ui.chains.bid.edit

import android.net.Uri
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.telvolin.vdome.core.models.ToastMessageType

// Moxy resolves the view state by the "$$State" class name
class `BidEditView$$State` : MvpViewState<BidEditView>(), BidEditView {
    /**
     * Only the latest dialog text stays queued, so a recreated view reopens the dialog with that
     * text.
     */
    inner class ShowEnterDescriptionDialogCommand(val descriptionText: String) :
        ViewCommand<BidEditView>("showEnterDescriptionDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BidEditView) {
            view.showEnterDescriptionDialog(descriptionText)
        }
    }

    /**
     * beforeApply has to run before the hasNotView check, because with no view attached the
     * command still gets queued and is replayed on attach; returning earlier would lose the call.
     */
    override fun showEnterDescriptionDialog(descriptionText: String) {
        val command = ShowEnterDescriptionDialogCommand(descriptionText)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showEnterDescriptionDialog(descriptionText)
        }
        viewCommands.afterApply(command)
    }

    inner class UpdateDescriptionTextCommand(val descriptionText: String) :
        ViewCommand<BidEditView>("updateDescriptionText", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BidEditView) {
            view.updateDescriptionText(descriptionText)
        }
    }

    override fun updateDescriptionText(descriptionText: String) {
        val command = UpdateDescriptionTextCommand(descriptionText)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.updateDescriptionText(descriptionText)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The latest flag wins: calling showEmptyError(true) and then showEmptyError(false) leaves
     * only the false command queued, so a view that attaches afterwards shows no error.
     */
    inner class ShowEmptyErrorCommand(val descriptionEmpty: Boolean) :
        ViewCommand<BidEditView>("showEmptyError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BidEditView) {
            view.showEmptyError(descriptionEmpty)
        }
    }

    override fun showEmptyError(descriptionEmpty: Boolean) {
        val command = ShowEmptyErrorCommand(descriptionEmpty)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showEmptyError(descriptionEmpty)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Under SkipStrategy the call is dropped if no view is attached, and it is never replayed, so
     * a recreated view does not show the permission prompt again.
     */
    inner class ShowPhotoPermissionDialogCommand :
        ViewCommand<BidEditView>("showPhotoPermissionDialog", SkipStrategy::class.java) {
        override fun apply(view: BidEditView) {
            view.showPhotoPermissionDialog()
        }
    }

    override fun showPhotoPermissionDialog() {
        val command = ShowPhotoPermissionDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showPhotoPermissionDialog()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowPhotoSelectDialogCommand :
        ViewCommand<BidEditView>("showPhotoSelectDialog", SkipStrategy::class.java) {
        override fun apply(view: BidEditView) {
            view.showPhotoSelectDialog()
        }
    }

    override fun showPhotoSelectDialog() {
        val command = ShowPhotoSelectDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showPhotoSelectDialog()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only the most recent photo list is kept, so a reattached view receives the current list once
     * rather than every earlier swap.
     */
    inner class SwapPhotoDataCommand(val photoList: List<Uri>) :
        ViewCommand<BidEditView>("swapPhotoData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BidEditView) {
            view.swapPhotoData(photoList)
        }
    }

    override fun swapPhotoData(photoList: List<Uri>) {
        val command = SwapPhotoDataCommand(photoList)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.swapPhotoData(photoList)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The action lambda is stored with the command and replayed along with it, so it can later run
     * for a newer view instance, and whatever it captures stays reachable while the command is
     * queued.
     */
    inner class ShowErrorInfoCommand(
        val message: String, val isError: Boolean,
        val firstRes: Int?, val secondRes: Int?, val thirdRes: Int?, val action: () -> Unit
    ) : ViewCommand<BidEditView>("showErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BidEditView) {
            view.showErrorInfo(message, isError, firstRes, secondRes, thirdRes, action)
        }
    }

    override fun showErrorInfo(
        message: String, isError: Boolean, firstRes: Int?,
        secondRes: Int?, thirdRes: Int?, action: () -> Unit
    ) {
        val command = ShowErrorInfoCommand(message, isError, firstRes, secondRes, thirdRes, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showErrorInfo(message, isError, firstRes, secondRes, thirdRes, action)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A view that attaches after showProgress(true) and then showProgress(false) receives just
     * false, so its progress stays hidden.
     */
    inner class ShowProgressCommand(val show: Boolean) :
        ViewCommand<BidEditView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BidEditView) {
            view.showProgress(show)
        }
    }

    override fun showProgress(show: Boolean) {
        val command = ShowProgressCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showProgress(show)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This is a one-shot message: it reaches only the views attached at call time and is not
     * repeated when a view reattaches.
     */
    inner class ShowMessageCommand(
        val message: String,
        val type: ToastMessageType,
        val extra: Int?
    ) : ViewCommand<BidEditView>("showMessage", SkipStrategy::class.java) {
        override fun apply(view: BidEditView) {
            view.showMessage(message, type, extra)
        }
    }

    override fun showMessage(message: String, type: ToastMessageType, extra: Int?) {
        val command = ShowMessageCommand(message, type, extra)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showMessage(message, type, extra)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This overload takes a string resource id and shares the "showMessage" tag with the text
     * variant; since Skip commands are never stored, the shared tag does not let one replace the
     * other.
     */
    inner class ShowMessage1Command(
        val messageRes: Int,
        val type: ToastMessageType,
        val extra: Int?
    ) : ViewCommand<BidEditView>("showMessage", SkipStrategy::class.java) {
        override fun apply(view: BidEditView) {
            view.showMessage(messageRes, type, extra)
        }
    }

    override fun showMessage(messageRes: Int, type: ToastMessageType, extra: Int?) {
        val command = ShowMessage1Command(messageRes, type, extra)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showMessage(messageRes, type, extra)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Skip keeps this action from being started a second time when a view is recreated.
     */
    inner class StartActionCommand(val uri: Uri) :
        ViewCommand<BidEditView>("startAction", SkipStrategy::class.java) {
        override fun apply(view: BidEditView) {
            view.startAction(uri)
        }
    }

    override fun startAction(uri: Uri) {
        val command = StartActionCommand(uri)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.startAction(uri)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Skip keeps a replay from sending a recreated view back a second time.
     */
    inner class GoToBackCommand : ViewCommand<BidEditView>("goToBack", SkipStrategy::class.java) {
        override fun apply(view: BidEditView) {
            view.goToBack()
        }
    }

    override fun goToBack() {
        val command = GoToBackCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.goToBack()
        }
        viewCommands.afterApply(command)
    }

    inner class ShareTextCommand(val text: String) :
        ViewCommand<BidEditView>("shareText", SkipStrategy::class.java) {
        override fun apply(view: BidEditView) {
            view.shareText(text)
        }
    }

    override fun shareText(text: String) {
        val command = ShareTextCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.shareText(text)
        }
        viewCommands.afterApply(command)
    }

    inner class OpenWebLinkCommand(val link: String) :
        ViewCommand<BidEditView>("openWebLink", SkipStrategy::class.java) {
        override fun apply(view: BidEditView) {
            view.openWebLink(link)
        }
    }

    override fun openWebLink(link: String) {
        val command = OpenWebLinkCommand(link)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.openWebLink(link)
        }
        viewCommands.afterApply(command)
    }
}
