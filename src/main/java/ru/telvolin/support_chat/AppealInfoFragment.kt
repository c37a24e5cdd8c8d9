/*
 * Shows the details of one support appeal, whose id comes from the fragment arguments, and keeps
 * the layout in step with flows of an AppealsViewModel shared with the parent fragment.
 * onViewCreated starts the loads and then collects the view model's state, close-appeal, banner,
 * event and visibility flows, and each collector rebinds its part of the screen. Button clicks
 * report to the view model and then open the chat, a close-appeal modal card or a reopen modal
 * page. A successful reopen comes back as an activity-level fragment result, which reloads the
 * appeal and shows a toast. Toasts are lifted above whichever bottom buttons and banners are
 * visible.
 */
package ru.telvolin.support_chat

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.viewModels
import kotlinx.coroutines.channels.trySendBlocking
import ru.telvolin.design.BackgroundState
import ru.telvolin.design.ButtonTypeState
import ru.telvolin.design.MTSModalCard
import ru.telvolin.design.MTSModalPage
import ru.telvolin.design.MTSToast
import ru.telvolin.design.SimpleMTSModalCard
import ru.telvolin.design.dismissMTSModalCard
import ru.telvolin.design.dismissMTSModalPage
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.telvolin.design.findMTSModalCard
import ru_telvolin.chat_domain.R
import kotlin.reflect.typeOf

internal class AppealInfoFragment :
    BaseBindingFragment<ChatSdkAppealInfoBinding>(),
    FragmentResultListener {
    override val bindingInflater: (View) -> ChatSdkAppealInfoBinding = ChatSdkAppealInfoBinding::bind

    private val navigatorLazy: EventChannelHolder by lazy(EventChannelHolderProvider.INSTANCE)

    /**
     * The id is read as a Serializable under AppealUiModel.ID_KEY and cast to String, so missing
     * arguments throw in requireArguments and a non-String value fails the cast.
     */
    private val appealIdLazy by lazy {
        (requireArguments().getSerializable(AppealUiModel.ID_KEY) as String)
    }

    private val viewModelFactoryLazy by lazy {
        AppModule.registry.get(typeOf<AppealsViewModelFactory>()) as AppealsViewModelFactory
    }

    /**
     * Scoped to the parent fragment, so the same view model instance is shared with the parent
     * rather than created for this screen; requireParentFragment throws when there is no parent.
     */
    private val viewModel: AppealsViewModel by viewModels(
        factoryProducer = { viewModelFactoryLazy },
        ownerProducer = { parentFragment ?: requireParentFragment() },
    )

    /**
     * Rebuilt from each non-null appeal in bindAppeal and handed to the chat screen; it stays null
     * until the first appeal arrives, and a later null appeal keeps the previous value.
     */
    private var appealShareData: AppealExtras? = null

    /**
     * boundAppeal and chatAvailable cache the latest values of two independent flows so that
     * bindChatButtons can be rerun with both whenever either one emits.
     */
    private var boundAppeal: AppealUiModel? = null

    private var chatAvailable = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered on the activity's fragment manager because the reopen page is shown there, so
        // its result never reaches this fragment's own manager; the listener follows this
        // fragment's lifecycle.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "ReopenAppealFragment:reopenAppealSuccess",
            this,
            this
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = layoutInflater.inflate(R.layout.chat_sdk_appeal_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LifecycleBinder(view, viewLifecycleOwner, null)
        // Both loads start on every view creation, including a return from the back stack, before
        // any flow is collected.
        viewModel.loadInfo(appealIdLazy)
        viewModel.loadAppeal(appealIdLazy)
        observeState()
        viewModel.checkCsatState()
        setupBackHandler()
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (requestKey != "ReopenAppealFragment:reopenAppealSuccess") return

        viewModel.loadAppeal(appealIdLazy)
        dismissMTSModalPage()
        // Margin example at a density where 12dp is 36px and 30dp is 90px: a reopen banner
        // measuring 100px gives 100 + 36 - 90 = 46px; a banner measuring 0 would give -54, which
        // coerceAtLeast clamps to 0.
        MTSToast
            .SuccessToastBuilder(binding.root)
            .duration(5000)
            .message(getString(R.string.chat_sdk_appeal_reopen_success))
            .marginBottom(
                (
                        binding.reopenBanner.measureHeightWithMargin()
                                + requireContext().resources.dpToPx(12)
                        - requireContext().resources.dpToPx(30)
                        ).coerceAtLeast(0)
            )
            .build()
            .show()
        viewModel.resetReopenSuccess()
    }

    private fun observeState() {
        collectState(viewModel.state) { appeal -> bindAppeal(binding, appeal) }
        collectState(viewModel.closeAppealState) { state -> bindCloseAppealState(state) }
        collectState(viewModel.bannerState) { state -> bindBannerState(state) }
        collectState(viewModel.events) { event -> showReopenAppealPage(event) }
        collectState(viewModel.recallButtonVisible) { visible ->
            binding.recallAppealButton.isVisible = visible
        }
        // This collector passes the cached boundAppeal and bindAppeal passes the cached
        // chatAvailable, so whichever flow emits last rebinds the chat buttons with current values
        // from both.
        collectState(viewModel.askInChatVisible) { visible ->
            chatAvailable = visible
            bindChatButtons(binding, boundAppeal, visible)
        }
        binding.copyButton.setOnSingleClickListener {
            // Copies the text currently shown in the number view, which is whatever bindAppeal
            // last set, not a field read from the view model.
            copyToClipboard(binding.number.text.toString(), context)
            viewModel.onCopyNumberClick()
            MTSToast
                .SuccessToastBuilder(binding.root)
                .duration(2000)
                .message(getString(R.string.chat_sdk_msg_copied_appeals_number))
                .marginBottom(calculateButtonsHeight())
                .build()
                .show()
        }
        binding.askInChatButton.setOnSingleClickListener {
            // The analytics call is skipped while no appeal has been bound, but navigation still
            // happens, with null extras.
            appealShareData?.let { extras ->
                viewModel.onAskInChatClick(extras.unreadCount.toString(), extras.number)
            }
            navigateToChat()
        }
        binding.recallAppealButton.setOnSingleClickListener {
            viewModel.onRecallClick()
            // The card's buttons drive the close flow; its outcome returns through
            // closeAppealState and bindCloseAppealState.
            showCloseAppealDialog()
        }
        binding.reopenButton.setOnSingleClickListener {
            viewModel.onReopenClick()
        }
        binding.appealHistoryButton.setOnSingleClickListener {
            viewModel.onHistoryClick()
            navigateToChat()
        }
    }

    /**
     * Fills the detail views from a non-null appeal; a null appeal leaves all texts as they were
     * but still clears boundAppeal and rebinds the chat buttons. For a RESOLVED appeal the close
     * date replaces the planned solve date; any other status shows the planned date and hides the
     * close date and termination reason.
     */
    private fun bindAppeal(views: ChatSdkAppealInfoBinding, appeal: AppealUiModel?) {
        if (appeal != null) {
            views.theme.text = appeal.title
            views.number.text = appeal.number
            views.status.text = resources.getString(appeal.status.titleRes)
            views.createDate.text = appeal.creationDate
            val unreadCount = appeal.unreadCount
            // The badge needs the showUnreadCount flag and a count above zero; a count of 0 or
            // null hides it.
            if (viewModel.showUnreadCount.value && unreadCount != null && unreadCount > 0) {
                views.unreadCount.text = unreadCount.toString()
                views.unreadCount.isVisible = true
            } else {
                views.unreadCount.isVisible = false
            }
            when (appeal.status) {
                AppealStatus.RESOLVED -> {
                    if (appeal.terminationReason != null) {
                        views.terminationReasonContainer.isVisible = true
                        views.terminationReason.text = appeal.terminationReason
                    }
                    views.plannedSolveDateContainer.isVisible = false
                    views.closeDateContainer.isVisible = true
                    views.closeDate.text = appeal.closeDate
                }
                else -> {
                    views.terminationReasonContainer.isVisible = false
                    views.closeDateContainer.isVisible = false
                    views.plannedSolveDateContainer.isVisible = true
                    views.plannedSolveDate.text = appeal.plannedSolveDate
                }
            }
            appealShareData = AppealExtras(appeal.number, appeal.id, appeal.status, ChatMode.ONLINE)
        }
        boundAppeal = appeal
        bindChatButtons(views, appeal, chatAvailable)
    }

    private fun bindChatButtons(views: ChatSdkAppealInfoBinding, appeal: AppealUiModel?, isChatAvailable: Boolean) {
        // Ask-in-chat needs a status other than RESOLVED and the history button needs RESOLVED, so
        // at most one of them is visible. With chat available and a null appeal, null != RESOLVED
        // holds, so the container shows but onAskInChatShown is not called.
        views.askInChatButtonContainer.isVisible = isChatAvailable && appeal?.status != AppealStatus.RESOLVED
        if (views.askInChatButtonContainer.isVisible && appeal != null) {
            // Fires on every rebind while the container is visible, so each emission of either
            // cached flow reports it again; a null unread count is passed as the text "null".
            viewModel.onAskInChatShown(appeal.unreadCount.toString(), appeal.number)
        }
        if (requireContext().isDarkTheme()) {
            binding.appealHistoryButton.typeState = ButtonTypeState.BLUR
        } else {
            binding.appealHistoryButton.typeState = ButtonTypeState.GHOST
        }
        views.appealHistoryButton.isVisible = isChatAvailable && appeal?.status == AppealStatus.RESOLVED
    }

    private fun bindCloseAppealState(state: CloseAppealState?) {
        // Loading only adds a loader to the primary button of an open SimpleMTSModalCard, if one
        // is found; Success and Error both dismiss the card before their toast, and null does
        // nothing.
        when (state) {
            null -> Unit
            CloseAppealState.Loading ->
                findMTSModalCard<SimpleMTSModalCard>()?.primaryButton?.enableLoader()
            CloseAppealState.Success -> {
                dismissMTSModalCard()
                MTSToast
                    .SuccessToastBuilder(binding.root)
                    .duration(5000)
                    .message(getString(R.string.chat_sdk_appeal_close_success_toast))
                    .marginBottom(calculateButtonsHeight())
                    .build()
                    .show()
            }
            CloseAppealState.Error -> {
                dismissMTSModalCard()
                MTSToast
                    .ErrorToastBuilder(binding.root)
                    .duration(5000)
                    .message(getString(R.string.chat_sdk_appeal_close_error_toast))
                    .marginBottom(calculateButtonsHeight())
                    .build()
                    .show()
            }
        }
    }

    private fun bindBannerState(state: BannerState) {
        // Every branch sets both banners, so at most one banner is visible at a time.
        when (state) {
            BannerState.Reopen -> {
                binding.resolvedBanner.isVisible = false
                binding.reopenBanner.isVisible = true
            }
            BannerState.Resolved -> {
                binding.reopenBanner.isVisible = false
                val subtitle = getString(R.string.chat_sdk_resolved_appeal_alert_subtitle)
                val linkText = getString(R.string.chat_sdk_resolved_appeal_to_chat)
                val text = SpannableString(subtitle)
                val start = subtitle.indexOf(linkText)
                // When the link text does not occur in the subtitle, the banner shows plain text
                // with no clickable part; LinkMovementMethod is what lets a click on the span
                // reach ChatLinkSpan.
                if (start >= 0) {
                    text.setSpan(ChatLinkSpan(this), start, start + linkText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                binding.resolvedBannerText.text = text
                binding.resolvedBannerText.movementMethod = LinkMovementMethod.getInstance()
                binding.resolvedBanner.isVisible = true
            }
            BannerState.Hidden -> {
                binding.reopenBanner.isVisible = false
                binding.resolvedBanner.isVisible = false
            }
        }
    }

    private fun showReopenAppealPage(event: AppealInfoEvent) {
        // Only ShowReopenAppealEvent opens anything; any other event falls through the when and is
        // ignored.
        when (event) {
            is ShowReopenAppealEvent -> {
                MTSModalPage
                    .Builder()
                    .title(getString(R.string.chat_sdk_appeal_reopen_appeal_modal_page_title))
                    .subtitle(getString(R.string.chat_sdk_appeal_reopen_appeal_modal_page_subtitle, event.title))
                    .fragment(
                        ReopenAppealFragment().withArguments("ReopenAppealFragment:appealNumber" to event.appealNumber)
                    )
                    .showCloseIcon(true)
                    .build()
                    .show(requireActivity().supportFragmentManager, MTSModalPage.TAG)
            }
        }
    }

    internal fun navigateToChat() {
        val targetScreen = ScreenFactory.chatScreen(false, appealShareData)
        // trySendBlocking blocks the calling thread until the channel accepts the command or is
        // closed, and its result is not checked here; appealShareData may still be null at this
        // point.
        navigatorLazy.channel.trySendBlocking(NavigationCommand(NavigationType.PUSH, targetScreen, null))
    }

    private fun setupBackHandler() {
        binding.navbar.setOnBackIconClickListener {
            // When no dispatcher is returned, the click has no effect.
            CoroutineLauncher.backPressedDispatcher(this)?.onBackPressed()
        }
    }

    /**
     * The card message embeds the title currently shown in the theme view. The primary button
     * keeps the card open so that the Loading state can show its loader, and the card is dismissed
     * later on Success or Error; the secondary button dismisses it at once and calls cancelAppeal.
     */
    private fun showCloseAppealDialog() {
        val title = getString(R.string.chat_sdk_appeal_close_appeal_card_title)
        val message =
            getString(
                R.string.chat_sdk_appeal_close_appeal_card_message,
                binding.theme.text.toString()
            )
        MTSModalCard
            .Builder()
            .apply {
                title(title)
                message(message)
                backgroundState(BackgroundState.DIM)
                primaryButtonText(getString(R.string.chat_sdk_appeal_close_appeal_card_primary_button_text))
                secondaryButtonText(getString(R.string.chat_sdk_appeal_close_appeal_card_secondary_button_text))
                primaryButtonClickListener {
                    // Setting Loading before resumeCancelAppeal lets the closeAppealState
                    // collector put the loader on this card's primary button while the request
                    // runs.
                    viewModel.closeAppealMutableState.value = CloseAppealState.Loading
                    viewModel.resumeCancelAppeal()
                }
                secondaryButtonClickListener {
                    dismissMTSModalCard()
                    viewModel.cancelAppeal()
                }
                build().show(parentFragmentManager, MTSModalCard.TAG)
            }
    }

    // Height of the visible bottom block plus a 12dp gap
    private fun calculateButtonsHeight(): Int {
        // Hidden views add 0. Example: only the recall button visible, 150px tall with a 24px
        // bottom margin, and 12dp equal to 36px gives 150 + 24 + 36 = 210px. The ask-in-chat
        // button is counted only through its container's visibility, since hiding the container
        // does not change the button's own visibility.
        return binding.appealHistoryButton.heightWithMargin()
            .plus(binding.recallAppealButton.heightWithMargin())
            .plus(if (binding.askInChatButtonContainer.isVisible) binding.askInChatButton.heightWithMargin() else 0)
            .plus(binding.resolvedBanner.heightWithMargin())
            .plus(binding.reopenBanner.heightWithMargin())
            .plus(requireContext().resources.dpToPx(12))
    }

    // Visible height including the bottom margin, 0 when not visible
    private fun ViewGroup.heightWithMargin(): Int {
        if (visibility != View.VISIBLE) return 0
        // height is still 0 before the first layout, so measuredHeight is used instead; when both
        // are 0 only the bottom margin is returned.
        val viewHeight = if (height > 0) height else measuredHeight
        return viewHeight + ((layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
    }

}
