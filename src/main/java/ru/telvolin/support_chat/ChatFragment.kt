/*
 * Runs the support chat screen: in onAttach it builds the message adapter and the view model, in
 * onCreate it registers fragment-result keys, activity-result launchers and a back callback, and
 * in onViewCreated it wires the view model's and the adapter's flows to renderers and handlers.
 * Most handlers live in the companion object and take the fragment as their first argument, so
 * they reach its binding, view model and private flags directly. Chat item events set flags such
 * as bannerVisible, alertBannerVisible, isQuoteEnabled and hasPendingScroll, which renderUiState,
 * handleBannerState and the message context menu later read. User choices come back as fragment
 * results from the context menu, the attach sheet and the camera preview, and onFragmentResult
 * turns each one into a view model task. The view model and the adapter must exist before any view
 * code runs, because every observer and helper reads them.
 */
package ru.telvolin.support_chat

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.Flow
import ru.telvolin.support_chat.presentation.AttachmentSelectionResult
import kotlinx.coroutines.flow.filterNotNull
import ru.telvolin.design.BackgroundState
import ru.telvolin.design.MTSModalPage
import ru.telvolin.design.MTSToast
import ru.telvolin.design.enum_.CellLeftContentType
import ru.telvolin.support_chat.publicapi.PermissionSet
import ru_telvolin.chat_domain.R
import androidx.core.app.NotificationManagerCompat
import kotlin.jvm.internal.Ref
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import ru.telvolin.design.SimpleMTSModalCard
import ru.telvolin.design.dismissMTSModalPage
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.telvolin.design.findMTSModalCard
import ru.telvolin.support_chat.publicapi.interfaces.ChatCustomizer
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import kotlinx.coroutines.flow.onStart
import ru.telvolin.design.ContextMenu
import ru.telvolin.design.model.TreeMenuItem
import ru.telvolin.support_chat.presentation.dto.OutgoingMicroAppOperation
import ru.telvolin.support_chat.presentation.dto.RequestToMicroAppDto
import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResult
import androidx.core.text.HtmlCompat
import ru.telvolin.design.ButtonTypeState
import ru.telvolin.design.MTSModalCard
import ru.telvolin.design.dismissMTSModalCard
import ru.telvolin.design.enums.BannerButtons
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.provider.Settings
import android.webkit.MimeTypeMap
import android.webkit.WebChromeClient
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.fragment.app.setFragmentResult
import com.google.android.material.snackbar.Snackbar
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.resume
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.telvolin.support_chat.publicapi.Event
import android.view.MotionEvent
import androidx.lifecycle.Lifecycle
import ru.telvolin.design.enums.BannerType
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.repeatOnLifecycle
import org.json.JSONObject
import ru.telvolin.support_chat.data.network.dto.MicroAppButtonInfoDto

/**
 * The chat screen, which is also the listener for every fragment-result key it registers in
 * onCreate; onFragmentResult sorts those results by key.
 */
class ChatFragment : BaseBindingFragment<ChatBinding>(),
    FragmentResultListener {

    /**
     * Set back to false by onLoadMoreResult after each load-more result, whether or not a quoted
     * message was found.
     */
    internal var busy: Boolean = false
    /**
     * Mirrors the latest ENABLE_QUOTE_REPLY chat item and is passed to the message context menu as
     * its quoteEnabled argument.
     */
    private var isQuoteEnabled: Boolean = false
    /**
     * Becomes true when a PERMISSION_NEEDED chat item arrives enabled; a disabled item leaves the
     * current value unchanged.
     */
    private var hasPendingPermission: Boolean = false
    /**
     * Mirrors the latest CHAT_READ_ONLY chat item, and the message context menu receives this
     * value under its reactionEnabled key.
     */
    private var hasPendingScroll: Boolean = false
    /**
     * The job of the online-status poller; the SPINNER_VISIBLE item starts a new poller only when
     * this job is null or no longer active.
     */
    private var loadJob: Job? = null
    /**
     * Sent to the message context menu under its interactionId key, and stays null unless
     * something assigns it.
     */
    private var interactionId: String? = null
    private val appConfig = AppConfig

    /**
     * The index into the view model's pendingIds that the scroll button jumps to; while it is
     * null, onPrevSearchResultClick returns without scrolling.
     */
    private var pendingCount: Int? = null
    /**
     * The URI the camera writes the photo to. It goes into the saved-state bundle so it survives
     * recreation while the camera app is open, and it is cleared again if no camera app can be
     * launched.
     */
    internal var cameraUri: Uri? = null

    override val errorHandler: ((Throwable) -> Unit) = ChatErrorHandler

    override val bindingInflater: ((View) -> ChatBinding)
        get() = appConfig

    /**
     * Created on first use with context!!, so it must not be read before the fragment is attached;
     * showAttachSheet reads its strings through its context.
     */
    private val contentBinding by lazy { ResourceProvider(context!!) }

    /**
     * The text watcher on the input field. setupClickListeners adds it and onDestroyView removes
     * it, and onInputFocusChanged calls its afterTextChanged directly.
     */
    private val callbackHolder = ChatUiListener(this)

    private val screenCallbacks = ChatScreenCallbacks(this)

    /**
     * Created in onAttach. Every flow observer and companion helper reads it, so none of them may
     * run before onAttach.
     */
    lateinit var viewModel: ChatViewModel

    override fun onAttach(context: Context) {
        // The adapter is built from five lazily resolved dependencies and the attach context. It
        // has to exist before onViewCreated, where the recycler view gets it and its flows are
        // collected.
        adapter = ChatMessageAdapter(
            chatDateTimeHelper = chatCustomizerLazy.value,
            chatImageLoader = bottomSheetLazy.value,
            customizer = customizerLazy.value,
            linkifyDelegate = fileProviderLazy.value,
            logger = chatLogger.value,
            context = context
        )

        // A ViewModelProvider scoped to this fragment returns the same ChatViewModel after a
        // configuration change, so the state set below survives recreation.
        viewModel = ViewModelProvider(this, draftLazy.value)[ChatViewModel::class.java]
        // Appeal arguments, when present, become the view model's appealExtras, and a non-null
        // chatId marks the chat as an appeal chat. Without arguments chatId is set to null and
        // isAppealChat is left as it was.
        chatInfoLazy.value?.let { viewModel.appealExtras.value = it }
        viewModel.chatId = chatInfoLazy.value?.chatId
        if (chatInfoLazy.value?.chatId != null) viewModel.isAppealChat = true
        // Starts InitChatAction in the view model's scope, passing the value of adapterLazy, which
        // comes from the HomeFlagArgument getter.
        ViewModelLauncher.launch(viewModel) { InitChatAction(viewModel, adapterLazy.value).run() }
        viewModel.apply {
            // A scenario is set only when alertTextLazy has a value; its id comes from argKeyLazy,
            // and a missing flag argument counts as isAppeal false.
            alertTextLazy.value?.let { text ->
                scenarioData = ScenarioData(
                    text = text,
                    id = argKeyLazy.value,
                    isAppeal = argFlagLazy.value ?: false
                )
                // Only an explicit true flag resets phaseState to ChatEventMarkers.NONE; false or
                // a missing flag leaves the phase as it was.
                if (argFlagLazy.value == true) phaseState.update { ChatEventMarkers.NONE }
            }
        }
        // Starts ChatAlertCollector in the view model's scope, which outlives this fragment's
        // view.
        ViewModelLauncher.launch(viewModel) { ChatAlertCollector(viewModel).collect() }
        // The base class's onAttach runs last, after the adapter and the view model are ready.
        super.onAttach(context)
    }


    /**
     * Mirrors the latest BANNER_FLAG chat item. renderUiState and the HideBannerEvent branch use
     * it to decide whether the input panel shows and whether the input can take focus.
     */
    private var alertBannerVisible: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each time state is saved, the provider puts the current cameraUri into the bundle under
        // KEY_PHOTO_URI.
        savedStateRegistry
            .registerSavedStateProvider(SAVED_STATE_KEY) {
                bundleOf(KEY_PHOTO_URI to cameraUri)
            }

        // Returns null on a fresh start, which leaves cameraUri null. A key can be consumed only
        // once, so later calls return null.
        val restoredState = savedStateRegistry.consumeRestoredStateForKey(SAVED_STATE_KEY)
        cameraUri = restoredState?.let {
            // API 33 added the typed getParcelable; older versions use the deprecated untyped call
            // with the same key.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable<Uri>(KEY_PHOTO_URI, Uri::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Uri>(KEY_PHOTO_URI)
            }
        }

        // The camera preview result is expected on the parent fragment manager, while the
        // context-menu and attach-sheet keys below are registered on the activity's manager.
        // Whoever sets a result must use the same manager, or the result never arrives here.
        parentFragmentManager.setFragmentResultListener(
            CameraPreviewResultKey,
            this,
            this
        )

        // These three keys match the COPY, REPLY and REACTION constants that onFragmentResult
        // compares against, so the literals and the constants must stay equal. If activity is
        // null, nothing is registered.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "MessageContextMenu:reactionRequestKey",
            this,
            this
        )

        activity?.supportFragmentManager?.setFragmentResultListener(
            "MessageContextMenu:replyRequestKey",
            this,
            this
        )

        activity?.supportFragmentManager?.setFragmentResultListener(
            "MessageContextMenu:copyRequestKey",
            this,
            this
        )

        // The attach sheet gets this same string as its result key in showAttachSheet, and its
        // choice reaches the REQUEST_KEY branch of onFragmentResult.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "ChatFragment:modal_action_result",
            this,
            this
        )

        // The notification permission request runs only on a first creation, not on recreation,
        // and only from API 33, where notifications need a runtime permission. Its result is
        // discarded through ignoreResult.
        if (savedInstanceState == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationPermission.launch(Unit)
        }

        // On back, the callback can check whether the micro app view is showing and can refresh
        // the chat by clearing the view model's state and reloading; the rest is up to
        // ChatBackAction.
        val backPressCallback = ChatBackPressCallback(
            isMicroAppVisible = {
                binding.microAppView.visibility == View.VISIBLE
            },
            refreshChat = {
                viewModel.clearState()
                ViewModelLauncher.launch(viewModel) { ReloadChatAction(viewModel).run() }
            },
            backAction = ChatBackAction(viewModel),
            fragment = this,
        )
        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is started. If the dispatcher helper returns null, no callback is added.
        CoroutineLauncher.backPressedDispatcher(this)?.addCallback(this, backPressCallback)
    }

    /**
     * Every registerForActivityResult call sits in a property initializer, so it runs while the
     * fragment is constructed, which is before onCreate, as the Activity Result API requires.
     */
    private val openCameraLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture(), CameraResultCallback(this))

    private val openDocumentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        DocumentResultCallback(this)
    )

    /**
     * Runs the notification permission contract. Its callback ignores the outcome, so granting or
     * denying changes nothing on this screen.
     */
    private val notificationPermission = PermissionHelper(this).let { helper ->
        val callback = ActivityResultCallback<PermissionResult> { ignoreResult(it) }
        PermissionLauncher(
            fragment = this,
            helper = helper,
            launcher = registerForActivityResult(
                PermissionContract(
                    helper = helper,
                    setType = PermissionSet.NOTIFICATIONS
                ),
                callback
            ),
            onResult = callback
        )
    }

    internal val permissionHelper: PermissionHelper by lazy { PermissionHelper(this) }

    /**
     * Runs the camera permission contract; every result goes to handlePermissionResult with this
     * fragment.
     */
    private val cameraPermission = (PermissionHelperProperty(this).get() as PermissionHelper).let { helper ->
        val callback = ActivityResultCallback<PermissionResult> { handlePermissionResult(this, it) }
        PermissionLauncher(
            fragment = this,
            helper = helper,
            launcher = registerForActivityResult(
                PermissionContract(
                    helper = helper,
                    setType = PermissionSet.CAMERA
                ),
                callback
            ),
            onResult = callback
        )
    }

    /**
     * Picks several photos or videos; every URI it returns is sent through onMediaPicked. It is
     * exposed as galleryLauncher, which the gallery event launches for images only.
     */
    private val mediaLauncher =
        registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) {
            onMediaPicked(it)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.chat_sdk_fragment, container, false)

    /**
     * The appeal arguments, or null for a plain chat. They choose the nav bar's title and
     * subtitle, and a RESOLVED status keeps the input panel hidden.
     */
    private val chatInfoLazy =
        lazy(AppealArgumentGetter(this))

    /**
     * Read through the HomeFlagArgument getter, like homeFlag further down, and passed to
     * InitChatAction in onAttach.
     */
    private val adapterLazy =
        lazy(HomeFlagArgument(this))
    /**
     * This value and the next two feed ScenarioData in onAttach: this one as its text, argKeyLazy
     * as its id and argFlagLazy as isAppeal.
     */
    private val alertTextLazy =
        lazy(EventNameArgumentGetter(this))
    private val argFlagLazy =
        lazy(ShowAlertArgumentGetter(this))
    private val argKeyLazy =
        lazy(EventTextArgumentGetter(this))

    /**
     * Built on the first copy. The toast's bottom margin is the input panel's height at that
     * moment and is not recomputed for later copies.
     */
    private val copySnackbarLazy = lazy {
        MTSToast.SuccessToastBuilder(binding.root)
            .duration(2000)
            .message(getString(R.string.chat_sdk_msg_copied_text))
            .marginBottom(bottomInset())
            .build()
    }

    companion object {
        /**
         * Used as the flags value when hiding the keyboard, and DEFAULT_INT - 1, which is -1,
         * serves as the "no requested index" value.
         */
        const val DEFAULT_INT = 0

        /**
         * The saved-state provider key. The camera URI is stored in that bundle under
         * KEY_PHOTO_URI.
         */
        private const val SAVED_STATE_KEY = "ChatFragment:saved_state"
        private const val KEY_PHOTO_URI = "ChatFragment:saved_state:photoUri"
        private const val CameraPreviewResultKey = "ChatFragment:camera_preview_result"

        /**
         * The callback of the notification permission launcher; the result is dropped.
         */
        fun ignoreResult(result: PermissionResult) {}

        const val TAG = "ChatFragment"

        /**
         * These request keys duplicate the string literals registered in onCreate.
         * onFragmentResult matches against these constants, so each pair must stay identical.
         */
        const val REQUEST_KEY = "ChatFragment:modal_action_result"

        const val CAMERA_PREVIEW_REQUEST_KEY = "ChatFragment:camera_preview_result"

        const val COPY_REQUEST_KEY = "MessageContextMenu:copyRequestKey"

        const val REPLY_REQUEST_KEY = "MessageContextMenu:replyRequestKey"

        const val REACTION_REQUEST_KEY = "MessageContextMenu:reactionRequestKey"

        /**
         * Jumps to a quoted message while keeping a back-trail in quoteHistory. For example, with
         * history [a, b, c], jumping to a cuts the list to [a] and sets the index to 0, while
         * jumping to a new id d gives [a, b, c, d] and index 3.
         */
        fun quoteMessage(fragment: ChatFragment, originalQuoteId: String) {
            // Shows the loading view, which onLoadMoreResult hides once a non-null quote arrives.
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
            // LoadQuoteTask loads the quote in the view model's scope; its result comes back
            // through loadMoreResultFlow to onLoadMoreResult.
            launchSafe(viewModel) { LoadQuoteTask(originalQuoteId, viewModel).run() }
        }

        /**
         * Scrolls to a loaded quoted message by matching getTitle() against its id.
         */
        fun onLoadMoreResult(fragment: ChatFragment, ue: QuotedMessage?) {
            // A null result leaves the loading view visible and the quote state untouched, but
            // busy is still reset below.
            if (ue != null) {
                // The list item is matched by getTitle() against the quote id; -1 means the
                // message is not in the current list, so no scroll is started.
                val pos = fragment.adapter.currentList.indexOfFirst { it.getTitle() == ue.id }

                if (pos >= 0) fragment.launch { ScrollToQuotedTask(fragment, pos).run() }

                fragment.binding.loadingView.visibility = View.GONE
                // Clears the quoted-message state once the result has been handled.
                fragment.viewModel.quotedMessageState.update { null }
            }

            fragment.busy = false
        }

        /**
         * Reached from the adapter's retryFlow. It hides the quote panel, pauses media at the
         * message's position (indexOfFirst gives -1 when the id is absent), shows the reply button
         * and stores the id as replyTargetId, which onQuoteCloseClick reads later.
         */
        fun scrollToMessage(fragment: ChatFragment, messageId: String) {
            fragment.hideQuotePanel()
            val index = fragment.adapter.currentList.indexOfFirst { it.getTitle() == messageId }

            fragment.binding.recyclerView.let { ChatMessageAdapter.pauseMediaAt(it, index) }

            fragment.binding.replyLongTapButtonContainer.setVisible(true)

            fragment.viewModel.replyTargetId.update { messageId }
        }

        /**
         * Sends the text of read messages to the open micro app page. Each one is serialized to
         * JSON and set as a MicroAppMessageAction on mutableInputActions, which handleInputAction
         * passes to handleState for evaluateJavascript.
         */
        fun forwardMessagesToMicroApp(fragment: ChatFragment, chatItemList: List<ChatListItem>) {
            for (message in chatItemList) {
                // Nothing is forwarded while the micro app view is hidden, and unread messages are
                // skipped.
                if (message.isRead() && fragment.binding.microAppView.visibility == View.VISIBLE) {
                    val content = if (message is IncomingTextMessageItem) {
                        // An IncomingTextMessageItem without text is skipped, and any other item type is never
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
                    // update sets the value of a state flow, so when one list holds several
                    // messages a collector may see only the last action, and an action equal to
                    // the current value is not emitted again.
                    viewModel.mutableInputActions.update { MicroAppMessageAction(json) }
                }
            }
        }

        /**
         * Turns a camera permission result into view model tasks: a denial is reported only the
         * first time, a permanent denial shows the rationale dialog every time, a grant reports a
         * first grant once and always runs FinishPermissionCheckTask, and a cancel does nothing.
         */
        fun handlePermissionResult(fragment: ChatFragment, result: PermissionResult) {
            val viewModel = fragment.viewModel
            when (result) {
                PermissionResult.DENIED -> {
                    if (fragment.permissionStateLazy.value.isDeniedFirstTime(PermissionSet.CAMERA)) {
                        ViewModelLauncher.launch(viewModel) { CameraDeniedTask(viewModel).run() }
                        // Clearing the first-time flag keeps later denials from starting
                        // CameraDeniedTask again.
                        fragment.permissionStateLazy.value.clearDeniedFirstTime(PermissionSet.CAMERA)
                    }
                }
                PermissionResult.PERMANENTLY_DENIED -> {
                    val title = fragment.getString(R.string.chat_sdk_rationale_title_need_camera_permission)
                    val message = fragment.getString(R.string.chat_sdk_rationale_need_camera_permission)
                    fragment.showRationaleDialog(title, message)
                    // Besides the dialog, CameraRationaleTask runs in the view model's scope.
                    ViewModelLauncher.launch(viewModel) { CameraRationaleTask(viewModel).run() }
                }

                PermissionResult.GRANTED -> {
                    if (fragment.permissionStateLazy.value.isGrantedFirstTime(PermissionSet.CAMERA)) {
                        ViewModelLauncher.launch(viewModel) { CameraGrantedTask(viewModel).run() }
                        fragment.permissionStateLazy.value.clearGrantedFirstTime(PermissionSet.CAMERA)
                    }
                    // Runs on every grant, not only the first one.
                    ViewModelLauncher.launch(viewModel) { FinishPermissionCheckTask(viewModel).run() }
                }

                PermissionResult.CANCELLED -> Unit
            }
        }

        /**
         * Sets the input panel's bottom padding from the window insets. onViewCreated passes the
         * dpToPx values of 8 as visibleInset and 12 as hiddenInset, so the padding is 12 dp only
         * while the navigation bar and the keyboard are both hidden, and 8 dp when either one is
         * shown.
         */
        fun applyBottomInsets(
            visibleInset: Int,
            hiddenInset: Int,
            fragment: ChatFragment,
            insets: WindowInsetsCompat
        ) {
            val navVisible = insets.isVisible(WindowInsetsCompat.Type.navigationBars())
            val imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
            // The hidden inset applies only while neither the navigation bar nor the keyboard is shown
            val bottomInset = if (!navVisible && !imeVisible) hiddenInset else visibleInset
            fragment.binding.inputPanel.updatePadding(bottom = bottomInset)
        }

        fun showReplyPanel(fragment: ChatFragment, ue: QuotedMessage?) {
            // Uses the quote's text, falling back to its file name; with a null quote both fields
            // end up null.
            fragment.binding.quoteText.text = ue?.text ?: ue?.originalFileName
            fragment.binding.quoteName.text = ue?.senderName

            // The panel opens for any quote, whose text above falls back to the file name; a null
            // quote just clears both fields.
            if (ue != null) {
                val quotePanel = fragment.binding.quotePanel
                quotePanel.visibility = View.VISIBLE
                // Starts the panel one height above its place. The slide back to 0 takes 600 ms
                // while the fade-in takes 400 ms, and both play together.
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
                    // The keyboard is requested only if the input field actually took focus.
                    if (requestFocus()) {
                        val imm =
                            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
                    }
                }

                // With the quote panel now visible, updateLayoutConstraints skips its first branch
                // and anchors the input either to the alert banner, if that is visible, or to the
                // quote panel.
                fragment.updateLayoutConstraints()
                // ShowQuotedMessageTask runs in the view model's scope with the same quote.
                ViewModelLauncher.launch(fragment.viewModel) { ShowQuotedMessageTask(ue, fragment.viewModel).run() }
            }
        }

        /**
         * Bound to the scroll button. While unreadCount is above 0 it decrements the count and
         * scrolls to the message at pendingIds[pendingCount]; once it reaches 0 it clears the
         * history and pendingIds, sets unreadCount to -1 and reloads.
         */
        fun onPrevSearchResultClick(fragment: ChatFragment, view: View) {
            with(fragment.viewModel) {
                if (unreadCount.value > 0) {
                    // The count drops before pendingCount is checked, so a null pendingCount still
                    // uses up one step. For example, a count of 2 becomes 1 and the method then
                    // returns without scrolling.
                    unreadCount.value--
                    val pos = fragment.pendingCount ?: return
                    val messageId = pendingIds[pos]
                    val idx = fragment.adapter.currentList.indexOfFirst { it.getTitle() == messageId }

                    // The scroll runs only if the message id is in the current list.
                    if (idx >= 0) fragment.launch { ScrollToSearchResultTask(fragment, idx).run() }
                } else {
                    ViewModelLauncher.launch(this) { ClearHistoryTask(fragment.viewModel).run() }
                    pendingIds.clear()
                    unreadCount.value = -1
                    ViewModelLauncher.launch(this) { ReloadStateTask(fragment.viewModel).run() }
                }
            }
        }

        /**
         * Bound to the generic error view's retry button. It starts NotificationsClickTask and
         * then reports whether notifications are disabled; without a context they count as
         * enabled.
         */
        fun onEnableNotificationsClick(fragment: ChatFragment, view: View) {
            with(fragment.viewModel) {
                ViewModelLauncher.launch(this) { NotificationsClickTask(fragment.viewModel).run() }
            }

            val context = fragment.context
            val disabled = if (context != null) {
                !NotificationManagerCompat.from(context).areNotificationsEnabled()
            } else {
                false
            }
            fragment.viewModel.updateNotifications(disabled, true)
        }

        /**
         * Replaces the field's text only when it differs, so the cursor stays put and
         * callbackHolder is not fired again for text the field already shows.
         */
        fun updateUserInput(fragment: ChatFragment, userInput: InputUiState) = with(fragment.binding) {
            if (userInput.input != input.text.toString()) {
                input.setText(userInput.input)
            }
        }

        /**
         * Emits the relogin request first and then calls the relogin handler, if one is set; with
         * no handler only the emission happens.
         */
        fun onReloginClick(fragment: ChatFragment, view: View) {
            with(fragment.viewModel) {
                reloginRequests.tryEmit(true)

                reloginHandler?.relogin()
            }
        }

        /**
         * Link taps from the adapter arrive here, and UrlTapHandler deals with the URL in the view
         * model's scope.
         */
        @JvmStatic
        fun openUrl(fragment: ChatFragment, url: String) {
            val viewModel = fragment.viewModel
            ViewModelLauncher.launch(viewModel) { UrlTapHandler(viewModel, url).handle() }
        }

        /**
         * Bound to the micro app error view's close button; it calls retry on the view model.
         */
        @JvmStatic
        fun onRetryClicked(fragment: ChatFragment, view: View) {
            fragment.viewModel.retry()
        }

        /**
         * The emitted value is ignored; the card's cancel button text is matched by
         * onRationaleButtonClick instead.
         */
        @JvmStatic
        fun onRationaleCancel(fragment: ChatFragment, card: SimpleMTSModalCard, value: String) {
            fragment.onRationaleButtonClick(card.cancelButton?.text)
        }

        /**
         * The counter shows only when the button is visible and the count is above 0. For example,
         * (3, true) shows "3", (3, false) hides the counter but keeps its text "3", and (0, true)
         * hides it and clears the text.
         */
        @JvmStatic
        fun updateScrollButton(fragment: ChatFragment, pair: Pair<Int, Boolean>) {
            val (unreadCount, isVisible) = pair
            fragment.binding.scrollButtonCounter.visibility = if (isVisible && unreadCount > 0) View.VISIBLE else View.GONE
            if (unreadCount > 0) {
                fragment.binding.scrollButtonCounter.text = unreadCount.toString()
            } else {
                fragment.binding.scrollButtonCounter.text = null
            }

        }

        /**
         * Runs ClearInputAction, empties the field and resets the adapter's inputStateFlow to "",
         * so observeStatusText does not write the old text back. The send button calls this right
         * after sending.
         */
        @JvmStatic
        fun onClearInputClicked(fragment: ChatFragment, view: View) {
            val viewModel = fragment.viewModel
            ViewModelLauncher.launch(viewModel) { ClearInputAction(viewModel).run() }
            fragment.binding.input.text.clear()
            fragment.adapter.inputStateFlow.value = ""
        }

        @JvmStatic
        fun onDismissModalClicked(fragment: ChatFragment, view: View) {
            fragment.dismissMTSModalCard()
        }

        /**
         * Bound to the resume-appeal button; the request is raised only when the appeal's status
         * is RESOLVED, and any other status does nothing.
         */
        @JvmStatic
        fun onResolvedClicked(fragment: ChatFragment, view: View) {
            val viewModel = fragment.viewModel
            if (viewModel.appealExtras.value?.status == AppealStatus.RESOLVED) {
                viewModel.resolvedActionRequested.value = true
            }
        }

        /**
         * A false value does nothing; true passes on a back press through the dispatcher, if one
         * exists.
         */
        @JvmStatic
        fun onBackPermissionChanged(fragment: ChatFragment, canBack: Boolean) {
            if (canBack) {
                fragment.requireCoroutineBackDispatcher()?.onBackPressed()
            }
        }

        /**
         * Bound to the micro app error view's retry button. Each call starts observeMicroApp again
         * and resets microAppState from the current micro app, using an empty URL when there is
         * none, and then resends the draft.
         */
        @JvmStatic
        fun onResendDraft(fragment: ChatFragment, view: View) {
            fragment.observeMicroApp()
            with(fragment.viewModel) {
                microAppState.value = MicroAppMessage(microApp.value?.url ?: "", microApp.value?.payload)
                ViewModelLauncher.launch(this) { ResendDraftAction(fragment.viewModel).run() }
            }
        }

        /**
         * Bound to the cancel-long-tap button; it hides the reply button and clears both the
         * quoted message and its id.
         */
        @JvmStatic
        fun onReplyCancelClicked(chatBinding: ChatBinding, fragment: ChatFragment, view: View) {
            chatBinding.replyLongTapButtonContainer.setVisibility(View.GONE)
            fragment.viewModel.quotedMessage.value = null
            fragment.viewModel.quotedMessageId.value = null
        }

        /**
         * Nothing happens when no SimpleMTSModalCard is currently shown.
         */
        @JvmStatic
        fun setPrimaryButtonTypeState(fragment: ChatFragment) {
            val modal = fragment.findMTSModalCard<SimpleMTSModalCard>()
            modal?.primaryButton?.typeState = ButtonTypeState.PRIMARY
        }

        // Routes one incoming ChatUiEvent to its handler: clipboard copy, keyboard hiding,
        // image and file opening, toasts, permission flows, chat item updates and the message menu.
        fun handleEvent(fragment: ChatFragment, event: ChatUiEvent) {
            when (event) {
                is CopyTextEvent -> {
                    // The clip gets the label "text". If the activity is gone the clipboard is
                    // null and nothing is copied, but the copied toast is still shown.
                    val text = event.text
                    val clipboard = fragment.activity?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                    val clip = ClipData.newPlainText("text", text)
                    clipboard?.setPrimaryClip(clip)
                    fragment.copySnackbarLazy.value.show()
                }

                is DefaultSettingsKey -> {
                    val activity = fragment.activity
                    // activity!! sits inside the try, so a detached fragment ends in the catch and
                    // is only logged.
                    try {
                        // Hide the soft keyboard for the currently focused view
                        val manager = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                        activity.currentFocus?.let { view ->
                            view.windowToken?.let { token ->
                                manager.hideSoftInputFromWindow(token, 0)
                            }
                        }
                    } catch (e: Exception) {
                        Log.e(SupportLogTag::class.java.toString(), e.message, e)
                    }
                }

                is ResumeStateOption -> {
                    // The attach sheet offers camera, gallery and file choices.
                    fragment.showAttachSheet()
                }

                is ShowImageEvent -> {
                    // The image's URL, file name and message id are published as a fragment result
                    // before the image screen is pushed. trySendBlocking blocks the calling thread
                    // if the router's channel is full.
                    fragment.setFragmentResult(
                        REQUEST_KEY_SHOW_IMAGE,
                        bundleOf(
                            KEY_IMAGE_URL to event.fileUrl,
                            KEY_IMAGE_FILENAME to event.fileName,
                            KEY_IMAGE_MESSAGE_ID to event.messageId
                        )
                    )

                    val navigator = fragment.attachLazy.value
                    val targetScreen = ScreenFactory.showImageScreen()
                    navigator.channel.trySendBlocking(
                        NavigationCommand(NavigationType.PUSH, targetScreen, null)
                    )
                }

                is MessageIdentity -> {
                    // Opens the retry/delete menu only if the item at that position is a client
                    // message with the same id.
                    fragment.showMessageMenu(event.position, event.messageId, event.flag)
                }

                is ShowToastEvent -> {
                    // The message is matched against the rationale and dialog button texts; any
                    // other text does nothing.
                    fragment.onRationaleButtonClick(event.message)
                }

                is OpenFileEvent -> {

                    val file = event.file
                    // The file's URL and MIME type are given to a view intent that grants read
                    // access to its URI.
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        setDataAndType(file.url.toUri(), file.mimeType)
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                    try {
                        fragment.startActivity(intent)
                    } catch (e: Exception) {
                        // Only a missing viewer app shows a toast; any other exception from
                        // startActivity is dropped silently.
                        if (e is ActivityNotFoundException) {
                            MTSToast.ErrorToastBuilder(fragment.binding.root)
                                .message(fragment.getString(R.string.chat_sdk_toast_no_available_app))
                                .marginBottom(fragment.bottomMargin())
                                .build()
                                .show()
                        }
                    }

                }

                is DefaultConfigProvider -> {
                    MTSToast.ErrorToastBuilder(fragment.binding.root)
                        .message(fragment.getString(R.string.chat_sdk_toast_download_document_error))
                        .marginBottom(fragment.bottomMargin())
                        .build()
                        .show()
                }

                is NoOpStateOption -> {
                    // Opens the system document picker for several local, openable files. The MIME
                    // filter comes from ChatFileExtensions.documentTypes, and extensions the
                    // MimeTypeMap does not know are dropped by mapNotNull.
                    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                    intent.type = "*/*"
                    intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    val mimiTypes = ChatFileExtensions.documentTypes
                        .mapNotNull { type ->
                            MimeTypeMap.getSingleton().getMimeTypeFromExtension(type.toString())
                        }
                        .toTypedArray()
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, mimiTypes)
                    try {
                        // The result goes to DocumentResultCallback; a failure to launch is only
                        // logged as a warning.
                        fragment.openDocumentLauncher.launch(intent)
                    } catch (e: Exception) {
                        fragment.chatLogger.value?.w(e)
                    }
                }

                is TakePhotoEvent -> {
                    // cameraUri is stored before the launch so that it is saved with the state and
                    // is there for the camera callback when the photo comes back.
                    fragment.cameraUri = event.uri
                    try {
                        fragment.openCameraLauncher.launch(event.uri)
                    } catch (e: ActivityNotFoundException) {
                        fragment.cameraUri = null
                        fragment.chatLogger.value?.w(e)
                    }
                }

                is ChatErrorEvent -> {
                    fragment.chatLogger.value?.e(event.cause)
                }

                StopStateOption.INSTANCE -> {
                    // Starts StartSessionAction in the view's lifecycle scope, so it is cancelled
                    // when the view is destroyed.
                    fragment.launch { StartSessionAction(fragment).run() }
                }

                CameraPermissionEvent -> {
                    // Closes the attach sheet before the permission flow starts.
                    fragment.dismissMTSModalPage()
                    with(fragment.permissionStateLazy.value) {
                        val permissionSet = PermissionSet.CAMERA
                        // The key is the format pattern with the permission set in place of %s.
                        // The stored flag defaults to true, so LoadSettingsAction is sent only on
                        // the first camera request, after which the flag is saved as false with
                        // apply.
                        val key = String.format(KEY_IS_CALLED_FIRST_TIME, permissionSet)
                        if (preferences.getBoolean(key, true)) {
                            fragment.viewModel.accept(LoadSettingsAction(fragment.viewModel))
                            with(fragment.permissionStateLazy.value) {
                                val permissionSet = PermissionSet.CAMERA
                                with(preferences.edit()) {
                                    val key =
                                        String.format(
                                            KEY_IS_CALLED_FIRST_TIME,
                                            permissionSet
                                        )
                                    putBoolean(key, false)
                                    apply()
                                }
                            }
                        }
                        // The camera permission launcher runs on every camera request, first or
                        // not.
                        fragment.cameraPermissionLauncher.launch(Unit)
                    }
                }

                DefaultSwitchCallback.INSTANCE -> {
                    // Although it is launched for images only, galleryLauncher is the
                    // multiple-media picker, so several images can come back and each is sent on
                    // its own.
                    fragment.galleryLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                }

                LoadHistoryEvent -> {
                    fragment.viewModel.accept(LoadHistoryAction(fragment.viewModel))
                }

                DefaultSwitchCallbackAlt.INSTANCE -> {
                    // Opens this app's system details page; NEW_TASK puts it in its own task.
                    // startActivity is not wrapped in a try here.
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    val uri = Uri.fromParts("package", fragment.requireContext().packageName, null)
                    intent.data = uri
                    fragment.startActivity(intent)
                }

                is ChatInfo -> {
                    // Builds a four-line info toast: SDK version, product id, app version and
                    // stand URL, each from its own string resource.
                    val appVersion = event.appVersion
                    val productId = event.productId
                    val standUrl = event.standUrl
                    val productIdText = fragment.getString(R.string.chat_sdk_toast_productID, productId)
                    val appVersionText = fragment.getString(R.string.chat_sdk_toast_app_version, appVersion)
                    val sdkText = fragment.getString(R.string.chat_sdk_toast_version, "3.27.0")
                    val standUrlText = fragment.getString(R.string.chat_sdk_toast_stand_url, standUrl)
                    val fullMessage =
                        sdkText + "\n" + productIdText + "\n" + appVersionText + "\n" + standUrlText

                    MTSToast.InfoToastBuilder(fragment.binding.root)
                        .message(fullMessage)
                        .marginBottom(fragment.bottomMargin())
                        .build()
                        .show()
                }

                is ChatItemsEvent -> {

                    // Items are applied in order, so a later item of the same type overrides an
                    // earlier one; types not listed are ignored.
                    for (item in event.items) {
                        val type = item.type
                        when (type) {
                            ChatItemFlag.ATTACH_OPTION -> {
                                fragment.binding.attachBtn.isVisible =
                                    item.enabled
                            }

                            ChatItemFlag.BANNER_FLAG -> {
                                // Both banner fields take the same value. bannerVisible is read by
                                // the DefaultSettingsKeyC branch, and alertBannerVisible by
                                // renderUiState and the HideBannerEvent handler.
                                fragment.bannerVisible = item.enabled
                                fragment.alertBannerVisible = item.enabled
                            }

                            ChatItemFlag.AVATAR_VISIBLE -> {
                                fragment.adapter.showOperatorAvatar =
                                    item.enabled
                            }

                            ChatItemFlag.SPINNER_VISIBLE -> {
                                // A disabled item does not cancel a poller that is already
                                // running.
                                if (item.enabled) {
                                    val isLoadJobActive = fragment.loadJob?.isActive ?: false
                                    if (!isLoadJobActive) {
                                        fragment.loadJob = fragment.launch { OnlineStatusPoller(fragment).pollOnlineStatus(true) }
                                    }
                                }
                            }

                            ChatItemFlag.PERMISSION_NEEDED -> {
                                if (item.enabled) {
                                    fragment.hasPendingPermission = true
                                }
                            }

                            ChatItemFlag.AGENT_PHOTO_VISIBLE -> {
                                if (item.enabled) {
                                    // Each enabled item starts both jobs again; they run in the
                                    // view's lifecycle scope.
                                    fragment.launch { ShowChatAction(fragment).run() }
                                    fragment.launch { ViewLifecycleCollector(fragment).collect() }
                                }
                            }

                            ChatItemFlag.SURVEY_ENABLE -> {
                                fragment.adapter.isSurveyEnabled =
                                    item.enabled
                            }

                            ChatItemFlag.CHAT_READ_ONLY -> {
                                fragment.adapter.isReadOnly =
                                    item.enabled
                                // The same read-only value reaches the message context menu as its
                                // reactionEnabled argument.
                                fragment.hasPendingScroll =
                                    item.enabled
                            }

                            ChatItemFlag.ENABLE_QUOTE_REPLY -> {
                                fragment.adapter.isCompact =
                                    item.enabled
                                // The same value sets the adapter's compact mode and the context
                                // menu's quoteEnabled argument.
                                fragment.isQuoteEnabled =
                                    item.enabled
                            }

                            else -> {}
                        }
                    }

                }

                is BooleanSettings -> {
                    // When enabled, updateNavBar restores the subtitle from the arguments; when
                    // disabled, the no-internet subtitle replaces it.
                    if (event.enabled) {
                        fragment.updateNavBar()
                    } else {
                        fragment.binding.navBar.subtitle = (
                            fragment.getString(R.string.chat_sdk_no_internet_navbar_subtitle)
                        )
                    }
                }

                is ConnectionStatusEvent -> {
                    // While disconnected, the subtitle reads "connecting" until a connected event
                    // or a render restores it.
                    if (event.connected) {
                        fragment.updateNavBar()
                    } else {
                        fragment.binding.navBar.subtitle = (
                            fragment.getString(R.string.chat_sdk_connecting_navbar_subtitle)
                        )
                    }
                }

                NotificationsCheckEvent -> {
                    // Without a context, notifications are treated as enabled, so permissionDenied
                    // is false.
                    val permissionDenied =
                        fragment.context?.let {
                            !NotificationManagerCompat.from(it).areNotificationsEnabled()
                        } ?: false

                    fragment.viewModel.accept(NotificationsCheckAction(viewModel = fragment.viewModel, permissionDenied = permissionDenied))
                }

                is OpenMicroAppEvent -> {
                    val url = event.url

                    with(fragment.binding.microAppLayout) {
                        // JavaScript is turned on, and the errorLazy object is exposed to the page
                        // as the "Android" interface. Messages go the other way through
                        // window.receiveMessageFromApp in handleState.
                        webView.settings.javaScriptEnabled = true
                        webView.webChromeClient = WebChromeClient()
                        webView.addJavascriptInterface(
                            fragment.errorLazy.value,
                            "Android"
                        )
                        webView.loadUrl(url)
                        webView.webViewClient =
                            MicroAppWebViewClient(fragment, webView)
                        closeMicroApp.isVisible = true
                    }

                    // Showing microAppView makes the back callback's isMicroAppVisible check true.
                    fragment.binding.microAppView.setVisible(true)

                    fragment.binding.microAppLayout.webView.context?.let { context ->
                        fragment.binding.root.setBackgroundColor(context.getColor(R.color.background_overlay))
                        fragment.activity?.window?.statusBarColor =
                            context.getColor(R.color.background_overlay)
                    }

                }

                DefaultSettingsKeyC.INSTANCE -> {
                    // Shows the message list and hides every other content view.
                    with(fragment.binding) {
                        recyclerView.setVisible(true)
                        shimmerView.setVisible(false)
                        idTokenError.setVisible(false)
                        noInternetView.setVisible(false)
                        genericErrorView.setVisible(false)
                        technicalWorksView.setVisible(false)
                        // The input panel shows only when bannerVisible is true, the alert banner
                        // is hidden and the appeal is not RESOLVED; the field is focusable by
                        // touch exactly while bannerVisible is true.
                        inputPanel.isVisible = fragment.bannerVisible &&
                                !alertBanner.isVisible &&
                                fragment.chatInfoLazy.value?.status != AppealStatus.RESOLVED
                        fragment.updateLayoutConstraints()
                        input.setFocusableInTouchMode(fragment.bannerVisible)
                    }
                }

                DefaultSettingsKeyB.INSTANCE -> {
                    fragment.hideQuotePanel()
                }

                is MessageMenuEvent -> {

                    val message = event.message
                    val chatSessionId = event.chatSessionId
                    // The menu's y offset is raised by the keyboard height: the IME bottom inset
                    // minus the status bar height. For example, an inset of 900 px with a 60 px
                    // status bar adds 840; no activity, no insets or a zero inset adds 0.
                    val keyboardHeight = fragment.activity?.let { activity ->
                        val insets =
                            activity.window?.decorView?.let { ViewCompat.getRootWindowInsets(it) }
                        val typeInsets = insets?.getInsets(WindowInsetsCompat.Type.ime())
                        val inset = if (insets != null && typeInsets != null) typeInsets.bottom else 0
                        if (inset != 0) inset - activity.getStatusBarHeight() else 0
                    } ?: 0
                    // Open message context menu
                    fragment.requireActivity().supportFragmentManager.beginTransaction().add(
                        MessageContextMenuFragment().withArguments(
                            "MessageContextMenu:messageId" to (message.messageId),
                            "MessageContextMenu:messageCurrentReaction" to (message.currentReaction),
                            "MessageContextMenu:yOffset" to message.yOffset + keyboardHeight,
                            "MessageContextMenu:reactionEnabled" to fragment.hasPendingScroll,
                            "MessageContextMenu:isReactionMenuApplicable" to message.reactionMenuApplicable,
                            "MessageContextMenu:quoteEnabled" to fragment.isQuoteEnabled,
                            "MessageContextMenu:MessageText" to message.messageText,
                            "MessageContextMenu:interactionId" to fragment.interactionId,
                            "MessageContextMenu:chatSessionId" to chatSessionId
                        ),
                        "MessageContextMenu"
                    ).commit()
                }

            }
        }

        @JvmStatic
        fun setUnreadCount(fragment: ChatFragment, count: Int) {
            // MessageScrollHelper reports the unread count here through its setUnread callback.
            fragment.viewModel.unreadCount.value = count
        }

        private const val REQUEST_KEY_SHOW_IMAGE = "chat_sdk_show_image_request"

        private const val KEY_IMAGE_URL = "chat_sdk_show_image_url"

        private const val KEY_IMAGE_FILENAME = "chat_sdk_show_image_filename"

        private const val KEY_IMAGE_MESSAGE_ID = "chat_sdk_show_image_message_id"

        /**
         * A String.format pattern; %s is replaced by the permission set to build one preference
         * key per set.
         */
        private const val KEY_IS_CALLED_FIRST_TIME = "SUPPORT_CHAT_APP_SETTINGS_PREF:%s_IS_CALLED_FIRST_TIME"


        /**
         * Applies alert-banner markers from the view model's bannerState; null markers are
         * filtered out before they get here.
         */
        private fun handleBannerState(fragment: ChatFragment, it: ChatEventMarker) {
            when (it) {
                HideBannerEvent -> {
                    with(fragment.binding) {
                        alertBanner.isVisible = false
                        // Hiding the banner brings the input panel back only when
                        // alertBannerVisible is true and the appeal is not RESOLVED; bannerVisible
                        // is not consulted here.
                        inputPanel.isVisible =
                            fragment.alertBannerVisible && fragment.chatInfoLazy.value?.status != AppealStatus.RESOLVED
                    }
                    fragment.updateLayoutConstraints()
                }
                is ConfirmDialogData -> {
                    fragment.showConfirmDialog(it)
                }
                is OneConfirmButton -> {
                    fragment.showActionDialog(it)
                }
                DefaultAlertEvent -> {
                    fragment.showDefaultAlert()
                }
                is ShowAlertBannerEvent -> {
                    with(fragment.binding) {
                        fragment.showAlertBanner(it.title, it.subtitle)
                        // An alert banner event shows the secondary banner type with no cancel
                        // action.
                        alertBanner.type = BannerType.SECONDARY
                        alertBanner.cancelClickListener = null
                    }
                }
            }
        }

        internal fun attachSubtitleListener(fragment: ChatFragment) {
            // Does nothing unless the view is at least STARTED.
            if (!fragment.viewLifecycleOwner.lifecycle.currentState
                    .isAtLeast(Lifecycle.State.STARTED)
            ) {
                return
            }
            // If the nav bar has a subtitle view, a new SubtitleLayoutListener is stored in
            // inputHelper and added to its layout observer, and onDestroyView removes it. Without
            // a subtitle view the typing indicator is hidden instead.
            val subtitleName = fragment.binding.navBar.findViewById<TextView>(R.id.subtitleView)
            if (subtitleName != null) {
                fragment.inputHelper = SubtitleLayoutListener(subtitleName, fragment)
                subtitleName.viewTreeObserver.addOnGlobalLayoutListener(fragment.inputHelper)
            } else fragment.binding.typingIndicator.setVisible(false)
        }

        /**
         * Each screen state shows exactly one of the content views and hides the others, and sets
         * the input panel and focus rules for that state.
         */
        private fun renderUiState(fragment: ChatFragment, uiState: ChatScreenState) {
            when (uiState) {
                is TechnicalWorksState -> {
                    with(fragment.binding) {
                        // Rebinds the first 20 adapter positions before the list is hidden.
                        fragment.adapter.notifyItemRangeChanged(0, 20)
                        shimmerView.setVisible(false)
                        noInternetView.setVisible(false)
                        recyclerView.setVisible(false)
                        idTokenError.setVisible(false)
                        genericErrorView.setVisible(false)
                        technicalWorksView.setVisible(true)
                        inputPanel.isVisible = false
                        input.isFocusableInTouchMode = false
                    }
                    // The technical-works state also asks the view model to reload the chat.
                    fragment.viewModel.runInteraction {
                        onReloadChat()
                    }
                }
                is ToggleState -> {
                    with(fragment.binding) {
                        fragment.adapter.notifyItemRangeChanged(0, 20)
                        val errorContent = fragment.binding.chatSdkIdTokenErrorView
                        // An enabled state shows the relogin title, description and button; a
                        // disabled one shows the hotline texts and hides the button.
                        errorContent.titleView.text = if (uiState.enabled) {
                            fragment.getString(R.string.chat_sdk_id_token_error_relogin_title)
                        } else {
                            fragment.getString(R.string.chat_sdk_id_token_error_hotline_title)
                        }
                        errorContent.descriptionView.text = if (uiState.enabled) {
                            fragment.getString(R.string.chat_sdk_id_token_error_relogin_description)
                        } else {
                            fragment.getString(R.string.chat_sdk_id_token_error_hotline_description)
                        }
                        errorContent.reloginButton.isVisible = uiState.enabled
                        idTokenError.setVisible(true)
                        shimmerView.setVisible(false)
                        recyclerView.setVisible(false)
                        noInternetView.setVisible(false)
                        genericErrorView.setVisible(false)
                        technicalWorksView.setVisible(false)
                        inputPanel.isVisible = false
                        input.isFocusableInTouchMode = false
                    }
                }
                is ConnectingState -> {
                    with(fragment.binding) {
                        shimmerView.setVisible(true)
                        recyclerView.setVisible(false)
                        idTokenError.setVisible(false)
                        noInternetView.setVisible(false)
                        genericErrorView.setVisible(false)
                        technicalWorksView.setVisible(false)
                        // updateNavBar runs before the connecting subtitle is set, so the title
                        // comes from the arguments while the subtitle stays "connecting".
                        fragment.updateNavBar()
                        // The input panel needs alertBannerVisible, a hidden alert banner and an
                        // appeal that is not RESOLVED; the same rule is used by the content,
                        // loading and history-error states.
                        inputPanel.isVisible =
                            fragment.alertBannerVisible && !alertBanner.isVisible && fragment
                                .chatInfoLazy.value?.status != AppealStatus.RESOLVED
                        fragment.updateLayoutConstraints()
                        input.isFocusableInTouchMode = fragment.alertBannerVisible
                        navBar.subtitle =
                            fragment.getString(R.string.chat_sdk_connecting_navbar_subtitle)
                    }
                }
                is ContentState -> {
                    with(fragment.binding) {
                        fragment.updateNavBar()
                        recyclerView.setVisible(true)
                        shimmerView.setVisible(false)
                        idTokenError.setVisible(false)
                        noInternetView.setVisible(false)
                        genericErrorView.setVisible(false)
                        technicalWorksView.setVisible(false)
                        inputPanel.isVisible =
                            fragment.alertBannerVisible && !alertBanner.isVisible && fragment
                                .chatInfoLazy.value?.status != AppealStatus.RESOLVED
                        fragment.updateLayoutConstraints()
                        input.isFocusableInTouchMode = fragment.alertBannerVisible
                    }
                }
                is LoadingState2 -> {
                    with(fragment.binding) {
                        recyclerView.setVisible(true)
                        shimmerView.setVisible(false)
                        idTokenError.setVisible(false)
                        noInternetView.setVisible(false)
                        genericErrorView.setVisible(false)
                        technicalWorksView.setVisible(false)
                        inputPanel.isVisible =
                            fragment.alertBannerVisible && !alertBanner.isVisible && fragment
                                .chatInfoLazy.value?.status != AppealStatus.RESOLVED
                        fragment.updateLayoutConstraints()
                        input.isFocusableInTouchMode = fragment.alertBannerVisible
                        // The loading subtitle is set after the layout update and replaces
                        // whatever subtitle was there.
                        navBar.subtitle = fragment.getString(R.string.chat_sdk_loading_navbar_subtitle)
                    }
                }
                is HistoryErrorState -> {
                    with(fragment.binding) {
                        navBar.subtitle = fragment.getString(R.string.chat_sdk_history_error_navbar_subtitle)
                        shimmerView.setVisible(false)
                        recyclerView.setVisible(true)
                        idTokenError.setVisible(false)
                        noInternetView.setVisible(false)
                        genericErrorView.setVisible(false)
                        technicalWorksView.setVisible(false)
                        inputPanel.isVisible =
                            fragment.alertBannerVisible && !alertBanner.isVisible && fragment
                                .chatInfoLazy.value?.status != AppealStatus.RESOLVED
                        fragment.updateLayoutConstraints()
                        input.isFocusableInTouchMode = fragment.alertBannerVisible
                        navBar.subtitle
                        // updateNavBar runs inside the view-scope coroutine and the history error
                        // subtitle is set again after it, so the title follows the arguments while
                        // the subtitle keeps the error text.
                        launchInViewScope(fragment) {
                            fragment.updateNavBar()
                            navBar.subtitle = fragment.getString(R.string.chat_sdk_history_error_navbar_subtitle)
                        }
                    }
                }
            }
        }

        // The emitted value carries no data.
        private fun consumeUnit(it: Unit) {
        }

        private fun handleUserEvent(fragment: ChatFragment, it: SupportChatListener) {
            // Forwards the user event to the view model's onSendEvent.
            fragment.viewModel.runInteraction {
                onSendEvent(it)
            }
        }

        // Replaces the current marker with the empty one.
        private fun resetStateOnVisible(fragment: ChatFragment, visible: Boolean) {
            // Called with the view model's resetVisible values; false leaves the marker as it is.
            if (visible) {
                fragment.viewModel.chatMarkerFlow.update {
                    EmptyUiState
                }
            }
        }

        private fun onInputFocusChanged(fragment: ChatFragment, view: View, hasFocus: Boolean) {
            // Only gaining focus replays the current text; losing focus does nothing.
            if (hasFocus) {
                with(fragment.binding) {
                    // эмуляция ввода текста
                    fragment.callbackHolder.afterTextChanged(input.text)
                }
            }
        }

        private fun onInputTouch(fragment: ChatFragment, view: View, event: MotionEvent): Boolean {
            // Only the finger lift counts as a tap on the input. Returning false lets the field
            // handle the touch itself, for focus and cursor placement.
            if (event.action == MotionEvent.ACTION_UP) {
                fragment.viewModel.runInteraction {
                    onInputTap()
                }
            }
            return false
        }

        private fun handleInputAction(fragment: ChatFragment, it: ChatMarker) {
            // Only a MicroAppMessageAction leads to any action in handleState.
            fragment.handleState(it)
        }

        /**
         * Bound to the quote panel's cancel button. hideQuotePanel clears the quoted message and
         * its id, and emptying the adapter's inputStateFlow clears the field through
         * observeStatusText.
         */
        private fun onCancelReplyClick(
            fragment: ChatFragment,
            binding: ChatBinding,
            view: View
        ) {
            fragment.hideQuotePanel()
            binding.replyLongTapButtonContainer.isVisible = false
            fragment.adapter.inputStateFlow.update {
                ""
            }
        }

        /**
         * Bound to the reply button. It hides the quote panel and the button, then reports the
         * close for the message that scrollToMessage stored as replyTargetId; with no stored id
         * nothing is sent.
         */
        private fun onQuoteCloseClick(binding: ChatBinding, fragment: ChatFragment, view: View) {
            binding.quotePanel.isVisible = false
            binding.replyLongTapButtonContainer.isVisible = false
            val viewModel = fragment.viewModel
            viewModel.replyTargetId.value?.let { messageId ->
                viewModel.runInteraction {
                    onReplyQuoteClose(messageId)
                }
            }
        }

        /**
         * Jobs started here end when the view is destroyed.
         */
        private fun launchInViewScope(fragment: ChatFragment, block: suspend CoroutineScope.() -> Unit): Job =
            fragment.viewLifecycleOwner.lifecycleScope.launch(block = block)

        private fun dispatchBackPress(fragment: ChatFragment) {
            // Called from the nav bar's back icon; nothing happens when there is no dispatcher.
            fragment.requireCoroutineBackDispatcher()?.onBackPressed()
        }

        // The attach button opens the attach sheet.
        private fun onScrollToBottomClicked(fragment: ChatFragment, view: View) {
            fragment.showAttachSheet()
        }

        // The micro app's close button: the micro app view goes away and the chat shows again.
        private fun onRetryClick(fragment: ChatFragment, view: View) {
            fragment.binding.microAppView.setVisible(false)
            fragment.binding.root.background = null
        }

        // The adapter's copy of the draft follows the view model's.
        private fun storePendingText(fragment: ChatFragment, text: String) {
            fragment.adapter.inputStateFlow.value = text
        }

        // A requested index below zero means none.
        private fun setRequestedIndex(fragment: ChatFragment, index: Int) {
            // onDestroyView resets the requested index to -1, which this skips.
            if (index >= 0) fragment.binding.recyclerView.scrollToPosition(index)
        }

        // A bot button's text is sent as the user's message.
        private fun onButtonClick(fragment: ChatFragment, text: String) {
            fragment.viewModel.runInteraction { sendMessage(text, null) }
        }

        private fun onPermissionResult(fragment: ChatFragment, result: PermissionResult) {
            // Results from the view model's permissionResult flow take the same path as the camera
            // launcher's results.
            handlePermissionResult(fragment, result)
        }

        // A tap on an undelivered message opens its retry/delete menu.
        private fun onItemEvent(fragment: ChatFragment, event: ChatFlowEvent) {
            fragment.showMessageMenu(event)
        }

        // A tap on an image (ShowImageEvent) or a file (OpenFileEvent) of the list.
        private fun onEvent(fragment: ChatFragment, event: ChatUiEvent) {
            handleEvent(fragment, event)
        }

        // The retry/delete menu of an undelivered message.
        private fun onItemMenuAction(fragment: ChatFragment, fl: ChatFlowEvent, itemId: String) {
            if (itemId == "retry") {
                // The retry item resends the message by the tapped item's id.
                fragment.viewModel.runInteraction { retrySender.retryMessage(RetryRequest(fl.item.id)) }
            }
        }
    }

    private fun updatePendingCount(count: Int) {
        pendingCount = count
    }

    private fun setScrollButtonVisible(visible: Boolean) {
        // Fed by the view model's scrollButtonVisible flow.
        binding.scrollButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    // Sends a push navigation command to the chat router.
    private fun pushTargetScreen() {
        val router = attachLazy.value
        val screen = ScreenFactory.appealsScreen(null, false)
        router.channel.trySendBlocking(NavigationCommand(NavigationType.PUSH, screen, null))
    }

    /**
     * Bound to the no-internet view's retry button; it clears and reloads the same way as the back
     * callback's refreshChat.
     */
    private fun onRefreshClick(view: View) {
        viewModel.clearState()
        ViewModelLauncher.launch(viewModel) { ReloadChatAction(viewModel).run() }
    }

    private fun showAttachSheet() {
        // The input loses focus before the sheet opens.
        binding.input.clearFocus()

        // The three actions are listed in order: camera, gallery and file, each with its icon.
        val actions = listOf(
            ChatModalActionItem(
                title = contentBinding.context.getString(R.string.chat_sdk_attach_from_camera),
                leftCellContentData = LeftCellContent(
                    contentType = CellLeftContentType.ICON,
                    data = R.drawable.chat_sdk_ic_chat_attachment_photo
                ),
                null,
                null
            ),
            ChatModalActionItem(
                title = contentBinding.context.getString(R.string.chat_sdk_attach_from_gallery),
                leftCellContentData = LeftCellContent(
                    contentType = CellLeftContentType.ICON,
                    data = R.drawable.chat_sdk_ic_chat_attachment_gallery
                ),
                null,
                null
            ),
            ChatModalActionItem(
                title = contentBinding.context.getString(R.string.chat_sdk_attach_file),
                leftCellContentData = LeftCellContent(
                    contentType = CellLeftContentType.ICON,
                    data = R.drawable.chat_sdk_ic_chat_attachment_files
                ),
                null,
                null
            )
        )

        // Without an activity no sheet is shown. The sheet fragment receives the actions under
        // "buttons" and, as its result key, the modal action key that onCreate registered, so the
        // choice comes back to onFragmentResult.
        activity?.supportFragmentManager?.let { manager ->
            val arguments = Bundle()
            val fragment = AttachMenuFragment()
            arguments.putParcelableArrayList("buttons", ArrayList(actions))
            arguments.putString("ChatModalActionFragment:result_key", "ChatFragment:modal_action_result")
            fragment.arguments = arguments
            MTSModalPage.Builder()
                .fragment(fragment)
                .title(getString(R.string.chat_sdk_attach_action_sheet_title))
                .showCloseIcon(true)
                .backgroundState(BackgroundState.DIM)
                .build()
                .show(manager, MTSModalPage.TAG)
        }
    }


    /**
     * Each of these lazies resolves a dependency from its provider on first read. onAttach reads
     * five of them to build the adapter, and draftLazy supplies the view model factory.
     */
    private val chatCustomizerLazy =
        lazy(MessageRepositoryType.INSTANCE)
    private val bottomSheetLazy =
        lazy(ChatStateTypeProvider.INSTANCE)
    internal val attachLazy =
        lazy(HistoryRepositoryTypeProvider.INSTANCE)
    private val draftLazy =
        lazy(ViewModelFactoryTypeProvider.INSTANCE)
    private val attachmentLazy =
        lazy(ReceiverHolderTypeProvider.INSTANCE)
    private val chatDependencyLazy =
        lazy(ChatDependencyTypeProvider.INSTANCE)


    private val customizerLazy =
        lazy(ChatCustomizerTypeProvider.INSTANCE)
    private val fileProviderLazy =
        lazy(FileProviderTypeProvider.INSTANCE)
    val chatLogger =
        lazy(ChatLoggerTypeProvider.INSTANCE)
    private val nicknameLazy =
        lazy(UserNicknameTypeProvider.INSTANCE)
    /**
     * Holds the permission first-time flags and the preferences read by handlePermissionResult and
     * the camera permission event.
     */
    private val permissionStateLazy =
        lazy(PermissionStateTypeProvider.INSTANCE)
    /**
     * The object exposed to the micro app page as its "Android" JavaScript interface.
     */
    private val errorLazy =
        lazy(ErrorStateTypeProvider.INSTANCE)

    /**
     * Created in onAttach, before any view code runs.
     */
    lateinit var adapter: ChatMessageAdapter

    internal fun updateNavBar() {
        // Without appeal arguments it shows the generic chat title and the user's nickname, or an
        // empty subtitle. With arguments it shows the appeal's title, or a title formatted with
        // its number, and the status's title resource, or an empty subtitle.
        binding.navBar.apply {
            if (chatInfoLazy.value == null) {
                title = getString(R.string.chat_sdk_chat)
                subtitle = nicknameLazy.value?.name ?: ""
            } else {
                title = (
                    chatInfoLazy.value?.title ?: getString(
                        R.string.chat_sdk_appeal_number_navbar_title,
                        chatInfoLazy.value?.number
                    )
                )
                subtitle = chatInfoLazy.value?.status?.titleRes?.let { getString(it) } ?: ""
            }

        }
    }

    private fun observeMessages() {
        // Long taps from the adapter become MessageMenuEvents through onMenuLongTap.
        CoroutineLauncher.observe(
            fragment = this,
            flow = adapter.messageActionFlow.asSharedFlow()
        ) { event ->
            onMenuLongTap(event)
        }
    }

    /**
     * The subtitle layout listener currently attached, if any; onDestroyView removes it and sets
     * this back to null.
     */
    private var inputHelper: SubtitleLayoutListener? = null

    fun observeScrollButton() {
        // Both the button's visibility and its unread counter follow view model flows.
        CoroutineLauncher.observe(this, viewModel.scrollButtonVisible) {
            setScrollButtonVisible(it)
        }
        CoroutineLauncher.observe(this, viewModel.scrollButtonState) {
            updateScrollButton(this, it)
        }
    }

    private fun observeQuoteState() {
        // Items emitted on the adapter's surveyFlow go to the view model's onItemClickEvent.
        CoroutineLauncher.observe(
            fragment = this,
            flow = adapter.surveyFlow.asSharedFlow(),
        ) { event ->
            onClickEvent(event)
        }
    }

    private fun observeStatusText() {
        // Keeps the input field in step with the adapter's inputStateFlow; updateStatusText writes
        // only when the text differs.
        CoroutineLauncher.observe(
            fragment = this,
            flow = adapter.inputStateFlow.asStateFlow(),
        ) { text ->
            updateStatusText(text)
        }
    }


    private fun observeMicroApp() {
        // Each call starts another collector of microAppButtonInfo, which sets the micro app
        // header's name.
        CoroutineLauncher.observe(this, viewModel.microAppButtonInfo) {
            showMicroAppButton(it)
        }
        SupportLogTag.attach(activity)
    }


    // Anchors the bottom of the input field to the top of the first visible panel below it.
    private fun updateLayoutConstraints() {
        val constraintSet = ConstraintSet()


        // The branches are checked in order: the input panel shown without the quote panel, then
        // the alert banner, then the quote panel. Only the first match is applied, and if none
        // matches the constraints stay as they are. Cloning the container first means only the
        // input's bottom constraint changes.
        when {
            binding.inputPanel.visibility == View.VISIBLE && binding.quotePanel.visibility != View.VISIBLE -> {
                constraintSet.apply {
                    clone(binding.mainContentContainer)
                    connect(
                        binding.input.id,
                        ConstraintSet.BOTTOM,
                        binding.inputPanel.id,
                        ConstraintSet.TOP
                    )
                    applyTo(binding.mainContentContainer)
                }
            }

            binding.alertBanner.visibility == View.VISIBLE -> {
                constraintSet.apply {
                    clone(binding.mainContentContainer)
                    connect(
                        binding.input.id,
                        ConstraintSet.BOTTOM,
                        binding.alertBanner.id,
                        ConstraintSet.TOP
                    )
                    applyTo(binding.mainContentContainer)
                }
            }

            binding.quotePanel.visibility == View.VISIBLE -> {
                constraintSet.apply {
                    clone(binding.mainContentContainer)
                    connect(
                        binding.input.id,
                        ConstraintSet.BOTTOM,
                        binding.quotePanel.id,
                        ConstraintSet.TOP
                    )
                    applyTo(binding.mainContentContainer)
                }
            }
        }
    }

    override fun onDestroyView() {
        // The watcher is removed before the view goes away, so no text callbacks reach a destroyed
        // view.
        binding.input.removeTextChangedListener(callbackHolder)
        try {
            val activity = activity
            // activity!! is inside the try, so a missing activity is logged instead of crashing.
            val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val view = activity.currentFocus
            if (view != null) {
                val token = view.getWindowToken()
                if (token != null) imm.hideSoftInputFromWindow(token, DEFAULT_INT)
            }
        } catch (e: Exception) {
            Log.e(SupportLogTag::class.java.toString(), e.message, e)
        }

        try {
            attachmentLazy.value?.let { holder ->
                val context = requireContext()
                // The receiver is unregistered from the application context; any failure, such as
                // it not being registered, is only logged as a warning.
                context.applicationContext.unregisterReceiver(holder.receiver)
            }
        } catch (e: Exception) {
            chatLogger.value?.w(e)
        }

        // Removes the subtitle layout listener that attachSubtitleListener added and drops the
        // reference.
        inputHelper?.let {
            binding.navBar.findViewById<TextView>(R.id.subtitleView)
                ?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
        }
        inputHelper = null


        // Clears the search results and sets the requested index to -1, which setRequestedIndex
        // ignores.
        viewModel.pendingIds.clear()
        viewModel.requestedIndexFlow.value = DEFAULT_INT - 1

        super.onDestroyView()
    }

    // ===================== FRAGMENT RESULTS =====================

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // The modal page is dismissed for every result key before the key is handled.
        dismissMTSModalPage()
        when (requestKey) {
            COPY_REQUEST_KEY -> {
                launchSafe(viewModel) {
                    CopyMessageTask(result.getString("MessageContextMenu:MessageText"), viewModel).run()
                }
            }
            REQUEST_KEY -> {
                // The first attach choice found wins, and the method returns right after starting
                // its task.
                if (result.getString("ChatModalActionFragment:open_camera") != null) {
                    launchSafe(viewModel) { OpenCameraTask(viewModel).run() }
                    return
                }
                if (result.getString("ChatModalActionFragment:open_gallery") != null) {
                    launchSafe(viewModel) { OpenGalleryTask(viewModel).run() }
                    return
                }
                if (result.getString("ChatModalActionFragment:open_files") != null) {
                    launchSafe(viewModel) { OpenFilesTask(viewModel).run() }
                    return
                }
            }
            CAMERA_PREVIEW_REQUEST_KEY -> {
                // Reads the camera preview selection with the typed getParcelable on API 33 and
                // up.
                val selection = if (Build.VERSION.SDK_INT >= 33) {
                    result.getParcelable(
                        "CameraPreviewFragment:selection_result",
                        AttachmentSelectionResult::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    result.getParcelable<AttachmentSelectionResult>("CameraPreviewFragment:selection_result")
                }
                if (selection != null) {
                    chatLogger.value?.d(
                        null,
                        "Attachment result from CameraPreview is gotten " + selection.uris,
                        TAG
                    )
                    val viewModel = viewModel
                    val text = selection.text
                    // Any caption text is sent first as a message, then each selected URI goes as
                    // its own attachment task.
                    if (text != null) {
                        ViewModelLauncher.launch(viewModel) { viewModel.sendMessage(text, null) }
                    }
                    for (uri in selection.uris) {
                        launchSafe(viewModel) { SendAttachmentTask(uri.toString(), viewModel).run() }
                    }
                }
                // A closed preview reopens the attach sheet; this check runs whether or not a
                // selection came back.
                if (result.getBoolean("CameraPreviewFragment:preview_closed")) {
                    showAttachSheet()
                    return
                }
            }
            REPLY_REQUEST_KEY -> {
                val messageId = result.getString("MessageContextMenu:messageId")
                if (messageId != null) {
                    // The reply task runs only with a message id, but the quote panel is shown
                    // either way.
                    launchSafe(viewModel) { ReplyToMessageTask(messageId, viewModel).run() }
                }
                binding.quotePanel.visibility = View.VISIBLE
                return
            }
            REACTION_REQUEST_KEY -> {
                val viewModel = viewModel
                val reactionKey = result.getString("MessageContextMenu:reactionKey")
                val messageId = result.getString("MessageContextMenu:messageId")
                // The reaction key and message id are passed as read, even if either is null.
                launchSafe(viewModel) { SendReactionTask(messageId, reactionKey, viewModel).run() }
                return
            }
            else -> {}
        }
    }

    // ===================== LIFECYCLE =====================

    override fun onStart() {
        super.onStart()
        // Marks the chat as visible before the notification state is reported.
        viewModel.isVisibleFlow.update { true }

        val context = context
        val notificationManager = context?.let(NotificationManagerCompat::from)
        // Notifications count as disabled only when a manager exists and reports them off; without
        // a context the value is false. The home flag goes along with it.
        viewModel.updateNotificationState(
            notificationManager?.areNotificationsEnabled() == false,
            homeFlag.value
        )
    }

    override fun onStop() {
        // Marks the chat as hidden before the base class stops.
        viewModel.isVisibleFlow.update { false }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // === INSETS ===
        val topInset = resources.dpToPx(8)
        // These two values become the visible and hidden bottom insets in applyBottomInsets.
        val bottomInset = resources.dpToPx(12)

        // Each insets pass recomputes the input panel's bottom padding.
        LifecycleBinder(view, viewLifecycleOwner) { insets ->
            applyBottomInsets(topInset, bottomInset, this, insets)
        }

        // === CUSTOMIZER ===
        customizerLazy.value?.chatBackground?.let {
            // A customizer's background and back icon replace the layout's defaults only when they
            // are set.
            binding.mainContent.background = it
        }

        customizerLazy.value?.backIcon?.let {
            binding.navBar.backIcon = it
        }

        // The order matters: observeState puts the adapter on the recycler view before the click
        // listeners and the adapter-flow observers below are set up.
        observeViewModel()
        setupBackButton()
        val chatEventFlow = viewModel.chatEventFlow
        val sideEffects = viewModel.sideEffects
        observeState(chatEventFlow, sideEffects)
        setupClickListeners()

        // === ATTACHMENT ===
        try {
            // Attaching the receiver holder can fail; that is only logged, and onDestroyView
            // unregisters it again.
            attachmentLazy.value?.attach(requireContext())
        } catch (e: Exception) {
            chatLogger.value?.w(e)
        }

        observeItemEvents()

        // === FLOWS ===
        this.launchOnLifecycle { DialogEventsHandler(this@ChatFragment).run() }
        this.launchOnLifecycle { ModalEventsHandler(this@ChatFragment).run() }

        observeMessages()
        observeReactions()
        observeButtonClicks()
        observeLinkClicks()
        observeQuoteState()
        observeScrollButton()
        observeReplyPanel()
        observeStatusText()
        observeImagePreviews()

        observeDraftText()
        observeScrollRequests()
        observeCopyRequests()
        observeLoadMoreResults()
        observeRequestedIndex()

        // Only on recreation is an existing modal card looked up and its button LiveData
        // reconnected to this view.
        savedInstanceState?.let {
            observeModalCard()
        }
    }

    // ===================== FLOW OBSERVERS =====================

    fun observeImagePreviews() {
        // Image taps from the adapter go through handleEvent.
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
        // The adapter's retryFlow carries message ids, which scrollToMessage handles.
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
        // The adapter's copyFlow carries quote ids, which quoteMessage jumps to.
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
            onReactionClick(event)
        }
    }

    // ===================== MODAL =====================

    fun observeModalCard() {
        // With no card shown, nothing is observed. The observers use the view lifecycle owner, so
        // they stop with the view.
        val card = findMTSModalCard<SimpleMTSModalCard>() ?: return

        card.primaryButtonLiveData?.observe(viewLifecycleOwner) { key ->
            onPrimaryButtonClick(card, key)
        }

        card.secondaryButtonLiveData?.observe(viewLifecycleOwner) { key ->
            onSecondaryButtonClick(card, key)
        }

        card.cancelButtonLiveData?.observe(viewLifecycleOwner) { key ->
            onRationaleCancel(fragment = this, card, key)
        }
    }

    // ===================== UI SETUP =====================

    fun setupClickListeners() {
        val binding = binding
        // setOnSingleClickListener is used for the send button, while the attach button below is
        // debounced by 700 ms.
        binding.sendBtn.setOnSingleClickListener {
            // The typed text is sent, then the input is cleared.
            val text = binding.input.text.toString()
            viewModel.runInteraction { sendMessage(text, null) }
            onClearInputClicked(fragment = this, it)
        }
        binding.attachBtn.setDebouncedClickListener(700L) { onScrollToBottomClicked(fragment = this, it) }
        // The resume-appeal button is enabled here, and onResolvedClicked acts only for a RESOLVED
        // appeal.
        binding.resumeAppeal.apply {
            isEnabled = true
            setOnSingleClickListener { onResolvedClicked(fragment = this@ChatFragment, it) }
        }

        binding.input.apply {
            addTextChangedListener(callbackHolder)
            onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                onInputFocusChanged(fragment = this@ChatFragment, v, hasFocus)
            }
            setOnTouchListener { v, event ->
                onInputTouch(fragment = this@ChatFragment, v, event)
            }
        }

        binding.scrollButton.setOnSingleClickListener { onPrevSearchResultClick(fragment = this, it) }

        // Счётчик быстрых нажатий на navbarStub
        val hiddenTriggerWindowMillis = 500.toDuration(DurationUnit.MILLISECONDS)

        // The tap count and the first tap's time are kept in Ref holders handed to the listener,
        // so it can update them across taps within the 500 ms window.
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
        binding.chatSdkIdTokenErrorView.reloginButton.setOnSingleClickListener {
            // The relogin button emits a relogin request and calls the handler.
            onReloginClick(fragment = this, it)
        }
        binding.genericError.retryButton.setOnSingleClickListener {
            onEnableNotificationsClick(fragment = this, it)
        }
        binding.genericError.retryButton.apply {
            // Sets the retry button's margins through ViewUtils.
            ViewUtils.setMargins(this, null, 24, 7)
        }
        binding.noInternet.retryButton.setOnSingleClickListener {
            onRefreshClick(it)
        }
        binding.microAppLayout.closeMicroApp.setOnSingleClickListener {
            onRetryClick(fragment = this, it)
        }
        binding.microAppLayout.microAppError.retryButton.setOnSingleClickListener {
            // The micro app error's retry button reopens the micro app with its last URL and
            // payload.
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

    /** Collects the flow while the view is at least STARTED. */
    private fun <T> observe(flow: Flow<T>, onCollect: (T) -> Unit): Job = CoroutineLauncher.observe(this, flow, onCollect)

    /**
     * Behaves the same as observe; both delegate to CoroutineLauncher.observe.
     */
    private fun <T> collect(flow: Flow<T>, onCollect: (T) -> Unit): Job = CoroutineLauncher.observe(this, flow, onCollect)

    fun observeViewModel() {
        with(viewModel) {
            // The send button follows sendButtonState; the status text, busy state, file errors,
            // UI events, input text and screen states each get their own collector.
            this@ChatFragment.observe(sendButtonState) { updateSendButton(it) }

            this@ChatFragment.observe(statusTextState, StatusTextObserver(this@ChatFragment))
            this@ChatFragment.observe(busyState, BusyObserver(this@ChatFragment))
            this@ChatFragment.observe(fileErrors) { showFileError(it) }
            this@ChatFragment.observe(events) { handleEvent(this@ChatFragment, it) }
            // UserInputStart runs when collection starts, before the first input state arrives.
            this@ChatFragment.observe(userInput.onStart(UserInputStart(this@ChatFragment))) { updateUserInput(this@ChatFragment, it) }
            this@ChatFragment.observe(uiState) { renderUiState(this@ChatFragment, it) }
            this@ChatFragment.observe(
                flow = modalFlow,
                onCollect = ::consumeUnit
            )
            this@ChatFragment.observe(backPermission) { onBackPermissionChanged(this@ChatFragment, it) }
            this@ChatFragment.observe(permissionResult) { onPermissionResult(this@ChatFragment, it) }
            // Null markers are filtered out, so handleBannerState sees only real banner events.
            this@ChatFragment.observe(bannerState.filterNotNull()) { handleBannerState(this@ChatFragment, it) }

            // Every new message list is checked for read messages to forward to the micro app.
            this@ChatFragment.observe(messageList) { forwardMessagesToMicroApp(this@ChatFragment, it) }

            this@ChatFragment.observe(inputActions) { handleInputAction(this@ChatFragment, it) }
            this@ChatFragment.observe(userEvents) { handleUserEvent(this@ChatFragment, it) }
            this@ChatFragment.observe(resetVisible) { resetStateOnVisible(this@ChatFragment, it) }
        }
    }

    fun setupBackButton() = with(binding) {
        // The nav bar's back icon sends a back press through the dispatcher.
        navBar.setOnBackIconClickListener {
            dispatchBackPress(this@ChatFragment)
        }
    }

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
                // Both buttons pass the dialog title on, and the title decides whether the
                // camera-specific confirm or dismiss also runs.
                onPermissionRationaleConfirm(title, it)
            }
            .cancelButtonClickListener {
                onPermissionRationaleDismiss(title, it)
            }
            .build()
        modal.show(this.getParentFragmentManager(), MTSModalCard.TAG)
    }

    fun showFileError(fileNames: List<String?>) {
        // Drops the list's brackets: [a.png, b.exe] becomes "a.png, b.exe", a null entry shows as
        // "null", and an empty list gives "".
        val fileNamesString = fileNames.toString().substring(1, fileNames.toString().lastIndex)
        // More than one file selects the plural title and message; zero or one file selects the
        // singular ones.
        val title = if (fileNames.size > 1) getString(R.string.chat_sdk_title_multiple_files_error) else  getString(R.string.chat_sdk_title_file_error)
        val supportedExtensions = ChatFileExtensions.supportedExtensions.joinToString()
        val message = if (fileNames.size > 1) getString(R.string.chat_sdk_message_multiple_files_extension_error, fileNamesString, supportedExtensions) else  getString(R.string.chat_sdk_message_file_extension_error, fileNamesString, supportedExtensions)

        showInfoDialog(
            title,
            message
        )
    }

    fun hideQuotePanel() {
        // Besides hiding the panel, it clears the quoted message and its id in the view model.
        with(binding.quotePanel) {
            visibility = View.GONE
            viewModel.quotedMessage.value = null
            viewModel.quotedMessageId.value = null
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
        if (customizerLazy.value?.isStatePrimaryForModalCardPrimaryButton ?: false) {
            // Set 50 ms later on the main thread, so the card shown just before can be found; if
            // no card is found by then, nothing changes.
            Handler(Looper.getMainLooper()).postDelayed({
                setPrimaryButtonTypeState(this)
            }, 50)
        }
    }

    fun onSecondaryButtonClick(card: SimpleMTSModalCard, tag: String) {
        // Handled by the button's text, the same way as the primary button.
        onCardButtonClick(card.secondaryButton?.text)
    }

    fun onReactionClick(reactionInfo: ReactionInfo) {
        viewModel.onReactionClick(reactionInfo.messageId, reactionInfo.reaction)
    }

    fun onClickEvent(clickEvent: ChatClickEvent) {
        viewModel.onItemClickEvent(clickEvent)
    }

    fun onPermissionRationaleConfirm(title: String, view: View) {
        dismissMTSModalCard()
        // The title is compared with the camera rationale title; only a match adds the
        // camera-specific confirm, while the general confirm always runs.
        if (title == getString(R.string.chat_sdk_rationale_title_need_camera_permission)) {
            viewModel.onCameraRationaleConfirmed()
        }
        viewModel.onRationaleConfirmed()
    }

    fun onPermissionRationaleDismiss(title: String, view: View) {
        // Only the camera rationale reports its dismissal to the view model before the card
        // closes.
        if (title == getString(R.string.chat_sdk_rationale_title_need_camera_permission)) {
            viewModel.onCameraRationaleDismissed()
        }
        dismissMTSModalCard()
    }

    fun observeState(internalChatFlow: StateFlow<ChatFlow>, chatBottomSheetState: SharedFlow<ChatScreenEffect>) {
        with(binding.recyclerView) {
            // The header decoration is built from the adapter and the recycler view, and the same
            // decoration goes to MessageScrollHelper.
            setHasFixedSize(true)
            adapter = this@ChatFragment.adapter
            setOnTouchListener(callbacks)

            val headerDecoration = HeaderDecoration(
                context = this@ChatFragment.context,
                adapter = this@ChatFragment.adapter,
                recycler = binding.recyclerView,
                bottomMarginResId = R.dimen.chat_sdk_header_bottom_margin,
                topMarginResId = R.dimen.chat_sdk_header_top_margin
            )
            addItemDecoration(headerDecoration)
            val scrollHelper = MessageScrollHelper(
                (binding.recyclerView.layoutManager) as LinearLayoutManager,
                decoration = headerDecoration,
                scrollToDown = ::onAttachmentClick,
                setPosition = ::setScrollPosition,
                setUnread = { setUnreadCount(this@ChatFragment, it) }
            )
            // Swipe-to-reply is attached only if the reply drawable can be loaded.
            ContextCompat.getDrawable(requireContext(), R.drawable.chat_sdk_ic_quote_context_menu)?.let { replyDrawable ->
                val swipeCallback = ReplySwipeCallback(
                    replyDrawable,
                    this@ChatFragment.adapter.context,
                    this@ChatFragment.adapter::onReplySwiped
                )

                ItemTouchHelper(swipeCallback).attachToRecyclerView(binding.recyclerView)
            }

            launchRepeatOnLifecycle {
                // Each time the view starts, collection restarts; every chat state is submitted to
                // the adapter and then the scroll helper reacts to the changed items.
                internalChatFlow.collect { chatFlow ->
                    this@ChatFragment.adapter.submit(chatFlow)
                    scrollHelper.onItemsChanged()
                }
            }
            launchRepeatOnLifecycle {
                // Each side effect is handed over together with the chat flow's current value.
                chatBottomSheetState.collect { chatState ->
                    onChatStateChanged(chatState, internalChatFlow.value)
                }
            }
        }
        with(binding.recyclerView.itemAnimator) {
            if (this is SimpleItemAnimator) {
                // With change animations off, a rebound item is updated in place without a
                // crossfade; moves take 150 ms.
                this.supportsChangeAnimations = false
                moveDuration = 150
            }
        }
    }

    fun setScrollPosition(position: Int) {
        // MessageScrollHelper reports the scroll position here.
        viewModel.scrollPosition.update { position }
    }

    fun updateSendButton(buttonState: SendButtonState) {
        when (buttonState) {
            SendButtonState.HIDDEN -> binding.sendBtn.isVisible = false
            SendButtonState.VISIBLE -> binding.sendBtn.isVisible = true
        }
    }

    private val attach by lazy { ComponentPhotoAttach(requireContext(), this.lifecycleScope, this) }

    internal fun onRationaleButtonClick(buttonText: String?) {
        // Buttons are recognised by their visible text, so these strings must match what the cards
        // show. Go-to-settings emits the image click and closes the card; not-now and agree only
        // close it; any other text does nothing.
        when (buttonText) {
            getString(R.string.chat_sdk_rationale_go_to_settings_button) -> {
                viewModel.emitImageClick()
                dismissMTSModalCard()
            }
            getString(R.string.chat_sdk_rationale_not_now_button) -> {
                dismissMTSModalCard()
            }
            getString(R.string.chat_sdk_dialog_agree) -> {
                dismissMTSModalCard()
            }
        }
    }

    private fun onPrimaryButtonClick(modalCard: SimpleMTSModalCard, buttonText: String) {
        // The emitted key is ignored; the card's current primary button text is used instead.
        onRationaleButtonClick(buttonText = modalCard.primaryButton?.text)
    }

    /**
     * Read through the same getter as adapterLazy; onStart passes its value along with the
     * notification state.
     */
    val homeFlag: Lazy<Boolean> = lazy(HomeFlagArgument(this))

    fun showMessageMenu(fl: ChatFlowEvent) {
        // The menu opens only if the row at that position has a view holder; MessageMenuShownTask
        // runs in either case.
        val messageView = binding.recyclerView.findViewHolderForAdapterPosition(fl.position)?.itemView
        messageView?.let { view ->
            val menuItems = TreeMenuItem().setChilds(listOf(
                TreeMenuItem(
                    title = getString(ru_telvolin.chat_domain.R.string.chat_sdk_action_retry),
                    icon = ru_telvolin.chat_domain.R.drawable.chat_sdk_ic_retry,
                    itemId = "retry"
                ),
                TreeMenuItem(
                    title = getString(ru_telvolin.chat_domain.R.string.chat_sdk_action_delete),
                    icon = ru_telvolin.chat_domain.R.drawable.chat_sdk_ic_delete,
                    isNegative = true,
                    itemId = "delete"
                )
            ))

            ContextMenu.Builder(view)
                .setItem(menuItems)
                .setOnMenuItemClickListener { onItemMenuAction(this, fl, it) }
                .build()
                .show()
        }
        ViewModelLauncher.launch(viewModel) { MessageMenuShownTask(viewModel).run() }
    }

    /**
     * Set to true by quoteMessage when a quote jump starts; internal, so other code in the module
     * can read it.
     */
    internal var isNavigatingToQuote = false

    /** Picked photos and files are sent, each as its own message. */
    internal fun onMediaPicked(uris: List<Uri>) {
        for (uri in uris) launchSafe(viewModel) { SendAttachmentTask(uri.toString(), viewModel).run() }
    }

    /** The copy toast sits above the input panel. */
    private fun bottomInset(): Int = binding.inputPanel.height

    /** Toasts sit above the input panel while it shows. */
    private fun bottomMargin(): Int = if (binding.inputPanel.isVisible) binding.inputPanel.height else 0

    /**
     * May return null, in which case the callers do nothing.
     */
    private fun requireCoroutineBackDispatcher() = CoroutineLauncher.backPressedDispatcher(this)

    /** Runs a job of the screen while its view exists. */
    internal fun launch(block: suspend CoroutineScope.() -> Unit): Job =
        viewLifecycleOwner.lifecycleScope.launch(block = block)

    /**
     * Behaves the same as launch: the job runs in the view's lifecycle scope and is cancelled with
     * the view. Both need a view, because viewLifecycleOwner throws when there is none.
     */
    private fun launchOnLifecycle(block: suspend CoroutineScope.() -> Unit): Job =
        viewLifecycleOwner.lifecycleScope.launch(block = block)

    /** Runs [block] each time the view is started; it is cancelled when the view stops. */
    private fun launchRepeatOnLifecycle(block: suspend CoroutineScope.() -> Unit): Job =
        viewLifecycleOwner.lifecycleScope.launch { viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, block) }

    /** The alert banner with its texts takes the input panel's place. */
    private fun showAlertBanner(title: String, subtitle: String) {
        with(binding) {
            alertBanner.title = title
            alertBanner.text = subtitle
            alertBanner.isVisible = true
            // The banner takes the panel's place, and updateLayoutConstraints then anchors the
            // input to the banner.
            inputPanel.isVisible = false
        }
        updateLayoutConstraints()
    }

    /** The alert with confirm and decline buttons; either button hides it. */
    private fun showConfirmDialog(data: ConfirmDialogData) {
        showAlertBanner(data.title, data.subTitle)
        with(binding.alertBanner) {
            buttons = BannerButtons.YES_NO
            positiveButtonText = data.confirmText
            negativeButtonText = data.declineText
            // Both buttons set alertState to HideBannerEvent.
            mainActionClickListener = { viewModel.alertState.value = HideBannerEvent }
            cancelClickListener = { viewModel.alertState.value = HideBannerEvent }
        }
    }

    /** The alert with one confirm button, which hides it. */
    private fun showActionDialog(data: OneConfirmButton) {
        showAlertBanner(data.alertTitle, data.alertSubtitle)
        with(binding.alertBanner) {
            buttons = BannerButtons.ACTION_ONLY
            positiveButtonText = data.confirmButtonTitle.orEmpty()
            mainActionClickListener = { viewModel.alertState.value = HideBannerEvent }
        }
    }

    /** The alert banner as the layout gives it. */
    private fun showDefaultAlert() {
        binding.alertBanner.isVisible = true
        binding.inputPanel.isVisible = false
        updateLayoutConstraints()
    }

    /** A chat message for the micro app goes to its page; EmptyUiState leaves nothing to do. */
    private fun handleState(marker: ChatMarker) {
        if (marker is MicroAppMessageAction) {
            // JSONObject.quote escapes the JSON into a JavaScript string literal, so the page's
            // receiveMessageFromApp gets it as one string argument.
            binding.microAppLayout.webView.evaluateJavascript("window.receiveMessageFromApp(${JSONObject.quote(marker.json)})", null)
        }
    }

    /** The adapter's input text (a reply or a cleared quote) shows in the input field. */
    private fun updateStatusText(text: String) {
        // Writes only when the text differs, so the cursor stays put and callbackHolder is not
        // fired for unchanged text.
        if (text != binding.input.text.toString()) binding.input.setText(text)
    }

    /** The micro app's header names the micro app that the bot offers. */
    private fun showMicroAppButton(info: MicroAppButtonInfoDto) {
        binding.microAppLayout.microAppHeader.text = info.name
    }

    /** A long tap on a message opens its context menu (reactions, reply, copy). */
    private fun onMenuLongTap(event: ChatEvent) {
        // The current chatSessionId is attached to the event, and handleEvent opens the context
        // menu.
        handleEvent(this, MessageMenuEvent(event, viewModel.chatSessionId))
    }

    /** The card's second button is handled by its text, as the primary one is. */
    private fun onCardButtonClick(text: String?) {
        onRationaleButtonClick(text)
    }

    /** A side effect beside the list; no kind of ChatScreenEffect is defined yet, so none changes the screen. */
    private fun onChatStateChanged(effect: ChatScreenEffect, chatFlow: ChatFlow) {
    }

    /** Scrolls the list to its newest message. */
    private fun onAttachmentClick() {
        // Scrolls to the last adapter position.
        binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
    }

    /** The message at [position] (an undelivered one of the client) gets its retry/delete menu. */
    private fun showMessageMenu(position: Int, messageId: String, flag: Boolean) {
        // Nothing opens when the position is out of range, the item is not a ClientTextMessage, or
        // its id differs from the event's.
        val item = adapter.currentList.getOrNull(position) as? ClientTextMessage ?: return
        if (item.id == messageId) showMessageMenu(ChatFlowEvent(item, position))
    }

    /**
     * The recycler view's touch listener, set in observeState.
     */
    val callbacks = ChatFragmentCallbacks(this)

    /**
     * Mirrors the latest BANNER_FLAG item; the DefaultSettingsKeyC branch uses it for input
     * visibility and focus.
     */
    var bannerVisible = true

    /**
     * Gives the companion's event handler access to the private camera permission launcher.
     */
    val cameraPermissionLauncher: PermissionLauncher get() = cameraPermission

    /**
     * Gives the companion's event handler access to the private media picker.
     */
    val galleryLauncher: ActivityResultLauncher<PickVisualMediaRequest> get() = mediaLauncher
}
