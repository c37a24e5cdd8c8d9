/*
 * Turns the chat service's feature flags, the current scenario and the pending user event message
 * into an alert model written to the view model's alertState. Each call of collect sets that state
 * at most once; when no case matches, the earlier value stays.
 */
package ru.telvolin.support_chat

/**
 * Reads service availability/alert state and emits the UI alert model.
 */
internal class ChatAlertCollector(
    private val viewModel: ChatViewModel,
) {

    /**
     * Fetches the chat service config, returns early when sending messages from the host app is disabled,
     * otherwise updates `alertState` from the user event alert.
     */
    suspend fun collect() {
        val availableActions = viewModel.supportConfigHolder.configRepository.serviceRegistry.find(ServiceType.CHAT)?.group?.authFeatures
        // Null when the feature list or the feature is missing; only an explicit false skips all
        // alert handling.
        val actionIsVisible = availableActions?.find { it.action == ServiceFeature.SEND_MESSAGE_FROM_HOST_APP }?.isEnabled

        val isScenarioPreferable = viewModel.scenarioData?.isAppeal == true
        if (actionIsVisible != false) {
            // In effect this hides the banner when there is no message and the scenario is not an
            // appeal.
            if(viewModel.userEventHolder?.message == null && viewModel.userEventHolder?.message?.alert == null && !isScenarioPreferable)
                viewModel.alertState.value = HideBannerEvent


            val userEventMessage = viewModel.userEventHolder?.message
            val alert = userEventMessage?.alert
            alert?.let {
                val confirmButton = it.confirmButton
                val cancelButton = it.cancelButton
                // Button presence picks the model: both give a confirm dialog, confirm only gives
                // a one-button alert, and cancel only changes nothing.
                if (cancelButton != null && confirmButton != null) {
                    viewModel.alertState.value = ConfirmDialogData(
                        title = it.title,
                        subTitle = it.subTitle,
                        confirmText = confirmButton.title,
                        declineText = cancelButton.title
                    )
                } else if (cancelButton == null && confirmButton != null) {
                    viewModel.alertState.value = OneConfirmButton(
                        alertTitle = it.title,
                        alertSubtitle = it.subTitle,
                        confirmButtonTitle = confirmButton.title,
                    )
                } else if (cancelButton == null && confirmButton == null) {
                    // With no buttons, a banner is shown only if the title or subtitle has text.
                    if (it.title.isNotEmpty() || it.subTitle.isNotEmpty()) {
                        viewModel.alertState.value = ShowAlertBannerEvent(
                            title = it.title,
                            subtitle = it.subTitle,
                        )
                    }
                }
            }
        }
    }
}
