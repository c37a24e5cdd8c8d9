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
import ru.telvolin.design.BackgroundState
import ru.telvolin.design.MTSModalPage
import ru.telvolin.design.MTSToast
import ru.telvolin.design.enum_.CellLeftContentType
import ru.telvolin.support_chat.publicapi.PermissionSet
import ru_telvolin.chat_domain.R

class ChatFragment2: BaseBindingFragment<ChatBinding>(),
    FragmentResultListener {

    private var busy: Boolean = false
    private var isQuoteEnabled: Boolean = false
    private var hasPendingPermission: Boolean = false
    private var hasPendingScroll: Boolean = false
    private var loadJob: Job? = null
    private var interactionId: String? = null
    private val appConfig: (Throwable) -> Unit = ChatErrorHandler

    private var pendingCount: Int? = null
    private var cameraUri: Uri? = null

    override val errorHandler: ((Throwable) -> Unit)
        get() = appConfig

    private val contentBinding by lazy { ResourceProvider(context!!) }

    private val callbackHolder = ChatUiListener(this)

    private val screenCallbacks = ChatScreenCallbacks(this)

    private lateinit var viewModel: ChatViewModel2

    /**
     * The adapter and view model are built here, before super.onAttach, so both exist by onCreate,
     * where the back-press callback captures viewModel. The argument lazies are first read here,
     * so fragment arguments must already be set.
     */
    override fun onAttach(context: Context) {
        adapter = ChatMessageAdapter(
            dateFormatter = chatCustomizerLazy.value,
            timeFormatter = bottomSheetLazy.value,
            config = customizerLazy.value,
            interaction = fileProviderLazy.value,
            logger = chatLogger.value,
            contextThemeWrapper = context
        )

        // The view model is scoped to this fragment and outlives configuration changes. onAttach
        // runs again on recreation, so the assignments and launches below repeat against the same
        // instance.
        viewModel = ViewModelProvider(this, draftLazy.value)[ChatViewModel2::class.java]
        chatInfoLazy.value?.let { viewModel.appealExtras.value = it }
        viewModel.chatIdState.chatId = chatInfoLazy.value?.chatId
        // This only ever sets the flag to true. A chat without a chatId leaves whatever value the
        // view model already holds.
        if (chatInfoLazy.value?.chatId != null) viewModel.isAppealChat = true
        ViewModelLauncher.launch(viewModel, InitChatAction(null, viewModel, adapterLazy.value))
        viewModel.apply {
            alertTextLazy.value?.let { text ->
                scenarioData = ScenarioData(
                    text = text,
                    id = argKeyLazy.value,
                    isAppeal = argFlagLazy.value ?: false
                )
                // The phase is reset only when alert text is present and the flag is exactly true.
                // A null flag counts as false, as in isAppeal above.
                if (argFlagLazy.value == true) phaseState.update { ChatEventMarkers.NONE }
            }
        }
        ViewModelLauncher.launch(viewModel, ChatAlertCollector(viewModel, null))
        super.onAttach(context)
    }


    private var alertBannerVisible: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The provider reads cameraUri when state is saved, so the latest value is stored, not the
        // one present at registration.
        savedStateRegistry
            .registerSavedStateProvider(SAVED_STATE_KEY) {
                bundleOf(KEY_PHOTO_URI to cameraUri)
            }

        // This is null on a fresh start, so cameraUri stays null. Consuming removes the entry, so
        // a second call for the same key also returns null.
        val restoredState = savedStateRegistry.consumeRestoredStateForKey(SAVED_STATE_KEY)
        cameraUri = restoredState?.let {
            // The typed getParcelable overload exists from API 33. Older levels need the
            // deprecated untyped call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable<Uri>(KEY_PHOTO_URI, Uri::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Uri>(KEY_PHOTO_URI)
            }
        }

        // A result reaches this listener only when it is set on the same manager. Camera preview
        // uses the parent manager, while the context-menu and modal keys below use the activity's
        // manager.
        parentFragmentManager.setFragmentResultListener(
            CameraPreviewResultKey,
            this,
            this
        )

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

        // This key must equal the result key passed to AttachMenuFragment in showAttachSheet, or
        // attach choices never arrive here.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "ChatFragment:modal_action_result",
            this,
            this
        )

        // The notification runtime permission exists from API 33. Skipping restored instances asks
        // once per fresh creation, not after every rotation.
        if (savedInstanceState == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationPermission.launch(Unit)
        }

        val backPressCallback = BackPressCallback(
            isMicroAppVisible = {
                binding.microAppView.visibility == View.VISIBLE
            },
            refreshChat = {
                viewModel.clearState()
                ViewModelLauncher.launch(viewModel, ReloadChatAction(viewModel, null))
            },
            backAction = ChatBackAction(viewModel),
            fragment = this,
        )
        // Tied to this lifecycle, the callback is removed when the fragment is destroyed.
        CoroutineLauncher.backPressedDispatcher(this)?.addCallback(this, backPressCallback)
    }

    /**
     * registerForActivityResult must run before the fragment reaches CREATED, which is why these
     * launchers are property initializers.
     */
    private val openCameraLauncher =
        registerForActivityResult(TakePictureContract(), CameraResultCallback(this))

    private val openDocumentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        DocumentResultCallback(this)
    )

    private val notificationPermission = NotificationPermissionHelper(this).let { helper ->
        val callback = ActivityResultCallback<PermissionResult> { ignoreResult(it) }
        // The same no-op callback serves as the activity result and onResult, so notification
        // grants and denials trigger nothing.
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

    private val cameraPermission = PermissionHelperProperty(this).let { helper ->
        val callback = ActivityResultCallback<PermissionResult> { handlePermissionResult(it) }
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

    private val mediaLauncher =
        registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) {
            onMediaPicked(it)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.chat_sdk_fragment, container, false)

    private val chatInfoLazy =
        lazy(AppealArgumentGetter(this))

    private val adapterLazy =
        lazy(HomeFlagArgument(this))
    private val alertTextLazy =
        lazy(EventNameArgumentGetter(this))
    private val argFlagLazy =
        lazy(ShowAlertArgumentGetter(this))
    private val argKeyLazy =
        lazy(EventTextArgumentGetter(this))

    /**
     * First access needs the view binding, so it must happen after the view exists. The toast,
     * including its bottom margin, is built once and then reused.
     */
    private val copySnackbarLazy = lazy {
        MTSToast.SuccessToastBuilder(binding.root)
            .duration(2000)
            .message(getString(R.string.chat_sdk_msg_copied_text))
            .marginBottom(bottomInset())
            .build()
    }

    companion object {
        const val DEFAULT_INT = 0

        private const val SAVED_STATE_KEY = "ChatFragment:saved_state"
        private const val KEY_PHOTO_URI = "ChatFragment:saved_state:photoUri"
        private const val CameraPreviewResultKey = "ChatFragment:camera_preview_result"

        fun ignoreResult(result: PermissionResult) {}
    }

    private fun updatePendingCount(count: Int) {
        pendingCount = count
    }

    private fun setScrollButtonVisible(visible: Boolean) {
        binding.scrollButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    // Sends a push navigation command to the chat router.
    private fun pushTargetScreen() {
        val router = attachLazy.value
        val screen = ScreenFactory.create(null, false)
        // trySendBlocking blocks the calling thread until the channel accepts the command or
        // closes. Its result is not checked.
        router.commands.trySendBlocking(NavigationCommand(NavigationAction.PUSH, screen, null))
    }

    private fun onRefreshClick(view: View) {
        viewModel.clearState()
        // Same sequence as the back-press refresh: state is cleared before the reload starts.
        ViewModelLauncher.launch(viewModel, ReloadChatAction(viewModel, null))
    }

    private fun showAttachSheet() {
        binding.inputEditText.clearFocus()

        val actions = listOf(
            ChatModalActionItem(
                text = contentBinding.context.getString(R.string.chat_sdk_attach_from_camera),
                left = LeftCellContent(
                    contentType = CellLeftContentType.ICON,
                    data = R.drawable.chat_sdk_ic_chat_attachment_photo
                ),
                null,
                null
            ),
            ChatModalActionItem(
                text = contentBinding.context.getString(R.string.chat_sdk_attach_from_gallery),
                left = LeftCellContent(
                    contentType = CellLeftContentType.ICON,
                    data = R.drawable.chat_sdk_ic_chat_attachment_gallery
                ),
                null,
                null
            ),
            ChatModalActionItem(
                text = contentBinding.context.getString(R.string.chat_sdk_attach_file),
                left = LeftCellContent(
                    contentType = CellLeftContentType.ICON,
                    data = R.drawable.chat_sdk_ic_chat_attachment_files
                ),
                null,
                null
            )
        )

        // With no activity, no sheet is shown and the call does nothing.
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


    private val chatCustomizerLazy =
        lazy(MessageRepositoryType)
    private val bottomSheetLazy =
        lazy(ChatStateTypeProvider)
    private val attachLazy =
        lazy(HistoryRepositoryTypeProvider)
    private val draftLazy =
        lazy(ViewModelFactoryTypeProvider)
    private val attachmentLazy =
        lazy(ReceiverHolderTypeProvider)
    private val chatDependencyLazy =
        lazy(ChatDependencyTypeProvider)


    private val customizerLazy =
        lazy(ChatCustomizerTypeProvider)
    private val fileProviderLazy =
        lazy(FileProviderTypeProvider)
    private val chatLogger =
        lazy(ChatLoggerTypeProvider)
    private val nicknameLazy =
        lazy(UserNicknameTypeProvider)
    private val permissionStateLazy =
        lazy(PermissionStateTypeProvider)
    private val errorLazy =
        lazy(ErrorStateTypeProvider)

    lateinit var adapter: ChatMessageAdapter

    private fun updateNavBar() {
        binding.navBar.apply {
            if (chatInfoLazy.value == null) {
                setTitle(getString(R.string.chat_sdk_chat))
                // With no nickname the subtitle is an empty string rather than stale text.
                setSubtitle(nicknameLazy.value?.name ?: "")
            } else {
                // A custom title wins. Otherwise the number is formatted into the appeal title
                // resource.
                setTitle(
                    chatInfoLazy.value?.title ?: getString(
                        R.string.chat_sdk_appeal_number_navbar_title,
                        chatInfoLazy.value?.number
                    )
                )
                setSubtitle(chatInfoLazy.value?.status?.textRes?.let { getString(it) }.toString())
            }

        }
    }

    private fun observeMessages() {
        CoroutineLauncher.observe(
            parentFragment = this,
            flow = adapter.messageActionFlow.asSharedFlow()
        ) { event ->
            onMenuLongTap(event)
        }
    }

    private var inputHelper: SubtitleLayoutListener? = null

    fun observeViewModel() {
        CoroutineLauncher.observe(this, viewModel.scrollButtonVisible) {
            setScrollButtonVisible(it)
        }
        CoroutineLauncher.observe(this, viewModel.scrollButtonState) {
            updateScrollButton(it)
        }
    }

    private fun observeQuoteState() {
        CoroutineLauncher.observe(
            parentFragment = this,
            flow = adapter.surveyFlow.asSharedFlow(),
        ) { event ->
            onClickEvent(event)
        }
    }

    private fun observeStatusText() {
        CoroutineLauncher.observe(
            parentFragment = this,
            flow = adapter.inputStateFlow.asStateFlow(),
        ) { text ->
            updateStatusText(text)
        }
    }


    private fun observeMicroApp() {
        CoroutineLauncher.observe(this, viewModel.microAppButtonInfo) {
            showMicroAppButton(it)
        }
        SupportLogTag.attach(activity)
    }


    // Anchors the bottom of the input field to the top of the first visible panel below it.
    private fun updateLayoutConstraints() {
        val constraintSet = ConstraintSet()


        // Only the first matching branch applies. A visible input panel wins while the quote panel
        // is hidden. After that the alert banner beats the quote panel. If none match, constraints
        // stay unchanged.
        when {
            binding.inputPanel.visibility == View.VISIBLE && binding.quotePanel.visibility != View.VISIBLE -> {
                constraintSet.apply {
                    // Cloning copies the current layout, so only the input field's bottom anchor
                    // changes.
                    clone(binding.rootLayout)
                    connect(
                        binding.inputField.id,
                        ConstraintSet.BOTTOM,
                        binding.inputPanel.id,
                        ConstraintSet.TOP
                    )
                    applyTo(binding.rootLayout)
                }
            }

            binding.alertBanner.visibility == View.VISIBLE -> {
                constraintSet.apply {
                    clone(binding.rootLayout)
                    connect(
                        binding.inputField.id,
                        ConstraintSet.BOTTOM,
                        binding.alertBanner.id,
                        ConstraintSet.TOP
                    )
                    applyTo(binding.rootLayout)
                }
            }

            binding.quotePanel.visibility == View.VISIBLE -> {
                constraintSet.apply {
                    clone(binding.rootLayout)
                    connect(
                        binding.inputField.id,
                        ConstraintSet.BOTTOM,
                        binding.quotePanel.id,
                        ConstraintSet.TOP
                    )
                    applyTo(binding.rootLayout)
                }
            }
        }
    }

    override fun onDestroyView() {
        // The watcher is removed before the view goes away, so it cannot hold the destroyed
        // EditText.
        binding.inputEditText.removeTextChangedListener(callbackHolder)
        try {
            val activity = activity
            // A missing activity throws here. The catch then only logs it, so view teardown
            // continues.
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
                // This must be the application context the receiver is expected to be registered
                // on. Unregistering a receiver that is not registered throws, which is caught and
                // logged as a warning.
                context.applicationContext.unregisterReceiver(holder.receiver)
            }
        } catch (e: Exception) {
            chatLogger.value?.w(e)
        }

        // The global layout listener is removed from the subtitle view before the reference is
        // dropped, so the old view tree does not keep it.
        inputHelper?.let {
            binding.navBar.findViewById<TextView>(R.id.subtitleView)
                ?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
        }
        inputHelper = null


        viewModel.pendingIds.clear()
        // DEFAULT_INT - 1 is 0 - 1 = -1, a value below any list index.
        viewModel.requestedIndexFlow.value = DEFAULT_INT - 1

        super.onDestroyView()
    }

}
