package ru.telvolin.support_chat

import android.app.Activity
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentResultListener
import ru.telvolin.design.ButtonTypeState
import ru.telvolin.design.ContextMenu
import ru.telvolin.design.MTSModalCard
import ru.telvolin.design.MTSToast
import ru.telvolin.design.SimpleMTSModalCard
import ru.telvolin.design.dismissMTSModalCard
import ru.telvolin.design.dismissMTSModalPage
import ru.telvolin.design.enums.BannerButtons
import ru.telvolin.design.findMTSModalCard
import ru.telvolin.design.model.TreeMenuItem
import ru.telvolin.support_chat.publicapi.interfaces.ChatCustomizer

import ru_telvolin.chat_domain.R

class ChatFragment2 : BaseBindingFragment<ChatBinding>(), FragmentResultListener {

    lateinit var viewModel: ChatViewModel2

    lateinit var adapter: ChatMessageAdapter

    val chatCustomizerLazy = lazy(ChatCustomizerInitializer)

    val bottomSheetLazy = lazy(BottomSheetInitializer)

    val attachLazy = lazy(AttachInitializer)

    val draftLazy = lazy(DraftInitializer)

    val attachmentLazy = lazy(AttachmentInitializer)

    val retryControllerLazy = lazy(RetryControllerInitializer)

    val customizerLazy: Lazy<ChatCustomizer?> = lazy(CustomizerInitializer)

    val fileProviderLazy = lazy(FileProviderInitializer)

    val chatLogger = lazy(ChatLoggerInitializer)

    val errorLazy = lazy(ErrorInitializer)

    val chatInfoLazy = lazy(ChatInfoInitializer(this))

    val adapterLazy = lazy(AdapterInitializer(this))

    val alertTextLazy = lazy(AlertTextInitializer(this))

    val argFlagLazy = lazy(ArgFlagInitializer(this))

    var interactionId: String?    = null
    var alertBannerVisible        = true
    var hasPendingScroll          = false

    fun showRationaleDialog(
        title: String,
        message: String
    ) {
        val modal = MTSModalCard.Builder()
            .title(title)
            .message(HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY).toString())
            .primaryButtonText(this.getString(R.string.chat_sdk_rationale_go_to_settings_button))
            .cancelButtonText(this.getString(R.string.chat_sdk_rationale_not_now_button))
            .primaryButtonClickListener {
                onPermissionRationaleConfirm(this, title, it)
            }
            .cancelButtonClickListener {
                onPermissionRationaleDismiss(title, this, it)
            }
            .build()
        modal.show(this.getParentFragmentManager(), MTSModalCard.TAG)
    }

    fun updateInputPanel() {
        with(binding) {
            // The alert banner is always hidden here, whatever the panel ends up as.
            ViewUtils.hide(alertBanner)
            inputPanel.setVisibility(
                if (alertBannerVisible && chatInfoLazy.value?.status != AppealStatus.RESOLVED) View.VISIBLE else View.GONE
            )
        }
        updateLayoutConstraints()
    }

    fun showFileError(fileNames: List<String?>) {
        // A List prints as "[a, b]", so cutting the first and last characters leaves "a, b". For
        // ["x.exe", "y.bat"] this gives "x.exe, y.bat". A null entry prints as "null", and an
        // empty list gives "".
        val fileNamesString = fileNames.toString().substring(1, fileNames.toString().lastIndex)
        // An empty or one-element list gets the single-file title and message.
        val title = if (fileNames.size > 1) getString(R.string.chat_sdk_title_multiple_files_error) else  getString(R.string.chat_sdk_title_file_error)
        // The extensions are joined with ", " for the message.
        val supportedExtensions = ChatItem2.supportedExtensions.joinToString()
        val message = if (fileNames.size > 1) getString(R.string.chat_sdk_message_multiple_files_extension_error, fileNamesString, supportedExtensions) else  getString(R.string.chat_sdk_message_file_extension_error, fileNamesString, supportedExtensions)

        showInfoDialog(
            title,
            message
        )
    }

    fun hideQuotePanel() {
        with(binding.quotePanel) {
            visibility = View.GONE
            viewModel.quotedMessage.value = null
            viewModel.quotedMessageId.value = null
        }
    }

    fun showMessageMenu(position: Int, messageId: String, isAttachment: Boolean) {
        with(binding) {

            // Focus is cleared even when no menu ends up shown.
            messageInput.clearFocus()
            // This is null when the row has no view holder, for example when it is not laid out.
            // In that case no menu is shown.
            val viewHolder = chatRecyclerView.findViewHolderForAdapterPosition(position)
            val anchorView: View? = viewHolder?.itemView

            if (anchorView != null) {
                val activity = this@ChatFragment2.activity
                if (activity == null || activity.getSupportFragmentManager() == null) return

                // The tags "retry" and "delete" must match the branches in onMessageMenuItem. Any
                // other tag is ignored there.
                val menuTree = TreeMenuItem().setChilds(
                    listOf(
                        TreeMenuItem(
                            this@ChatFragment2.getString(R.string.chat_sdk_action_retry),
                            R.drawable.chat_sdk_ic_action_retry,
                            false,
                            null,
                            null,
                            "retry"
                        ),
                        TreeMenuItem(
                            this@ChatFragment2.getString(R.string.chat_sdk_action_delete),
                            R.drawable.chat_sdk_ic_action_delete,
                            true,
                            null,
                            null,
                            "delete"
                        )
                    )
                )

                val contextMenu = ContextMenu.Builder(anchorView)
                    .setItem(menuTree)
                    .setOnMenuItemClickListener { item ->
                        onMessageMenuItem(this@ChatFragment2, messageId, isAttachment, item)
                    }
                    .build()

                contextMenu.show()
            }
        }
    }

    fun showInfoDialog(
        title: String,
        message: String
    ) {
        val modal = MTSModalCard.Builder()
            .title(title)
            .message(message)
            .primaryButtonText(this.getString(R.string.chat_sdk_dialog_agree))
            .primaryButtonClickListener {
                onDismissModalClicked(this, it)
            }
            .build()
        modal.show(this.parentFragmentManager, MTSModalCard.TAG)
        // A null customizer counts as false. The button state is applied 50 ms after show, and
        // only to a card that findMTSModalCard can see by then. If none is found, nothing changes.
        if (customizerLazy.value?.isStatePrimaryForModalCardPrimaryButton ?: false) {
            Handler(Looper.getMainLooper()).postDelayed({
                setPrimaryButtonTypeState(this)
            }, 50)
        }
    }

    fun showDefaultAlert() {
        val binding = this.binding
        val title = getString(R.string.chat_sdk_default_alert_title)
        val text = getString(R.string.chat_sdk_default_alert_text_message, alertTextLazy.value)
        showAlertBanner(title, text)

        binding.alertBanner.setButtons(BannerButtons.YES_NO)
        binding.alertBanner.setPositiveButtonText(getString(R.string.chat_sdk_default_alert_confirm_button_title))
        binding.alertBanner.setNegativeButtonText(getString(R.string.chat_sdk_default_alert_cancel_button_title))

        // The main action goes through onScenarioDialogAction. Only the cancel path uses
        // onAlertCancelAction.
        binding.alertBanner.setMainActionClickListener {
            onScenarioDialogAction(this, binding, title)
        }
        binding.alertBanner.setCancelClickListener {
            onAlertCancelAction(this, binding, title)
        }
    }

    fun showMicroAppError() {
        with(binding.microAppLayout) {
            ViewUtils.setShown(mircoAppWebView, false)

            errorContent.retryButton.setVisibility(View.GONE)
            errorContent.description.setVisibility(View.GONE)
            errorContent.closeButton.setVisibility(View.VISIBLE)
            genericErrorView.setVisibility(View.VISIBLE)

            this@ChatFragment2.context?.let { context ->
                binding.root.setBackgroundColor(context.getColor(R.color.background_overlay))
                activity?.window?.setStatusBarColor(context.getColor(R.color.background_overlay))
            }
        }
    }

    companion object {
        @JvmStatic
        fun openUrl(fragment: ChatFragment2, url: String) {
            val viewModel = fragment.viewModel
            ViewModelLauncher.launch(viewModel, UrlTapHandler(url, null, viewModel))
        }

        @JvmStatic
        fun onRetryClicked(fragment: ChatFragment2, view: View) {
            fragment.viewModel.retry()
        }

        @JvmStatic
        fun onBackClicked(fragment: ChatFragment2) {
            fragment.requireCoroutineBackDispatcher()?.onBackPressed()
        }

        @JvmStatic
        fun onPositiveResult(fragment: ChatFragment2, confirmed: Boolean) {
            if (confirmed) {
                val viewModel = fragment.viewModel
                ViewModelLauncher.launch(viewModel, PositiveResultAction(viewModel, null))
            }
        }

        @JvmStatic
        fun onActionButtonClick(fragment: ChatFragment2, view: View) {
            val viewModel = fragment.viewModel
            ViewModelLauncher.launch(viewModel, ActionButtonJob(viewModel, null))
        }

        @JvmStatic
        fun onRationaleCancel(fragment: ChatFragment2, card: SimpleMTSModalCard, value: String) {
            fragment.onRationaleButtonClick(card.cancelButton?.text)
        }

        @JvmStatic
        fun onFirstLoad(fragment: ChatFragment2) {
            val viewModel = fragment.viewModel
            // Starts the initial load only once
            if (!viewModel.initialLoadStarted.value) {
                // The flag is set before launching, so a second call made before the load finishes
                // does not start another load.
                viewModel.initialLoadStarted.value = true
                ViewModelLauncher.launch(viewModel, InitialLoadAction(viewModel, null))
            }
        }

        @JvmStatic
        fun onInteractionIdChanged(fragment: ChatFragment2, id: String) {
            fragment.interactionId = id
        }

        @JvmStatic
        fun updateScrollButton(fragment: ChatFragment2, pair: Pair<Int, Boolean>) {
            val (unreadCount, isVisible) = pair
            // The counter shows only when visible and the count is positive. A zero or negative
            // count also clears the text.
            fragment.binding.scrollButtonCounter.visibility = if (isVisible && unreadCount > 0) View.VISIBLE else View.GONE
            if (unreadCount > 0) {
                fragment.binding.scrollButtonCounter.text = unreadCount.toString()
            } else {
                fragment.binding.scrollButtonCounter.text = null
            }

        }

        @JvmStatic
        fun onClearInputClicked(fragment: ChatFragment2, view: View) {
            val viewModel = fragment.viewModel
            ViewModelLauncher.launch(viewModel, ClearInputAction(viewModel, null))
            // The view model, the input field and the adapter's copy of the text are all cleared,
            // keeping the three in step.
            fragment.binding.messageInput.text.clear()
            fragment.adapter.inputText.value = ""
        }

        @JvmStatic
        fun onDismissModalClicked(fragment: ChatFragment2, view: View) {
            fragment.dismissMTSModalCard()
        }

        @JvmStatic
        fun onResolvedClicked(fragment: ChatFragment2, view: View) {
            val viewModel = fragment.viewModel
            // Clicks are ignored unless the appeal is already resolved.
            if (viewModel.appealInfo.value.status == AppealStatus.RESOLVED) {
                viewModel.resolvedActionRequested.value = true
            }
        }

        @JvmStatic
        fun onBackPermissionChanged(fragment: ChatFragment2, canBack: Boolean) {
            // Back is only triggered when allowed. A null dispatcher makes this a no-op.
            if (canBack) {
                fragment.requireCoroutineBackDispatcher()?.onBackPressed()
            }
        }

        @JvmStatic
        fun onResendDraft(fragment: ChatFragment2, view: View) {
            fragment.observeMicroApp()
            with(fragment.viewModel) {
                // With no micro app, the state gets an empty URL and a null payload.
                microAppState.value = MicroAppMessage(microApp.value?.url ?: "", microApp.value?.payload)
                ViewModelLauncher.launch(this, ResendDraftAction(this, null))
            }
        }

        @JvmStatic
        fun onAlertMainAction(fragment: ChatFragment2, chatBinding: ChatBinding, dialogData: ConfirmDialogData) {
            val viewModel = fragment.viewModel
            // Both alert handlers pass the negative button text, not the positive one.
            ViewModelLauncher.launch(viewModel, ConfirmActionEvent(chatBinding.alertBanner.getNegativeButtonText(), dialogData.label, null, viewModel))
            // The main action clears the pending scenario alert, while the cancel action clears
            // the default alert. Both then re-run updateInputPanel, which hides the banner.
            fragment.viewModel.scenarioAlert?.pending = null
            fragment.updateInputPanel()
        }

        @JvmStatic
        fun onAlertCancelAction(fragment: ChatFragment2, chatBinding: ChatBinding, title: String) {
            val viewModel = fragment.viewModel
            ViewModelLauncher.launch(viewModel, ConfirmActionEvent(chatBinding.alertBanner.getNegativeButtonText(), title, null, viewModel))
            fragment.viewModel.defaultAlert = null
            fragment.updateInputPanel()
        }

        @JvmStatic
        fun setUnreadCount(fragment: ChatFragment2, count: Int) {
            fragment.viewModel.unreadCount.value = count
        }

        @JvmStatic
        fun onReplyCancelClicked(chatBinding: ChatBinding, fragment: ChatFragment2, view: View) {
            // This hides the long-tap reply container rather than the quote panel, but it clears
            // the same quote state as hideQuotePanel.
            chatBinding.replyLongTapButtonContainer.setVisibility(View.GONE)
            fragment.viewModel.quotedMessage.value = null
            fragment.viewModel.quotedMessageId.value = null
        }

        @JvmStatic
        fun onMessageMenuItem(fragment: ChatFragment2, messageId: String, isAttachment: Boolean, item: String?) {
            val viewModel = fragment.viewModel
            // Unknown or null items do nothing.
            when (item) {
                "retry" -> ViewModelLauncher.launch(viewModel, RetryMessageAction(viewModel, isAttachment, messageId, null))
                "delete" -> {
                    ViewModelLauncher.launch(viewModel, DeleteMessageAction(viewModel, isAttachment, messageId, null))
                    // The toast appears as soon as the delete is launched, without waiting for it
                    // to finish. It lasts 2000 ms.
                    MTSToast.SuccessToastBuilder(fragment.binding.root).duration(2000).message(fragment.getString(R.string.chat_sdk_msg_deleted)).marginBottom(fragment.toastBottomMargin()).build().show()
                }
            }
        }

        @JvmStatic
        fun setPrimaryButtonTypeState(fragment: ChatFragment2) {
            // The nullable cast still throws if the card found is some other type. The card must
            // be a SimpleMTSModalCard or absent.
            val modal = fragment.findMTSModalCard() as SimpleMTSModalCard?
            modal?.primaryButton?.setTypeState(ButtonTypeState.PRIMARY)
        }

        @JvmStatic
        fun onFilePickerResult(fragment: ChatFragment2, result: ActivityResult) {
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    // The picker page is dismissed only on success. A cancel reopens the attach
                    // sheet, and any other result code is ignored.
                    fragment.dismissMTSModalPage()
                    // Several picked files arrive as ClipData, a single one as the intent data
                    if (result.data?.clipData != null) {
                        val uris = ArrayList<Uri>()
                        // Items without a URI are skipped, so a ClipData with no usable items
                        // still sends an empty file list.
                        val itemCount = result.data?.clipData?.itemCount ?: 0
                        for (index in 0 until itemCount) {
                            val uri = result.data?.clipData?.getItemAt(index)?.uri
                            if (uri != null) {
                                uris.add(uri)
                            }
                        }
                        val viewModel = fragment.viewModel
                        val files = uris.map { AttachedFile(it.toString()) }
                        ViewModelLauncher.launch(viewModel, SendFilesAction(files, viewModel, null))
                    } else {
                        // A success result with neither ClipData nor a data URI sends nothing.
                        val uri = result.data?.data
                        if (uri != null) {
                            val viewModel = fragment.viewModel
                            ViewModelLauncher.launch(viewModel, SendFileAction(uri.toString(), null, viewModel))
                        }
                    }
                }
                Activity.RESULT_CANCELED -> fragment.showAttachSheet()
            }
        }
    }
}
