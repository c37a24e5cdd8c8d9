package ru.telvolin.support_chat

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentResultListener
import kotlin.jvm.internal.Ref
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import ru.telvolin.design.SimpleMTSModalCard
import ru.telvolin.design.dismissMTSModalPage
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.telvolin.design.findMTSModalCard
import ru.telvolin.support_chat.publicapi.interfaces.ChatCustomizer
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

/**
 * Chat screen fragment. It also receives fragment results for the modal action sheet, camera
 * preview and message context menu keys declared below. Dependencies and arguments are held in
 * lazies and resolved on first access.
 */
class ChatFragment2 : BaseBindingFragment<ChatBinding>(), FragmentResultListener {

    var isHistoryLoaded = false
    var isKeyboardShown = false
    var isSearchActive = false
    var isNavigatingToQuote = false
    lateinit var viewModel: ChatViewModel
    lateinit var uiController: ChatUiController
    lateinit var adapter: ChatAdapter
    var cameraUri: Uri? = null
    val messageRepository = lazy(MessageRepositoryInitializer)
    val chatStateRepository = lazy(ChatStateInitializer)
    val historyRepository = lazy(HistoryRepositoryInitializer)
    val userNicknameProvider = lazy(UserNicknameInitializer)
    val attachmentLazy: Lazy<ChatEventSource?> = lazy(ChatEventSourceInitializer)
    val chatSettings = lazy(ChatSettingsInitializer)
    val customizerLazy: Lazy<ChatCustomizer?> = lazy(ChatCustomizerInitializer)
    val chatConfig = lazy(ChatConfigInitializer)
    val chatLogger: Lazy<ChatLogger?> = lazy(ChatLoggerInitializer)
    val chatAnalytics = lazy(ChatAnalyticsInitializer)
    val chatNavigator = lazy(ChatNavigatorInitializer)
    val appealArgument = lazy(AppealArgumentGetter(this))
    val homeFlag: Lazy<Boolean> = lazy(HomeFlagArgument(this))
    val eventNameArgument = lazy(EventNameArgumentGetter(this))
    val showAlertArgument = lazy(ShowAlertArgumentGetter(this))
    val eventTextArgument = lazy(EventTextArgumentGetter(this))
    val chatUtils = ChatUtils
    val delegate: Lazy<ChatFragmentDelegate> = lazy { createDelegate(this) }
    val callbackHolder = MessageTextWatcher(this)
    var shouldScrollToBottom = true

    // ===================== FRAGMENT RESULTS =====================

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // Every result, including one under an unknown key, first dismisses the open modal page.
        dismissMTSModalPage()
        when (requestKey) {
            COPY_REQUEST_KEY -> {
                launchSafe(
                    viewModel,
                    CopyMessageTask(result.getString("MessageContextMenu:MessageText"), null, viewModel)
                )
            }
            REQUEST_KEY -> {
                // Only the first flag present is acted on, in the order camera, gallery, files. A
                // result with none of them does nothing.
                if (result.getString("ChatModalActionFragment:open_camera") != null) {
                    launchSafe(viewModel, OpenCameraTask(viewModel, null))
                    return
                }
                if (result.getString("ChatModalActionFragment:open_gallery") != null) {
                    launchSafe(viewModel, OpenGalleryTask(viewModel, null))
                    return
                }
                if (result.getString("ChatModalActionFragment:open_files") != null) {
                    launchSafe(viewModel, OpenFilesTask(viewModel, null))
                    return
                }
            }
            CAMERA_PREVIEW_REQUEST_KEY -> {
                // The typed getParcelable overload exists only from API 33. Older releases fall
                // back to the deprecated untyped call, which reads the same key.
                val selection = if (Build.VERSION.SDK_INT >= 33) {
                    result.getParcelable(
                        "CameraPreviewFragment:selection_result",
                        CameraPreviewResult::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    result.getParcelable<CameraPreviewResult>("CameraPreviewFragment:selection_result")
                }
                if (selection != null) {
                    chatLogger.value?.d(
                        null,
                        "Attachment result from CameraPreview is gotten " + selection.uris,
                        TAG
                    )
                    val viewModel = viewModel
                    val text = selection.text
                    if (text != null) {
                        // Caption text is sent before the attachments, and each URI gets its own
                        // send task.
                        viewModel.sendMessage(text, null)
                    }
                    for (uri in selection.uris) {
                        launchSafe(viewModel, SendAttachmentTask(uri.toString(), null, viewModel))
                    }
                }
                // This is checked even after a selection was sent, so one result can both send
                // content and reopen the attach sheet.
                if (result.getBoolean("CameraPreviewFragment:preview_closed")) {
                    showAttachSheet()
                    return
                }
            }
            REPLY_REQUEST_KEY -> {
                val messageId = result.getString("MessageContextMenu:messageId")
                if (messageId != null) {
                    launchSafe(viewModel, ReplyToMessageTask(messageId, null, viewModel))
                }
                // The quote panel is shown even when the message id is missing and no reply task
                // starts.
                binding.quotePanel.visibility = View.VISIBLE
                return
            }
            REACTION_REQUEST_KEY -> {
                val viewModel = viewModel
                val reactionKey = result.getString("MessageContextMenu:reactionKey")
                val messageId = result.getString("MessageContextMenu:messageId")
                // Both values are passed on as read, so either may be null.
                launchSafe(viewModel, SendReactionTask(messageId, reactionKey, null, viewModel))
                return
            }
            else -> {}
        }
    }

    // ===================== LIFECYCLE =====================

    override fun onStart() {
        super.onStart()
        // The flag is set after super.onStart and cleared before super.onStop, so it is true only
        // while the fragment is started.
        viewModel.isVisibleFlow.update { true }

        val context = context
        val notificationManager = context?.let(NotificationManagerCompat::from)
        // A null context leaves the manager null and this comparison false. Notifications are
        // reported disabled only when the system says so.
        viewModel.updateNotificationState(
            notificationManager?.areNotificationsEnabled() == false,
            homeFlag.value
        )
    }

    override fun onStop() {
        viewModel.isVisibleFlow.update { false }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // === INSETS ===
        val topInset = dpToPx(resources, 8)
        val bottomInset = dpToPx(resources, 12)

        LifecycleBinder(view, viewLifecycleOwner) { insets ->
            applyBottomInsets(topInset, bottomInset, this, insets)
        }

        // === CUSTOMIZER ===
        customizerLazy.value?.getChatBackground()?.let {
            binding.chatContainer.background = it
        }

        customizerLazy.value?.getBackIcon()?.let {
            binding.toolbar.setBackIcon(it)
        }

        observeViewModel2()
        setupBackButton()
        val chatEventFlow = viewModel.chatEventFlow
        val sideEffects = viewModel.sideEffects
        observeState(chatEventFlow, sideEffects)
        setupClickListeners()

        // === ATTACHMENT ===
        try {
            attachmentLazy.value?.attach(requireContext())
        } catch (e: Exception) {
            chatLogger.value?.w(e)
        }

        observeItemEvents()

        // === FLOWS ===
        this.launchOnLifecycle(DialogEventsHandler(this, null))
        this.launchOnLifecycle(ModalEventsHandler(this, null))

        observeMessages()
        observeReactions()
        observeButtonClicks()
        observeLinkClicks()
        observeQuoteState()
        observeViewModel()
        observeReplyPanel()
        observeStatusText()
        observeImagePreviews()

        observeDraftText()
        observeScrollRequests()
        observeCopyRequests()
        observeLoadMoreResults()
        observeRequestedIndex()

        // This runs only when the fragment is recreated from saved state. A modal card found then
        // gets its button listeners bound to the new view lifecycle.
        savedInstanceState?.let {
            observeModalCard()
        }
    }

    // ===================== FLOW OBSERVERS =====================

    fun observeImagePreviews() {
        this.collect(
            adapter.imagePreviewFlow.asSharedFlow()
        ) { event ->
            onEvent(fragment = this, event)
        }
    }

    fun observeButtonClicks() {
        this.collect(
            adapter.buttonClickFlow.asSharedFlow()
        ) { item ->
            onButtonClick(fragment = this, item)
        }
    }

    fun observeDraftText() {
        this.collect(
            viewModel.draftTextFlow
        ) { text ->
            storePendingText(fragment = this, text)
        }
    }

    fun observeLinkClicks() {
        this.collect(
            adapter.linkClickFlow.asSharedFlow()
        ) { url ->
            openUrl(fragment = this, url)
        }
    }

    fun observeScrollRequests() {
        this.collect(
            adapter.retryFlow.asSharedFlow()
        ) { text ->
            scrollToMessage(fragment = this, messageId = text)
        }
    }

    fun observeItemEvents() {
        this.collect(
            adapter.textClickFlow.asSharedFlow()
        ) { event ->
            onItemEvent(fragment = this, event)
        }
    }

    fun observeLoadMoreResults() {
        this.collect(
            viewModel.loadMoreResultFlow
        ) { quote ->
            onLoadMoreResult(fragment = this, quote)
        }
    }

    fun observeCopyRequests() {
        this.collect(
            adapter.copyFlow.asSharedFlow()
        ) { text ->
            quoteMessage(fragment = this, originalQuoteId = text)
        }
    }

    fun observeRequestedIndex() {
        this.collect(
            viewModel.requestedIndexFlow
        ) { index ->
            setRequestedIndex(fragment = this, index)
        }
    }

    fun observeReplyPanel() {
        this.collect(
            viewModel.replyPanelFlow
        ) { quote ->
            showReplyPanel(fragment = this, quote)
        }
    }

    fun observeReactions() {
        this.collect(
            adapter.operatorActionFlow.asSharedFlow()
        ) { event ->
            onReactionClick(fragment = this, event)
        }
    }

    // ===================== LAYOUT =====================

    // Height of the visible input panel (or, failing that, the alert banner) plus 12
    fun calculateBottomOffset(): Int {
        // An input panel 56 px high gives 68. With neither view visible, the result is just 12.
        val binding = binding
        val height: Int
        if (binding.inputPanel.visibility == View.VISIBLE) {
            height = binding.inputPanel.height
        } else {
            if (binding.alertBanner.visibility != View.VISIBLE) {
                return 12
            }
            height = binding.alertBanner.height
        }
        return height + 12
    }

    // ===================== MODAL =====================

    fun observeModalCard() {
        // A null lookup returns without observing anything.
        val card = findMTSModalCard() as SimpleMTSModalCard? ?: return

        // These observers are tied to viewLifecycleOwner, so they are removed when the view is
        // destroyed.
        card.primaryButtonLiveData?.observe(viewLifecycleOwner) { key ->
            onPrimaryButtonClick(fragment = this, card, key)
        }

        card.secondaryButtonLiveData?.observe(viewLifecycleOwner) { key ->
            onSecondaryButtonClick(fragment = this, card, key)
        }

        card.cancelButtonLiveData?.observe(viewLifecycleOwner) { key ->
            onRationaleCancel(fragment = this, card, key)
        }
    }

    // ===================== UI SETUP =====================

    fun setupClickListeners() {
        val binding = binding
        binding.sendBtn.setOnSingleClickListener { onClearInputClicked(fragment = this, it) }
        binding.attachBtn.setOnDelayedClickListener(700L) { onScrollToBottomClicked(fragment = this, it) }
        binding.resolvedButton.apply {
            isEnabled = true
            setOnSingleClickListener { onResolvedClicked(fragment = this@ChatFragment2, it) }
        }

        binding.inputField.apply {
            addTextChangedListener(callbackHolder)
            onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                onInputFocusChanged(fragment = this@ChatFragment2, v, hasFocus)
            }
            setOnTouchListener { v, event ->
                onInputTouch(fragment = this@ChatFragment2, v, event)
            }
        }

        binding.scrollButton.setOnSingleClickListener { onPrevSearchResultClick(fragment = this, it) }

        // Счётчик быстрых нажатий на navbarStub
        val hiddenTriggerWindowMillis = 500.toDuration(DurationUnit.MILLISECONDS)

        // The count and the first-click time are created once here and handed to the listener with
        // the 500 ms window, so their values persist across clicks.
        val triggerCount = Ref.IntRef()
        var firstClickTime = Ref.LongRef()

        binding.navbarStub.setOnClickListener(
            ChatRepliesRevealListener(
                firstClickTime,
                hiddenTriggerWindowMillis,
                triggerCount,
                this
            )
        )

        // ERROR LAYOUTS
        binding.reloginLayout.reloginButton.setOnSingleClickListener {
            onReloginClick(fragment = this, it)
        }
        binding.errorLayout.retryButton.setOnSingleClickListener {
            onEnableNotificationsClick(fragment = this, it)
        }
        binding.errorLayout.retryButton.apply {
            applyMargins(null, 24, 7)
        }
        binding.retryLayout.retryButton.setOnSingleClickListener {
            onRefreshClick(fragment = this, it)
        }
        binding.microAppLayout.closeMicroApp.setOnSingleClickListener {
            onRetryClick(fragment = this, it)
        }
        binding.microAppLayout.microAppError.retryButton.setOnSingleClickListener {
            onResendDraft(fragment = this, it)
        }
        binding.microAppLayout.microAppError.closeButton.setOnSingleClickListener {
            onRetryClicked(fragment = this, it)
        }

        // REPLY / ЦИТАТА
        binding.quoteCancel.setOnSingleClickListener {
            onCancelReplyClick(fragment = this, binding, it)
        }

        // Кнопка ответа по долгому нажатию (replyLongTapButtonContainer)
        binding.replyLongTapButtonContainer.setOnSingleClickListener { view ->
            onQuoteCloseClick(binding, fragment = this, view)
        }

        // Кнопка отмены долгого нажатия
        binding.cancelLongTap.setOnSingleClickListener { view ->
            onReplyCancelClicked(binding, fragment = this, view)
        }
    }

    companion object {

        const val TAG = "ChatFragment"

        /**
         * These keys must match the request keys the sending screens use. A result under any other
         * key only dismisses the modal page.
         */
        const val REQUEST_KEY = "ChatFragment:modal_action_result"

        const val CAMERA_PREVIEW_REQUEST_KEY = "ChatFragment:camera_preview_result"

        const val COPY_REQUEST_KEY = "MessageContextMenu:copyRequestKey"
        const val REPLY_REQUEST_KEY = "MessageContextMenu:replyRequestKey"
        const val REACTION_REQUEST_KEY = "MessageContextMenu:reactionRequestKey"

        fun onMicroButtonClick(fragment: ChatFragment2, microButtonInfo: MicroButtonInfo) {
            val microApp = microButtonInfo.microApp
            // Nothing happens when the button has no micro app or the fragment has no context. The
            // theme string follows the current context's dark mode.
            if (microApp != null) {
                val context = fragment.context
                if (context != null) {
                    val viewModel = fragment.viewModel
                    val microAppName = microApp.name
                    val isDark = isDarkTheme(context)
                    val theme = if (isDark) "dark" else "light"
                    launchSafe(viewModel, OpenMicroAppTask(microAppName, theme, null, viewModel))
                }
            }
        }

        fun onFilesPicked(fragment: ChatFragment2, uris: List<Uri>) {
            // An empty pick sends nothing and reopens the attach sheet. Otherwise all files go in
            // a single task.
            if (uris.isNotEmpty()) {
                val viewModel = fragment.viewModel
                val attachments = uris.map { FileAttachment(it.toString()) }
                launchSafe(viewModel, SendAttachmentsTask(attachments, viewModel, null))
                return
            }
            fragment.showAttachSheet()
        }

        fun quoteMessage(fragment: ChatFragment2, originalQuoteId: String) {
            // The flag and the loading view are set before the quote load is launched.
            fragment.isNavigatingToQuote = true
            fragment.binding.loadingView.visibility = View.VISIBLE
            val viewModel = fragment.viewModel
            // Trim the quote navigation history back to an already visited quote, or append a new one
            val index = viewModel.quoteHistory.indexOf(originalQuoteId)
            if (index != -1) {
                val history = viewModel.quoteHistory
                history.subList(index + 1, history.size).clear()
                viewModel.currentQuoteIndex.value = index
            } else {
                viewModel.quoteHistory.add(originalQuoteId)
                viewModel.currentQuoteIndex.value = viewModel.quoteHistory.size - 1
            }
            launchSafe(viewModel, LoadQuoteTask(originalQuoteId, null, viewModel))
        }

        fun replyToMessage(fragment: ChatFragment2, id: String) {
            // An empty id is ignored. Otherwise the long-tap reply button is hidden before the
            // reply task starts.
            if (id.isNotEmpty()) {
                fragment.binding.replyLongTapButtonContainer.visibility = View.GONE
                val viewModel = fragment.viewModel
                launchSafe(viewModel, ReplyToMessageTask(id, null, viewModel))
            }
        }
    }

}
