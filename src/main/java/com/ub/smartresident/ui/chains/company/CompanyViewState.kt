/*
 * Moxy view state for CompanyView: every method turns a view call into a command object, hands it
 * to the command queue, then forwards the call to each attached view. The queue's strategy decides
 * replay: AddToEndSingleStrategy commands (company list, error info, progress) are kept, only the
 * newest of each kind, and re-sent to a view that attaches later, while SkipStrategy commands
 * (messages, actions, navigation, sharing, links) are never kept. The presenter's initialState and
 * the view state provider both create this class.
 */
package com.ub.smartresident.ui.chains.company

import android.net.Uri
import com.ub.smartresident.ui.chains.company.model.CompanyInfoItem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.telvolin.vdome.core.models.ToastMessageType

class `CompanyView$$State` : MvpViewState<CompanyView>(), CompanyView {
    override fun showCompanyInformation(valueList: List<CompanyInfoItem>) {
        val command = ShowCompanyInformationCommand(valueList)
        // beforeApply comes before the view check so the strategy sees the command even when no
        // view is attached; under AddToEndSingleStrategy an earlier list command is dropped from
        // the queue and this one appended, so a fragment attaching later receives only the newest
        // list.
        viewCommands.beforeApply(command)

        // Without attached views delivery stops here, and the queued command carries the list to
        // the next view that attaches.
        if (hasNotView()) {
            return
        }

        // Each attached view receives the same call; more than one view can be attached at once.
        val views = views
        for (view in views) {
            view.showCompanyInformation(valueList)
        }

        // afterApply is the strategy's hook after direct delivery; it runs only when at least one
        // view was attached.
        viewCommands.afterApply(command)

    }

    override fun showErrorInfo(
        text: String,
        cancelable: Boolean,
        iconRes: Int?,
        titleRes: Int?,
        buttonRes: Int?,
        onClick: (() -> Unit)?
    ) {
        // The onClick callback is held in the command, so a replayed error keeps its action; a
        // second error replaces the first in the queue.
        val command =
            ShowErrorInfoCommand(
                text,
                cancelable,
                iconRes,
                titleRes,
                buttonRes,
                onClick
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        val views = views
        for (view in views) {
            view.showErrorInfo(text, cancelable, iconRes, titleRes, buttonRes, onClick)
        }

        viewCommands.afterApply(command)
    }

    override fun showProgress(visible: Boolean) {
        // Only the newest progress state stays queued: showProgress(true) followed by
        // showProgress(false) leaves just the false command, so a view attaching after loading
        // ends is not shown a stale indicator.
        val command = ShowProgressCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        val views = views
        for (view in views) {
            view.showProgress(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun showMessage(text: String, type: ToastMessageType, iconRes: Int?) {
        // Under SkipStrategy nothing is queued, so a message sent while no view is attached is
        // lost, not shown later.
        val command = ShowMessageCommand(text, type, iconRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        val views = views
        for (view in views) {
            view.showMessage(text, type, iconRes)
        }

        viewCommands.afterApply(command)
    }

    override fun showMessage(resId: Int, type: ToastMessageType, iconRes: Int?) {
        // Separate command class for the resource-id overload; it shares the showMessage tag with
        // the text overload.
        val command = ShowMessage1Command(resId, type, iconRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        val views = views
        for (view in views) {
            view.showMessage(resId, type, iconRes)
        }

        viewCommands.afterApply(command)
    }

    override fun startAction(uri: Uri) {
        // startAction, goToBack, shareText and openWebLink also use SkipStrategy and reach only
        // views attached at call time.
        val command = StartActionCommand(uri)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        val views = views
        for (view in views) {
            view.startAction(uri)
        }

        viewCommands.afterApply(command)
    }

    override fun goToBack() {
        val command = GoToBackCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        val views = views
        for (view in views) {
            view.goToBack()
        }

        viewCommands.afterApply(command)
    }

    override fun shareText(text: String) {
        val command = ShareTextCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        val views = views
        for (view in views) {
            view.shareText(text)
        }

        viewCommands.afterApply(command)
    }

    override fun openWebLink(link: String) {
        val command = OpenWebLinkCommand(link)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        val views = views
        for (view in views) {
            view.openWebLink(link)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each command captures the call's arguments so apply can repeat it on a view; the first
     * constructor argument is the command's tag and the second its strategy.
     */
    inner class ShowCompanyInformationCommand(
        val valueList: List<CompanyInfoItem>
    ) : ViewCommand<CompanyView>("showCompanyInformation", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CompanyView) {
            view.showCompanyInformation(valueList)
        }
    }

    inner class ShowErrorInfoCommand(
        val text: String,
        val cancelable: Boolean,
        val iconRes: Int?,
        val titleRes: Int?,
        val buttonRes: Int?,
        val onClick: (() -> Unit)?
    ) : ViewCommand<CompanyView>("showErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CompanyView) {
            view.showErrorInfo(text, cancelable, iconRes, titleRes, buttonRes, onClick)
        }
    }

    inner class ShowProgressCommand(
        val visible: Boolean
    ) : ViewCommand<CompanyView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CompanyView) {
            view.showProgress(visible)
        }
    }

    inner class ShowMessageCommand(
        val text: String,
        val type: ToastMessageType,
        val iconRes: Int?
    ) : ViewCommand<CompanyView>("showMessage", SkipStrategy::class.java) {
        override fun apply(view: CompanyView) {
            view.showMessage(text, type, iconRes)
        }
    }

    inner class ShowMessage1Command(
        val resId: Int,
        val type: ToastMessageType,
        val iconRes: Int?
    ) : ViewCommand<CompanyView>("showMessage", SkipStrategy::class.java) {
        override fun apply(view: CompanyView) {
            view.showMessage(resId, type, iconRes)
        }
    }

    inner class StartActionCommand(val uri: Uri) :
        ViewCommand<CompanyView>("startAction", SkipStrategy::class.java) {
        override fun apply(view: CompanyView) {
            view.startAction(uri)
        }
    }

    inner class GoToBackCommand :
        ViewCommand<CompanyView>("goToBack", SkipStrategy::class.java) {
        override fun apply(view: CompanyView) {
            view.goToBack()
        }
    }

    inner class ShareTextCommand(val text: String) :
        ViewCommand<CompanyView>("shareText", SkipStrategy::class.java) {
        override fun apply(view: CompanyView) {
            view.shareText(text)
        }
    }

    inner class OpenWebLinkCommand(val link: String) :
        ViewCommand<CompanyView>("openWebLink", SkipStrategy::class.java) {
        override fun apply(view: CompanyView) {
            view.openWebLink(link)
        }
    }
}
