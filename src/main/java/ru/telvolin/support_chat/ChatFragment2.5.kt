package ru.telvolin.support_chat

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentResultListener
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import ru.telvolin.design.MTSToast
import ru.telvolin.design.SimpleMTSModalCard
import ru.telvolin.design.dismissMTSModalCard

import ru_telvolin.chat_domain.R

class ChatFragment2 : BaseBindingFragment<ChatBinding>(), FragmentResultListener {
    lateinit var viewModel: ChatViewModel2

    var busy = false

    /**
     * Each lazy reads attachments only on first access, so attachments must be ready by then.
     */
    val chatCustomizerLazy = lazy {
        attachments.messageRepository.chatScreenConfig
    }

    val bottomSheetLazy = lazy {
        attachments.chatStateTypeProvider
    }

    val attachLazy = lazy {
        attachments.historyRepositoryTypeProvider
    }

    val attachmentLazy = lazy {
        attachments.animationCallbackIProvider
    }

    val loggerLazy = lazy {
        attachments.logger
    }

    val fileProviderLazy = lazy {
        attachments.configHolder
    }

    val adapterLazy = lazy {
        ChatMessageAdapter(
            ChatMessageFactory(
                outerLinkClickEventHandlerLambda = { dataSource: ChatDataSource ->
                    viewModel.dispatchLinkClickAction(dataSource)
                },
                outerDetailsClickEventHandlerLambda = { messageId: String ->
                    attachments.detailsHandler.proceedDetailsEvent(messageId)
                },
                parentAttachments = attachments
            )
        )
    }
    lateinit var adapter: ChatMessageAdapter
    val callbacks = ChatFragmentCallbacks(this)
    var alertBannerVisible = true


    fun showAppealState(appealState: AppealState?) {
        when (appealState) {
            is ResumedAppealState -> {
                binding.appealDescription.setText(R.string.chat_sdk_resume_appeal_description)
            }

            is ArchivedAppealState -> {
                val appealMessage = getString(R.string.chat_sdk_archived_appeal_description)
                val spannableString = SpannableString(appealMessage)
                val spannableMessage = getString(R.string.chat_sdk_archived_appeal_description_spannable)
                val clickableSpan = ClickableTextSpan(::sendPushEvent, ContextCompat.getColor(requireContext(), R.color.accent_active))

                // The span covers the first occurrence of the spannable text inside the full
                // message, so that text must appear verbatim in every localization of the message.
                // Otherwise indexOf gives -1 and setSpan throws. Example: "Tap here to resume"
                // with "here" spans 5..9.
                spannableString.setSpan(clickableSpan, appealMessage.toString().indexOf(spannableMessage), appealMessage.toString().indexOf(spannableMessage) + spannableMessage.length, 0)
                binding.appealDescription.text = spannableString
                // Without LinkMovementMethod, taps never reach the ClickableTextSpan, so
                // sendPushEvent would not fire.
                binding.appealDescription.movementMethod = LinkMovementMethod.getInstance()
            }

            else -> Unit
        }
    }

    fun onFailedMessageClick(item: FailedMessageEvent) {
        // tryEmit does not suspend, and its Boolean result is ignored here.
        viewModel.effects.tryEmit(ShowFailedMessageActions(item))
    }

    fun showAlertBanner(title: String, text: String) {
        binding.inputPanel.isVisible = false
        binding.alertBanner.isVisible = true
        // Visibility is switched before updateLayoutConstraints so the constraints are computed
        // for the banner rather than for the input panel.
        viewModel.dispatchAlertBannerAction(title)
        updateLayoutConstraints()
        with(binding.alertBanner) {
            setTitle(title)
            setText(text)
        }
    }

    fun onSecondaryButtonClick(card: SimpleMTSModalCard, tag: String) {
        // The tag is unused. A card with no secondary button passes null text.
        onCardButtonClick(card.secondaryButton?.text)
    }

    fun onFailedMessageAction(event: FailedMessageEvent, action: String) {
        // Only the exact strings "retry" and "delete" act. Any other action is ignored.
        if (action == "retry") {
            viewModel.retrySendMessage(event.message)
        } else if (action == "delete") {
            viewModel.deleteMessage(event.message)
            MTSToast.SuccessToastBuilder(binding.root)
                .duration(2000)
                .message(getString(R.string.chat_sdk_msg_deleted))
                .marginBottom(getToastMarginBottom())
                .build()
                .show()
        }
    }

    fun onContextMenuItemClick(menuInfo: MessageMenuInfo) {
        // The long-tap reply container is hidden before the menu action is dispatched.
        binding.replyLongTapButtonContainer.isVisible = false
        viewModel.onContextMenuItemClick(menuInfo)
    }

    fun onReactionClick(reactionInfo: ReactionInfo) {
        viewModel.onReactionClick(reactionInfo.messageId, reactionInfo.reaction)
    }

    fun onMessageButtonClick(button: MessageButton) {
        viewModel.onMessageButtonClick(button)
    }

    fun onClickEvent(clickEvent: ChatClickEvent) {
        viewModel.onItemClickEvent(clickEvent)
    }

    fun onMessageEvent(event: MessageEvent) {
        viewModel.onMessageEvent(event)
    }

    fun onPermissionRationaleConfirm(title: String, view: View) {
        dismissMTSModalCard()
        // The dialog kind is recognised only by comparing its title with the localized camera
        // rationale title. The camera hook runs before the generic confirmation.
        if (title == getString(R.string.chat_sdk_rationale_title_need_camera_permission)) {
            viewModel.onCameraRationaleConfirmed()
        }
        viewModel.onRationaleConfirmed()
    }

    fun onPermissionRationaleDismiss(title: String, view: View) {
        // Only the camera rationale has a dismiss hook. The card is closed afterwards in every
        // case.
        if (title == getString(R.string.chat_sdk_rationale_title_need_camera_permission)) {
            viewModel.onCameraRationaleDismissed()
        }
        dismissMTSModalCard()
    }

    fun observeState(internalChatFlow: StateFlow<ChatFlow>, chatBottomSheetState: SharedFlow<ChatState>) {
        with(binding.recyclerView) {
            // The RecyclerView's own size is treated as independent of adapter content, so item
            // changes skip a full relayout.
            setHasFixedSize(true)
            // adapter is lateinit and must be assigned before observeState runs, or this access
            // throws.
            adapter = this@ChatFragment2.adapter
            setOnTouchListener(callbacks)

            val headerDecoration = HeaderDecoration(
                context = this@ChatFragment2.context,
                adapter = this@ChatFragment2.adapter,
                recycler = binding.recyclerView,
                bottomMarginResId = R.dimen.chat_sdk_header_bottom_margin,
                topMarginResId = R.dimen.chat_sdk_header_top_margin
            )
            addItemDecoration(headerDecoration)
            // The RecyclerView must already have a LinearLayoutManager. A null or different
            // manager makes this cast throw.
            val scrollHelper = MessageScrollHelper(
                (binding.recyclerView.layoutManager) as LinearLayoutManager,
                decoration = headerDecoration,
                scrollToDown = ::onAttachmentClick,
                setPosition = ::setScrollPosition,
                setUnread = ::setUnreadCount
            )
            // Swipe-to-reply is attached only when the drawable resolves. With a null drawable the
            // list works without it.
            ContextCompat.getDrawable(requireContext(), R.drawable.chat_sdk_ic_quote_context_menu)?.let { replyDrawable ->
                val swipeCallback = ReplySwipeCallback(
                    replyDrawable,
                    this@ChatFragment2.adapter.context,
                    this@ChatFragment2.adapter::onReplySwiped
                )

                ItemTouchHelper(swipeCallback).attachToRecyclerView(binding.recyclerView)
            }

            launchRepeatOnLifecycle {
                internalChatFlow.collect { chatFlow ->
                    this@ChatFragment2.adapter.submit(chatFlow)
                    // The scroll helper runs after every submit so position and unread count
                    // follow the new list.
                    scrollHelper.onItemsChanged()
                }
            }
            launchRepeatOnLifecycle {
                chatBottomSheetState.collect { chatState ->
                    onChatStateChanged(chatState, internalChatFlow.value)
                }
            }
        }
        with(binding.recyclerView.itemAnimator) {
            if (this is SimpleItemAnimator) {
                // Turning off change animations stops a cross-fade on every in-place item update.
                // Moves still animate, over 150 ms.
                this.supportsChangeAnimations = false
                moveDuration = 150
            }
        }
    }

    fun setScrollPosition(position: Int) {
        viewModel.scrollPosition.update { position }
    }

    fun updateSendButton(buttonState: SendButtonState) {
        when (buttonState) {
            SendButtonState.HIDDEN -> binding.sendBtn.isVisible = false
            SendButtonState.VISIBLE -> binding.sendBtn.isVisible = true
        }
    }

    fun onFileValidationState(state: FileValidationState) {
        when (state) {
            is ImageSizeError -> {
                showErrorCard(
                    getString(R.string.chat_sdk_title_file_error),
                    getString(R.string.chat_sdk_message_image_size_error, state.fileName)
                )
            }

            is MultipleImagesSizeError -> {
                // Example: [a.jpg, b.png] becomes "a.jpg, b.png". An empty list becomes "" and
                // takes the single-file branch, because only a size above 1 selects the plural
                // texts.
                val fileNames = state.fileNames
                // The list's text without its surrounding brackets
                val names = fileNames.toString().substring(1, fileNames.toString().lastIndex)
                val title = if (fileNames.size > 1) {
                    getString(R.string.chat_sdk_title_multiple_files_error)
                } else {
                    getString(R.string.chat_sdk_title_file_error)
                }
                val message = if (fileNames.size > 1) {
                    getString(R.string.chat_sdk_message_multiple_image_size_error, names)
                } else {
                    getString(R.string.chat_sdk_message_image_size_error, names)
                }
                showErrorCard(title, message)
            }

            is ImageExtensionError -> {
                showErrorCard(
                    getString(R.string.chat_sdk_title_file_error),
                    getString(
                        R.string.chat_sdk_message_file_extension_error,
                        state.fileName,
                        FileExtensions.allowed.joinToString()
                    )
                )
            }

            is ImageUploadError -> {
                showUploadError(state.error)
            }

            is FileSizeError -> {
                showErrorCard(
                    getString(R.string.chat_sdk_title_file_error),
                    getString(R.string.chat_sdk_message_file_size_error, state.fileName)
                )
            }

            is MultipleFilesSizeError -> {
                // Same shaping as for images: [a.pdf] yields "a.pdf" with the single-file title
                // and message.
                val fileNames = state.fileNames
                // The list's text without its surrounding brackets
                val names = fileNames.toString().substring(1, fileNames.toString().lastIndex)
                val title = if (fileNames.size > 1) {
                    getString(R.string.chat_sdk_title_multiple_files_error)
                } else {
                    getString(R.string.chat_sdk_title_file_error)
                }
                val message = if (fileNames.size > 1) {
                    getString(R.string.chat_sdk_message_multiple_files_size_error, names)
                } else {
                    getString(R.string.chat_sdk_message_file_size_error, names)
                }
                showErrorCard(title, message)
            }

            is FileExtensionError -> {
                showErrorCard(
                    getString(R.string.chat_sdk_title_file_error),
                    getString(
                        R.string.chat_sdk_message_file_extension_error,
                        state.fileName,
                        FileExtensions.allowed.joinToString()
                    )
                )
            }

            is FileUploadError -> {
                showUploadError(state.error)
            }

            else -> Unit
        }
    }

}
