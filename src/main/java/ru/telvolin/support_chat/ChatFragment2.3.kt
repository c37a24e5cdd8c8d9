package ru.telvolin.support_chat

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.FragmentResultListener
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import ru.telvolin.design.ContextMenu
import ru.telvolin.design.model.TreeMenuItem
import ru.telvolin.support_chat.presentation.dto.OutgoingMicroAppOperation
import ru.telvolin.support_chat.presentation.dto.RequestToMicroAppDto
import ru.telvolin.support_chat.publicapi.PermissionSet
import ru_telvolin.chat_domain.R

class ChatFragment2 : BaseBindingFragment<ChatBinding>(), FragmentResultListener {

    fun observeViewModel2() {
        with(viewModel) {
            this@ChatFragment2.observe(sendButtonState) { updateSendButton(this@ChatFragment2, it) }

            this@ChatFragment2.observe(statusTextState, StatusTextObserver(this@ChatFragment2))
            this@ChatFragment2.observe(busyState, BusyObserver(this@ChatFragment2))
            this@ChatFragment2.observe(fileErrors) { showFileError(this@ChatFragment2, it) }
            this@ChatFragment2.observe(events) { handleEvent(this@ChatFragment2, it) }
            // The start action runs before the first value of userInput is collected.
            this@ChatFragment2.observe(userInput.onStart(UserInputStart(this@ChatFragment2, null))) { updateUserInput(this@ChatFragment2, it) }
            this@ChatFragment2.observe(uiState) { renderUiState(this@ChatFragment2, it) }
            this@ChatFragment2.observe(
                flow = modalFlow,
                onCollect = ::consumeUnit
            )
            this@ChatFragment2.observe(backPermission) { onBackPermissionChanged(this@ChatFragment2, it) }
            this@ChatFragment2.observe(permissionResult) { onPermissionResult(this@ChatFragment2, it) }
            this@ChatFragment2.observe(bannerState) { handleBannerState(this@ChatFragment2, it) }

            this@ChatFragment2.observe(messageList) { forwardMessagesToMicroApp(this@ChatFragment2, it) }

            this@ChatFragment2.observe(inputActions) { handleInputAction(this@ChatFragment2, it) }
            this@ChatFragment2.observe(userEvents) { handleUserEvent(this@ChatFragment2, it) }
            this@ChatFragment2.observe(resetVisible) { resetStateOnVisible(this@ChatFragment2, it) }
        }
    }

    fun setupBackButton() = with(binding) {
        toolbar.setOnBackIconClickListener {
            dispatchBackPress(this@ChatFragment2)
        }
    }

    fun showMessageMenu(fl: ChatFlowEvent) {
        // This is null when the row has no bound holder, for example when it is scrolled off
        // screen. The menu is then skipped, but the shown task below still launches.
        val messageView = binding.recyclerView.findViewHolderForAdapterPosition(fl.position)?.itemView
        messageView?.let { view ->
            val menuItems = TreeMenuItem().setChilds(listOf(
                TreeMenuItem(
                    title = getString(ru_telvolin.chat_domain.R.string.chat_sdk_action_retry),
                    icon = ru_telvolin.chat_domain.R.drawable.chat_sdk_ic_retry,
                    tag = "retry"
                ),
                TreeMenuItem(
                    title = getString(ru_telvolin.chat_domain.R.string.chat_sdk_action_delete),
                    icon = ru_telvolin.chat_domain.R.drawable.chat_sdk_ic_delete,
                    isDeleteAction = true,
                    tag = "delete"
                )
            ))

            ContextMenu.Builder(view)
                .setItem(menuItems)
                .setOnMenuItemClickListener { onItemMenuAction(this, fl, it) }
                .build()
                .show()
        }
        ViewModelLauncher.launch(viewModel, MessageMenuShownTask(viewModel, null))
    }

    lateinit var adapter: ChatMessageAdapter

    /**
     * Each holder builds its value on first access to `.value`, not when the fragment is created.
     */
    val chatCustomizerLazy = lazy(ChatCustomizerInitializer)
    val bottomSheetLazy = lazy(BottomSheetInitializer)
    val attachLazy = lazy(AttachInitializer)
    val draftLazy = lazy(DraftInitializer)
    val attachmentLazy = lazy(AttachmentInitializer)
    val dependencyLazy = lazy(DependencyInitializer)
    val customizerLazy = lazy(CustomizerInitializer)
    val fileProviderLazy = lazy(FileProviderInitializer)
    val chatLogger = lazy(ChatLoggerInitializer)
    val serviceLazy = lazy(ServiceInitializer)
    val permissionStateLazy = lazy(PermissionStateInitializer)
    lateinit var viewModel: ChatViewModel2
    val alertTextLazy = lazy(AttachControlStateProvider(this))
    val adapterLazy = lazy(ComposableTypeProvider(this))
    val callbackHolder = ChatUiListener(this)
    var cameraUri: Uri? = null
    var inputHelper: SubtitleLayoutListener? = null
    var busy = false
    var alertBannerVisible = true
    /**
     * Holds an index into pendingIds, and null means there is nothing to scroll to.
     */
    var pendingCount: Int? = null

    companion object {
        /**
         * Scrolls to a loaded quoted message by matching getTitle() against its messageId.
         */
        fun onLoadMoreResult(fragment: ChatFragment2, ue: QuotedMessage?) {
            if (ue != null) {
                val pos = fragment.adapter.currentList.indexOfFirst { it.getTitle() == ue.messageId }

                // A quote that is not in the loaded list gives -1 and causes no scroll.
                if (pos >= 0) fragment.launch(ScrollToQuotedTask(fragment, pos, null))

                fragment.binding.loadingView.visibility = View.GONE
                fragment.viewModel.quotedMessageState.update { null }
            }

            // The busy flag is cleared even when no quote came back. The loader and the quoted
            // state are reset only when one did.
            fragment.busy = false
        }

        fun scrollToMessage(fragment: ChatFragment2, messageId: String) {
            fragment.hideQuotePanel()
            val index = fragment.adapter.currentList.indexOfFirst { it.getTitle() == messageId }

            fragment.binding.recyclerView.let { fragment.adapter.pauseMediaAt(it, index) }

            ViewUtils.setVisible(fragment.binding.replyLongTapButtonContainer, true)

            fragment.viewModel.replyTargetId.update { messageId }
        }

        fun forwardMessagesToMicroApp(fragment: ChatFragment2, chatItemList: List<ChatItem3>) {
            for (message in chatItemList) {
                // Visibility is checked for every message; a list arriving while the micro-app
                // view is hidden forwards nothing.
                if (message.isRead() && fragment.binding.microAppView.visibility == View.VISIBLE) {
                    val content = if (message is ChatMessage2) {
                        // A ChatMessage2 without text is skipped, and any other item type is never
                        // forwarded.
                        message.text ?: continue
                    } else if (message is BotTextMessage) {
                        message.text
                    } else {
                        continue
                    }
                    val viewModel = fragment.viewModel
                    val request = RequestToMicroAppDto(
                        OutgoingMicroAppOperation.MESSAGE,
                        mapOf("text" to content)
                    )
                    val json = viewModel.microAppRequestMapper.serializer.toJson(request)
                    // Each qualifying message overwrites the same state value, so a collector may
                    // only see the last one when several arrive in one list.
                    viewModel.mutableInputActions.update { MicroAppMessageAction(json) }
                }
            }
        }

        fun handlePermissionResult(fragment: ChatFragment2, result: PermissionResult) {
            val viewModel = fragment.viewModel
            when (result) {
                PermissionResult.Denied -> {
                    if (fragment.permissionStateLazy.value.isDeniedFirstTime(PermissionSet.CAMERA)) {
                        ViewModelLauncher.launch(viewModel, CameraDeniedTask(viewModel, null))
                        // The first-time flag is cleared after its task launches, so that task
                        // runs once per flag.
                        fragment.permissionStateLazy.value.clearDeniedFirstTime(PermissionSet.CAMERA)
                    }
                }
                PermissionResult.PermanentDenied -> {
                    val title = fragment.getString(R.string.chat_sdk_rationale_title_need_camera_permission)
                    val message = fragment.getString(R.string.chat_sdk_rationale_need_camera_permission)
                    fragment.showRationaleDialog(title, message)
                    ViewModelLauncher.launch(viewModel, CameraRationaleTask(viewModel, null))
                }

                PermissionResult.Granted -> {
                    if (fragment.permissionStateLazy.value.isGrantedFirstTime(PermissionSet.CAMERA)) {
                        ViewModelLauncher.launch(viewModel, CameraGrantedTask(viewModel, null))
                        fragment.permissionStateLazy.value.clearGrantedFirstTime(PermissionSet.CAMERA)
                    }
                    // This runs on every grant, not only on the first one.
                    ViewModelLauncher.launch(viewModel, FinishPermissionCheckTask(viewModel, null))
                }

                PermissionResult.Disabled -> Unit
            }
        }

        /**
         * If visibleInset is 16 and hiddenInset is 48, an open keyboard or a shown navigation bar
         * gives 16, and otherwise the padding is 48.
         */
        fun applyBottomInsets(
            visibleInset: Int,
            hiddenInset: Int,
            fragment: ChatFragment2,
            insets: WindowInsetsCompat
        ) {
            val navVisible = insets.isVisible(WindowInsetsCompat.Type.navigationBars())
            val imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
            // The hidden inset applies only while neither the navigation bar nor the keyboard is shown
            val bottomInset = if (!navVisible && !imeVisible) hiddenInset else visibleInset
            fragment.binding.inputPanel.updatePadding(bottom = bottomInset)
        }

        fun showReplyPanel(fragment: ChatFragment2, ue: QuotedMessage?) {
            fragment.binding.quoteText.text = ue?.title ?: ue?.fallbackText
            fragment.binding.quoteAuthor.text = ue?.author

            // The panel opens only when a title exists, even though the text above falls back to
            // fallbackText; a null quote just clears both fields.
            if (ue != null && ue.title != null) {
                val quotePanel = fragment.binding.quotePanel
                quotePanel.visibility = View.VISIBLE
                // The panel starts one height above its place, so the first frame is not drawn in
                // its final spot. For a height of 120 it slides from -120 to 0 over 600 ms, and
                // the fade finishes after 400 ms.
                quotePanel.translationY = -quotePanel.height.toFloat()

                val slideDown = ObjectAnimator.ofFloat(
                    quotePanel,
                    "translationY",
                    -quotePanel.height.toFloat(),
                    0f
                ).apply {
                    duration = 600
                }

                val fadeIn = ObjectAnimator.ofFloat(
                    quotePanel,
                    "alpha",
                    0f,
                    1f
                ).apply {
                    duration = 400
                }

                AnimatorSet().apply {
                    playTogether(slideDown, fadeIn)
                    start()
                }

                with(fragment.binding.input) {
                    // The keyboard is requested only if the field actually took focus.
                    if (requestFocus()) {
                        val imm =
                            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
                    }
                }

                fragment.updateLayoutConstraints()
                ViewModelLauncher.launch(fragment.viewModel, ShowQuotedMessageTask(ue, fragment.viewModel, null))
            }
        }

        fun onPrevSearchResultClick(fragment: ChatFragment2, view: View) {
            with(fragment.viewModel) {
                if (unreadCount.value > 0) {
                    unreadCount.value--
                    val pos = fragment.pendingCount ?: return
                    val messageId = pendingIds[pos]
                    val idx = fragment.adapter.currentList.indexOfFirst { it.getTitle() == messageId }

                    if (idx >= 0) fragment.launch(ScrollToSearchResultTask(fragment, idx, null))
                } else {
                    ViewModelLauncher.launch(this, ClearHistoryTask(this, null))
                    pendingIds.clear()
                    // -1 also fails the `> 0` check, so the next click runs this reset branch
                    // again.
                    unreadCount.value = -1
                    ViewModelLauncher.launch(this, ReloadStateTask(this, null))
                }
            }
        }

        fun onEnableNotificationsClick(fragment: ChatFragment2, view: View) {
            with(fragment.viewModel) {
                ViewModelLauncher.launch(this, NotificationsClickTask(this, null))
            }

            val context = fragment.context
            // Without a context, notifications are reported as enabled.
            val disabled = if (context != null) {
                !NotificationManagerCompat.from(context).areNotificationsEnabled()
            } else {
                false
            }
            fragment.viewModel.updateNotifications(disabled, true)
        }

        fun onRefreshClick(fragment: ChatFragment2, view: View) {
            ViewModelLauncher.launch(fragment.viewModel, ResetChatTask(fragment.viewModel, null))
        }

        fun updateUserInput(fragment: ChatFragment2, userInput: InputUiState) = with(fragment.binding) {
            // Text is rewritten only when it differs, so echoing the user's own typing back does
            // not reset the cursor or fire the field's text watchers again.
            if (userInput.input != input.text.toString()) {
                input.setText(userInput.input)
            }
        }

        fun onReloginClick(fragment: ChatFragment2, view: View) {
            with(fragment.viewModel) {
                // tryEmit does not suspend, and its result is ignored. The handler below is
                // skipped when null.
                reloginRequests.tryEmit(true)

                reloginHandler?.relogin()
            }
        }
    }

}
