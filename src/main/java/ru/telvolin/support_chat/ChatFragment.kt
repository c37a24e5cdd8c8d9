package ru.telvolin.support_chat

import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import ru.telvolin.design.enums.BannerType
import ru_telvolin.chat_domain.R

class ChatFragment :
    BaseBindingFragment<ChatFragmentBinding>(ChatFragmentBinding::inflate),
    FragmentResultListener {
    var interactionId: String? = null
    var pendingCount: Int? = null
    var loadJob: Job? = null
    lateinit var viewModel: ChatViewModel
    var inputHelper: SubtitleLayoutListener? = null
    lateinit var adapter: ChatMessageAdapter
    var fileUri: Uri? = null

    /**
     * Each dependency is looked up on first use, not when the fragment is created.
     */
    val chatCustomizerLazy = lazy { ChatDependencies.chatCustomizer }
    val bottomSheetLazy = lazy { ChatDependencies.bottomSheet }
    val attachLazy = lazy { ChatDependencies.attach }
    val attachmentLazy = lazy { ChatDependencies.attachment }
    val dialogFactoryLazy = lazy { ChatDependencies.dialogFactory }
    val customizerLazy = lazy { ChatDependencies.customizer }
    val fileProviderLazy = lazy { ChatDependencies.fileProvider }
    val chatLoggerLazy = lazy { ChatDependencies.chatLogger }
    val nicknameProviderLazy = lazy { ChatDependencies.nicknameProvider }
    val permissionStateLazy = lazy { ChatDependencies.permissionState }
    /**
     * Arguments are parsed on first access only; every later read gets the same result.
     */
    val chatInfoLazy = lazy {
        parseArguments()
    }
    val adapterLazy = lazy {
        AppController.from(arguments)
    }
    val argFlagLazy = lazy {
        chatCustomizerLazy.value
    }

    val appConfig = AppConfig
    val callbackHolder = ChatUiListener(this)
    var alertBannerVisible: Boolean = true

    companion object {

        private fun handleBannerState(fragment: ChatFragment, it: ChatEventMarker) {
            when (it) {
                HideBannerEvent -> {
                    with(fragment.binding) {
                        alertBanner.isVisible = false
                        // The banner was just hidden, so only the flag and the appeal status
                        // decide the input panel here.
                        inputPanel.isVisible =
                            fragment.alertBannerVisible && fragment.chatInfoLazy.value?.status != AppealStatus.RESOLVED
                    }
                    // Runs after the visibility changes so the layout uses the new input panel
                    // state.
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
                        alertBanner.setType(BannerType.SECONDARY)
                        // Removes any cancel click handler, including one left by an earlier
                        // banner.
                        alertBanner.setCancelClickListener(null)
                    }
                }
            }
        }

        private fun attachSubtitleListener(fragment: ChatFragment) {
            // The subtitle listener is only attached once the view lifecycle has reached STARTED;
            // earlier calls do nothing.
            if (!fragment.viewLifecycleOwner.lifecycle.currentState
                    .isAtLeast(Lifecycle.State.STARTED)
            ) {
                return
            }
            val subtitleName = fragment.binding.navBar.findViewById<TextView>(R.id.subtitleView)
            if (subtitleName != null) {
                fragment.inputHelper = SubtitleLayoutListener(subtitleName, fragment)
                subtitleName.viewTreeObserver.addOnGlobalLayoutListener(fragment.inputHelper)
            } else fragment.binding.typingIndicator.setVisible(false)
        }

        /**
         * Every branch sets each full-screen view (shimmer, list, token error, no internet,
         * generic error, technical works), so exactly the right one shows whatever state came
         * before. A new full-screen view must be set in every branch.
         */
        private fun renderUiState(fragment: ChatFragment, uiState: ScreenState) {
            when (uiState) {
                is TechnicalWorksState -> {
                    with(fragment.binding) {
                        // Rebinds only positions 0 to 19; items after that keep their current
                        // binding.
                        fragment.adapter.notifyItemRangeChanged(0, 20)
                        shimmerView.setVisible(false)
                        noInternetView.setVisible(false)
                        recyclerView.setVisible(false)
                        idTokenError.setVisible(false)
                        genericErrorView.setVisible(false)
                        technicalWorksView.setVisible(true)
                        inputPanel.isVisible = false
                        // Keeps the field from taking focus by touch while the input panel is
                        // hidden.
                        messageInput.isFocusableInTouchMode = false
                    }
                    // Entering this state also asks the view model to reload the chat.
                    fragment.viewModel.runInteraction {
                        onReloadChat()
                    }
                }
                is ToggleState -> {
                    with(fragment.binding) {
                        fragment.adapter.notifyItemRangeChanged(0, 20)
                        val errorContent = fragment.binding.idTokenErrorContent
                        // enabled selects the relogin texts and shows the relogin button;
                        // otherwise the hotline texts are shown with no button.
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
                        messageInput.isFocusableInTouchMode = false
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
                        fragment.updateNavBar()
                        // The input panel shows only if alertBannerVisible is true, no alert
                        // banner is on screen and the appeal is not RESOLVED. Missing chat info
                        // counts as not resolved.
                        inputPanel.isVisible =
                            fragment.alertBannerVisible && !alertBanner.isVisible && fragment
                                .chatInfoLazy.value?.status != AppealStatus.RESOLVED
                        fragment.updateLayoutConstraints()
                        // Field focusability follows alertBannerVisible, the same flag that gates
                        // the input panel.
                        messageInput.isFocusableInTouchMode = fragment.alertBannerVisible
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
                        messageInput.isFocusableInTouchMode = fragment.alertBannerVisible
                    }
                }
                is LoadingState -> {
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
                        messageInput.isFocusableInTouchMode = fragment.alertBannerVisible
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
                        messageInput.isFocusableInTouchMode = fragment.alertBannerVisible
                        navBar.subtitle
                        launchInViewScope(fragment) {
                            fragment.updateNavBar()
                        }
                    }
                }
            }
        }

        // The emitted value carries no data.
        private fun consumeUnit(it: Unit) {
        }

        private fun handleUserEvent(fragment: ChatFragment, it: SupportChatListener) {
            fragment.viewModel.runInteraction {
                onSendEvent(it)
            }
        }

        // Replaces the current marker with the empty one.
        private fun resetStateOnVisible(fragment: ChatFragment, visible: Boolean) {
            // A false value leaves the current marker unchanged.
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
                    fragment.callbackHolder.afterTextChanged(messageInput.text)
                }
            }
        }

        private fun onInputTouch(fragment: ChatFragment, view: View, event: MotionEvent): Boolean {
            // Only the finger-up action counts, so one tap gives one onInputTap call however many
            // move events come before it.
            if (event.action == MotionEvent.ACTION_UP) {
                fragment.viewModel.runInteraction {
                    onInputTap()
                }
            }
            // Returning false leaves the touch unconsumed, so the input field still gets the event
            // and handles focus and the cursor itself.
            return false
        }

        private fun handleInputAction(fragment: ChatFragment, it: ChatMarker) {
            fragment.handleState(it)
        }

        private fun onCancelReplyClick(
            fragment: ChatFragment,
            binding: ChatFragmentBinding,
            view: View
        ) {
            fragment.hideQuotePanel()
            binding.replyLongTapButtonContainer.isVisible = false
            // Clears the input state to an empty string along with hiding the quote panel.
            fragment.adapter.inputStateFlow.update {
                ""
            }
        }

        private fun onQuoteCloseClick(binding: ChatFragmentBinding, fragment: ChatFragment, view: View) {
            binding.quotePanel.isVisible = false
            binding.replyLongTapButtonContainer.isVisible = false
            val viewModel = fragment.viewModel
            // The panels are hidden in every case, but the view model hears of it only when a
            // reply message id is set.
            viewModel.replyMessageIdFlow.value?.let { messageId ->
                viewModel.runInteraction {
                    onReplyQuoteClose(messageId)
                }
            }
        }
    }
}
