/*
 * Sits between the presenter and any attached BidCreateView. Each interface call is wrapped in a
 * command object, handed to Moxy's command queue, and then forwarded to every attached view.
 * beforeApply lets the command's strategy decide what the queue keeps: AddToEndSingleStrategy
 * drops the earlier command with the same tag and appends the new one, while SkipStrategy keeps
 * nothing. When no view is attached the method returns after queuing, and the stored commands are
 * replayed through their apply methods once a view attaches. Every method follows this same order
 * of beforeApply, view check, forwarding and then afterApply.
 */
package com.ub.smartresident.ui.chains.bid.create

import android.net.Uri
import com.ub.smartresident.backend.models.answer.issue_old.IssueOldCategoryItem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.telvolin.vdome.core.models.ToastMessageType

/**
 * Implements BidCreateView, so the presenter can call it as if it were the view. The views
 * collection and the viewCommands queue come from MvpViewState.
 */
class `BidCreateView$$State`: MvpViewState<BidCreateView>(), BidCreateView {
    /**
     * The command is queued before the view check, so a category list sent while no view is
     * attached still reaches the view when it attaches.
     */
    override fun updateCategoryList(categories: List<IssueOldCategoryItem>) {
        val currentCommand = UpdateCategoryListCommand(categories)
        viewCommands.beforeApply(currentCommand)

        // Returning here also skips afterApply, but the command is already in the queue from
        // beforeApply.
        if(hasNotView()) return

        views.forEach{
            it.updateCategoryList(categories)
        }

        viewCommands.afterApply(currentCommand)
    }

    /**
     * AddToEndSingleStrategy matches earlier commands by this tag string, so changing the tag
     * changes which queued command the next call replaces.
     */
    inner class UpdateCategoryListCommand(val categories: List<IssueOldCategoryItem>) : ViewCommand<BidCreateView>("updateCategoryList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BidCreateView) {
            view.updateCategoryList(categories)
        }
    }

    /**
     * With SkipStrategy, the dialog opens only on views that are attached right now. A call made
     * while no view is attached is lost.
     */
    override fun showSelectCategoryDialog() {
        val currentCommand = ShowSelectCategoryDialogCommand()
        viewCommands.beforeApply(currentCommand)

        if(hasNotView()) return

        views.forEach{
            it.showSelectCategoryDialog()
        }

        viewCommands.afterApply(currentCommand)
    }

    inner class ShowSelectCategoryDialogCommand() : ViewCommand<BidCreateView>("showSelectCategoryDialog", SkipStrategy::class.java) {
        override fun apply(view: BidCreateView) {
            view.showSelectCategoryDialog()
        }
    }

    /**
     * For example, calling with 2 and then 5 while no view is attached leaves one command, and the
     * attaching view receives only markSelectedCategoryPosition(5).
     */
    override fun markSelectedCategoryPosition(position: Int) {
        val currentCommand = MarkSelectedCategoryPositionCommand(position)
        viewCommands.beforeApply(currentCommand)

        if(hasNotView()) return

        views.forEach{
            it.markSelectedCategoryPosition(position)
        }

        viewCommands.afterApply(currentCommand)
    }

    inner class MarkSelectedCategoryPositionCommand(val position: Int) : ViewCommand<BidCreateView>("markSelectedCategoryPosition", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BidCreateView) {
            view.markSelectedCategoryPosition(position)
        }
    }

    /**
     * A null selection is stored and replayed like any other value, so it replaces an earlier
     * non-null one. Its tag differs from markSelectedCategoryPosition, so both commands are kept
     * side by side.
     */
    override fun updateCategorySelect(selectedCategoryItem: IssueOldCategoryItem?) {
        val currentCommand = UpdateCategorySelectCommand(selectedCategoryItem)
        viewCommands.beforeApply(currentCommand)

        if(hasNotView()) return

        views.forEach{
            it.updateCategorySelect(selectedCategoryItem)
        }

        viewCommands.afterApply(currentCommand)
    }

    inner class UpdateCategorySelectCommand(val selectedCategoryItem: IssueOldCategoryItem?) : ViewCommand<BidCreateView>("updateCategorySelect", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BidCreateView) {
            view.updateCategorySelect(selectedCategoryItem)
        }
    }

    /**
     * Unlike the category dialog, this one uses AddToEndSingleStrategy. The last description
     * dialog, with its text, is shown again on each attach.
     */
    override fun showEnterDescriptionDialog(descriptionText: String) {
        val currentCommand = ShowEnterDescriptionDialogCommand(descriptionText)
        viewCommands.beforeApply(currentCommand)

        if(hasNotView()) return

        views.forEach{
            it.showEnterDescriptionDialog(descriptionText)
        }

        viewCommands.afterApply(currentCommand)
    }

    inner class ShowEnterDescriptionDialogCommand(val descriptionText: String) : ViewCommand<BidCreateView>("showEnterDescriptionDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BidCreateView) {
            view.showEnterDescriptionDialog(descriptionText)
        }
    }

    /**
     * For example, calling with "a" and then "ab" while no view is attached leaves a single
     * command, so the attaching view gets only "ab".
     */
    override fun updateDescriptionText(descriptionText: String) {
        val currentCommand = UpdateDescriptionTextCommand(descriptionText)
        viewCommands.beforeApply(currentCommand)

        if(hasNotView()) return

        views.forEach{
            it.updateDescriptionText(descriptionText)
        }

        viewCommands.afterApply(currentCommand)
    }

    inner class UpdateDescriptionTextCommand(val descriptionText: String) : ViewCommand<BidCreateView>("updateDescriptionText", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BidCreateView) {
            view.updateDescriptionText(descriptionText)
        }
    }

    /**
     * Both flags travel in one command, so the latest call decides both error states on replay.
     * For example, (true, false) followed by (false, false) replays only (false, false).
     */
    override fun showEmptyError(categoryEmpty: Boolean, descriptionEmpty: Boolean) {
        val currentCommand = ShowEmptyErrorCommand(categoryEmpty, descriptionEmpty)
        viewCommands.beforeApply(currentCommand)

        if(hasNotView()) return

        views.forEach{
            it.showEmptyError(categoryEmpty, descriptionEmpty)
        }

        viewCommands.afterApply(currentCommand)
    }

    inner class ShowEmptyErrorCommand(val categoryEmpty: Boolean, val descriptionEmpty: Boolean) : ViewCommand<BidCreateView>("showEmptyError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BidCreateView) {
            view.showEmptyError(categoryEmpty, descriptionEmpty)
        }
    }

    /**
     * The permission dialog and the photo picker also use SkipStrategy, so they reach only
     * attached views and are never replayed.
     */
    override fun showPhotoPermissionDialog() {
        val currentCommand = ShowPhotoPermissionDialogCommand()
        viewCommands.beforeApply(currentCommand)

        if(hasNotView()) return

        views.forEach{
            it.showPhotoPermissionDialog()
        }

        viewCommands.afterApply(currentCommand)
    }

    inner class ShowPhotoPermissionDialogCommand() : ViewCommand<BidCreateView>("showPhotoPermissionDialog", SkipStrategy::class.java) {
        override fun apply(view: BidCreateView) {
            view.showPhotoPermissionDialog()
        }
    }

    override fun showPhotoSelectDialog() {
        val currentCommand = ShowPhotoSelectDialogCommand()
        viewCommands.beforeApply(currentCommand)

        if(hasNotView()) return

        views.forEach{
            it.showPhotoSelectDialog()
        }

        viewCommands.afterApply(currentCommand)
    }

    inner class ShowPhotoSelectDialogCommand() : ViewCommand<BidCreateView>("showPhotoSelectDialog", SkipStrategy::class.java) {
        override fun apply(view: BidCreateView) {
            view.showPhotoSelectDialog()
        }
    }

    /**
     * The command keeps the same list reference the caller passed, without a copy, so a replay
     * shows whatever the list holds at replay time.
     */
    override fun swapPhotoData(photoList: MutableList<Uri>) {
        val currentCommand = SwapPhotoDataCommand(photoList)
        viewCommands.beforeApply(currentCommand)

        if(hasNotView()) return

        views.forEach{
            it.swapPhotoData(photoList)
        }

        viewCommands.afterApply(currentCommand)
    }

    inner class SwapPhotoDataCommand(val photoList: MutableList<Uri>) : ViewCommand<BidCreateView>("swapPhotoData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BidCreateView) {
            view.swapPhotoData(photoList)
        }
    }

    /**
     * The action lambda is stored in the command, so a replayed error dialog runs the same action.
     * The error stays queued and is shown again on each attach until another showErrorInfo call
     * replaces it.
     */
    override fun showErrorInfo(text: String, cancelable: Boolean, iconRes: Int?, titleRes: Int?, buttonRes: Int?, action: () -> Unit) {
        val currentCommand = ShowErrorInfoCommand(text, cancelable, iconRes, titleRes, buttonRes, action)
        viewCommands.beforeApply(currentCommand)

        if(hasNotView()) return

        views.forEach{
            it.showErrorInfo(text, cancelable, iconRes, titleRes, buttonRes, action)
        }

        viewCommands.afterApply(currentCommand)
    }

    inner class ShowErrorInfoCommand(val text: String, val cancelable: Boolean, val iconRes: Int?, val titleRes: Int?, val buttonRes: Int?, val action: () -> Unit) : ViewCommand<BidCreateView>("showErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BidCreateView) {
            view.showErrorInfo(text, cancelable, iconRes, titleRes, buttonRes, action)
        }
    }

    /**
     * Only the last progress state survives. For example, showProgress(true) followed by
     * showProgress(false) while no view is attached replays just false, so a reattached view shows
     * no stale spinner.
     */
    override fun showProgress(show: Boolean) {
        val currentCommand = ShowProgressCommand(show)
        viewCommands.beforeApply(currentCommand)

        if(hasNotView()) return

        views.forEach{
            it.showProgress(show)
        }

        viewCommands.afterApply(currentCommand)
    }

    inner class ShowProgressCommand(val show: Boolean) : ViewCommand<BidCreateView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BidCreateView) {
            view.showProgress(show)
        }
    }

    /**
     * Messages are one-shot: with SkipStrategy, a message sent while no view is attached is
     * dropped.
     */
    override fun showMessage(message: String, type: ToastMessageType, extra: Int?) {
        val currentCommand = ShowMessageCommand(message, type, extra)
        viewCommands.beforeApply(currentCommand)

        if(hasNotView()) return

        views.forEach{
            it.showMessage(message, type, extra)
        }

        viewCommands.afterApply(currentCommand)
    }

    inner class ShowMessageCommand(val message: String, val type: ToastMessageType, val extra: Int?) : ViewCommand<BidCreateView>("showMessage", SkipStrategy::class.java) {
        override fun apply(view: BidCreateView) {
            view.showMessage(message, type, extra)
        }
    }

    /**
     * The string-resource overload gets its own command class but shares the tag showMessage.
     * Because SkipStrategy stores nothing, the shared tag never lets one overload replace the
     * other.
     */
    override fun showMessage(messageRes: Int, type: ToastMessageType, extra: Int?) {
        val currentCommand = ShowMessage1Command(messageRes, type, extra)
        viewCommands.beforeApply(currentCommand)

        if(hasNotView()) return

        views.forEach{
            it.showMessage(messageRes, type, extra)
        }

        viewCommands.afterApply(currentCommand)
    }

    inner class ShowMessage1Command(val messageRes: Int, val type: ToastMessageType, val extra: Int?) : ViewCommand<BidCreateView>("showMessage", SkipStrategy::class.java) {
        override fun apply(view: BidCreateView) {
            view.showMessage(messageRes, type, extra)
        }
    }

    /**
     * startAction, goToBack, shareText and openWebLink all use SkipStrategy. Each runs once on the
     * views attached at call time and is not repeated after a view is recreated.
     */
    override fun startAction(uri: Uri) {
        val currentCommand = StartActionCommand(uri)
        viewCommands.beforeApply(currentCommand)

        if(hasNotView()) return

        views.forEach{
            it.startAction(uri)
        }

        viewCommands.afterApply(currentCommand)
    }

    inner class StartActionCommand(val uri: Uri) : ViewCommand<BidCreateView>("startAction", SkipStrategy::class.java) {
        override fun apply(view: BidCreateView) {
            view.startAction(uri)
        }
    }

    /**
     * Back navigation is not queued, so a call made while no view is attached has no effect on any
     * view that attaches later.
     */
    override fun goToBack() {
        val currentCommand = GoToBackCommand()
        viewCommands.beforeApply(currentCommand)

        if(hasNotView()) return

        views.forEach{
            it.goToBack()
        }

        viewCommands.afterApply(currentCommand)
    }

    inner class GoToBackCommand() : ViewCommand<BidCreateView>("goToBack", SkipStrategy::class.java) {
        override fun apply(view: BidCreateView) {
            view.goToBack()
        }
    }

    /**
     * Text shared while no view is attached is dropped rather than shared when a view returns.
     */
    override fun shareText(text: String) {
        val currentCommand = ShareTextCommand(text)
        viewCommands.beforeApply(currentCommand)

        if(hasNotView()) return

        views.forEach{
            it.shareText(text)
        }

        viewCommands.afterApply(currentCommand)
    }

    inner class ShareTextCommand(val text: String) : ViewCommand<BidCreateView>("shareText", SkipStrategy::class.java) {
        override fun apply(view: BidCreateView) {
            view.shareText(text)
        }
    }

    /**
     * A link requested while no view is attached is lost, not opened later.
     */
    override fun openWebLink(link: String) {
        val currentCommand = OpenWebLinkCommand(link)
        viewCommands.beforeApply(currentCommand)

        if(hasNotView()) return

        views.forEach{
            it.openWebLink(link)
        }

        viewCommands.afterApply(currentCommand)
    }

    inner class OpenWebLinkCommand(val link: String) : ViewCommand<BidCreateView>("openWebLink", SkipStrategy::class.java) {
        override fun apply(view: BidCreateView) {
            view.openWebLink(link)
        }
    }
}
