package ru.telvolin.support_chat

import android.view.View
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.resume
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.telvolin.design.SimpleMTSModalCard
import ru.telvolin.design.dismissMTSModalCard
import ru.telvolin.design.enums.BannerButtons
import ru.telvolin.support_chat.publicapi.Event
import ru_telvolin.chat_domain.R

class ChatFragment2 : BaseBindingFragment<ChatBinding>(ChatBinding::inflate), FragmentResultListener {
    lateinit var viewModel: ChatViewModel2

    private val chatCustomizer: SupportChat.ChatCustomizer by lazy {
        chatConfiguration().chatCustomizer
    }
    private val bottomSheet by lazy { StateBottomSheetDialog(requireContext()) }

    private val attach by lazy { ComponentPhotoAttach(requireContext(), this.lifecycleScope, this) }
    private val draft by lazy {
        ChatDraft(requireContext(), FileStorage(requireContext()))
    }
    private val attachment: Attachment by lazy {
        Attachment(MediaFileManager(requireContext()), chatConfiguration().isPrivacyAuth, this.lifecycleScope)
    }

    private val chatLogger by lazy { service<PublicChatLogger>() }

    private val error by lazy {

        MessengerError(requireContext(), chatLogger)
    }

    private val adapter by lazy {
        ChatMessagesAdapter(this, chatConfiguration().isPrivacyAuth, true, error)
    }

    internal fun handleState(state: MicroAppState) {
        when (state) {
            // Начальное состояние - активируем наблюдение
            EmptyUiState -> {
                // Observation starts before the messages are cleared.
                observeMicroApp()
                viewModel.clearMessages()
            }
            MicroAppStateReset -> {
                with(binding) {
                    microAppView.microAppMessage.text = null
                    progressBar.visibility = View.GONE
                    microAppView.mircoAppWebView.apply {
                        // Останавливаем загрузки  сети и очищаем DOM
                        stopLoading()
                        loadUrl("about:blank")
                        clearHistory()
                        removeAllViews()

                        // Убираем ChromeClient и ViewClient
                        webChromeClient = null
                        // A fresh default client replaces the previous one, so its page callbacks
                        // no longer reach this fragment.
                        webViewClient = WebViewClient()
                    }

                    // The context is null once the fragment is detached. In that case the
                    // background and status bar colours are left unchanged.
                    context?.let { context ->
                        root.setBackgroundColor(
                            context.getColor(R.color.background_primary)
                        )
                        activity?.window?.statusBarColor = context.getColor(
                            R.color.background_primary
                        )
                    }
                }
            }
            // Показываем сообщение из микро-аппа
            is MicroAppMessage -> {
                with(binding.microAppView) {
                    microAppMessage.text = state.message
                    // The script is built even when requestId is null, but it only runs when
                    // requestId is non-null.
                    val js = "receiveMessageFromApp('${escapeJsString(state.requestId)}')"
                    ViewUtils.setVisible(closeMicroApp, true)
                    state.requestId?.let { _ ->
                        mircoAppWebView.evaluateJavascript(js) { result ->
                            showMicroAppError(result)
                        }
                    }
                }
            }

            MicroAppStateLoaded -> {
                with(binding) {
                    progressBar.visibility = View.GONE

                    // Останавливаем загрузки  сети и очищаем DOM
                    microAppView.mircoAppWebView.loadUrl("about:blank")

                    context?.let { context ->
                        root.setBackgroundColor(
                            context.getColor(R.color.background_primary)
                        )
                        activity?.window?.statusBarColor = context.getColor(
                            R.color.background_primary
                        )
                    }
                }
            }

            MicroAppStateHidden -> {
                with(binding) {
                    progressBar.visibility = View.GONE

                    // Останавливаем загрузки  сети и очищаем DOM
                    microAppView.mircoAppWebView.loadUrl("about:blank")

                    context?.let { context ->
                        root.setBackgroundColor(
                            context.getColor(R.color.background_primary)
                        )
                        activity?.window?.statusBarColor = context.getColor(
                            R.color.background_primary
                        )
                    }
                }
            }

            MicroAppStateFinish -> {
                viewModel.microAppError()
                showMicroAppError()
            }
            MicroAppStateIdle -> {
                with(binding) {
                    progressBar.visibility = View.GONE

                    // Останавливаем загрузки  сети и очищаем DOM
                    microAppView.mircoAppWebView.loadUrl("about:blank")

                    context?.let { context ->
                        root.setBackgroundColor(
                            context.getColor(R.color.background_primary)
                        )
                        activity?.window?.statusBarColor = context.getColor(
                            R.color.background_primary
                        )
                    }
                }
            }
            // Повторяем запрос к микро-аппу с нарастающей задержкой
            is MicroAppStateError -> {
                // Runs in the view lifecycle scope, so pending retries and delays stop when the
                // view is destroyed.
                viewLifecycleOwner.lifecycleScope.launch {
                    retryEvaluateWithBackoff(state.requestId)
                }
            }
        }
    }

    // Escapes the value so it stays inside a single-quoted JavaScript string
    private fun escapeJsString(value: String?): String? =
        value?.replace("\\", "\\\\")
            ?.replace("'", "\\'")
            ?.replace("\n", "\\n")
            ?.replace("\r", "\\r")

    private fun showConfirmDialog(data: ConfirmDialogData) {
        with(binding) {
            showAlertBanner(data.title, data.message)
            banner.apply {
                setButtons(BannerButtons.YES_NO)
                // Null labels fall back to the default confirm and cancel strings.
                positiveButtonText = data.confirmButton ?: getString(R.string.chat_sdk_default_alert_confirm_button_title)
                negativeButtonText = data.cancelButton ?: getString(R.string.chat_sdk_default_alert_cancel_button_title)
                // The choice is recorded and the input panel refreshed before the scenario message
                // is sent.
                setMainActionClickListener {
                    viewModel.confirmAction(buttonLabel = positiveButtonText, alertLabel = data.title)
                    updateInputPanel()
                    viewModel.sendScenarioMessage()
                }
                // Cancel records the choice but sends no scenario message.
                setCancelClickListener {
                    viewModel.confirmAction(buttonLabel = negativeButtonText, alertLabel = data.title)
                    updateInputPanel()
                }
            }
        }
    }

    private fun showActionDialog(data: OneConfirmButton) {
        with(binding) {
            showAlertBanner(data.title, data.message)
            banner.apply {
                // A single-button banner, so there is no cancel path.
                setButtons(BannerButtons.ACTION_ONLY)
                positiveButtonText = data.confirmButton ?: getString(R.string.chat_sdk_default_alert_confirm_button_title)
                setMainActionClickListener {
                    viewModel.confirmAction(buttonLabel = positiveButtonText, alertLabel = data.title)
                    updateInputPanel()
                    viewModel.sendScenarioMessage()
                }
            }
        }
    }

    /**
     * Tries the script up to maxRetries times, doubling the pause between tries and capping it at
     * maxDelayMs. With the defaults the pauses are 500 ms and then 1000 ms, so the 4000 ms cap is
     * never reached. If every try fails, the error is reported once at the end.
     */
    private suspend fun retryEvaluateWithBackoff(
        requestId: String?,
        maxRetries: Int = 3,
        initialDelayMs: Long = 500,
        maxDelayMs: Long = 4000
    ) {
        var currentDelay = initialDelayMs
        repeat(maxRetries) { attempt ->
            val result = suspendCancellableCoroutine<String?> { cont ->
                binding.microAppView.mircoAppWebView.evaluateJavascript(
                    "receiveMessageFromApp('${escapeJsString(requestId)}')"
                ) {
                    // Resumes only while the coroutine is still waiting, so a callback that
                    // arrives after cancellation is dropped instead of resuming it a second time.
                    if (cont.isActive) cont.resume(it)
                }
            }
            // Success means a non-null result with no "error" text in any letter case. Any other
            // result counts as a failed try.
            if (result != null && !result.contains("error", ignoreCase = true)) return

            // No pause follows the last try, so failure is reported right after it.
            if (attempt < maxRetries - 1) {
                delay(currentDelay)
                currentDelay = (currentDelay * 2).coerceAtMost(maxDelayMs)
            }
        }

        viewModel.microAppError()
        showMicroAppError()
    }

    /**
     * Acts only when the script result contains "error", ignoring case. It then swaps the web view
     * for the stub with retry, and hides the close button.
     */
    private fun showMicroAppError(result: String) {
        if (result.contains("error", true)) {
            binding.microAppView.apply {
                ViewUtils.setVisible(mircoAppWebView, false)
                microAppStubView.apply {
                    retryButton.visibility = View.VISIBLE
                    description.visibility = View.VISIBLE
                    closeButton.visibility = View.GONE
                }
                ViewUtils.setVisible(genericErrorView, true)
                viewModel.microAppError()
            }
        }
    }

    /**
     * Matches on the localized button text, so the strings must equal the ones shown on the card.
     * Null or unknown text matches no branch and leaves the card open.
     */
    internal fun onRationaleButtonClick(buttonText: String?) {
        when (buttonText) {
            getString(R.string.chat_sdk_rationale_go_to_settings_button) -> {
                // Only the settings button emits the image click. The other buttons just dismiss.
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

    /**
     * Consumes the pending scenario at most once. Clearing it stops a repeated action from adding
     * the same scenario message again. When the scenario has no message, a text naming its id is
     * used.
     */
    private fun ChatBinding.onScenarioDialogAction(alertLabel: String) {
        viewModel.confirmAction(buttonLabel = banner.positiveButtonText, alertLabel = alertLabel)
        updateInputPanel()
        with(viewModel) {
            val waiting = pendingScenario
            if (waiting != null) {
                val scenarioId = waiting.scenarioId
                val message = waiting.message
                addScenarioMessage(
                    message ?: "Вызов сценария $scenarioId",
                    Event("moveToScenario", scenarioId, null)
                )
                pendingScenario = null
            }
        }
    }

    private fun onPrimaryButtonClick(modalCard: SimpleMTSModalCard, buttonText: String) {
        // Dispatches on the card's primary button text. When that text is null, nothing is
        // dismissed.
        onRationaleButtonClick(buttonText = modalCard.primaryButton?.text)
    }
}
