/*
 * Sends a held host-app scenario message into the chat, but only when the chat service enables
 * sending messages from the host app. The message kept in the ChatViewModel's userEventHolder
 * counts as present if it has text or any event or alert field. If it does, the scenario runner is
 * launched, the text is sent with the event, and the held message is cleared. When the feature is
 * off, the held message is left in place.
 */
package ru.telvolin.support_chat

class SendScenarioMessageLambda(
    private val chatController: ChatViewModel
) {
    suspend fun invoke() {
        // A missing service, group or matching item counts as disabled.
        val isSendScenarioMessageEnabled: Boolean = chatController.supportConfigHolder.configRepository
            .getServiceWithGroup(ServiceType.CHAT)
            ?.group
            ?.items
            ?.find { it.actionType == ServiceFeature.SEND_MESSAGE_FROM_HOST_APP }
            ?.isEnabled ?: false

        val isEventEmpty = with(chatController) {
            // Each part falls back to true, so a null field counts as empty, just like an empty
            // one.
            userEventHolder?.message?.event?.name?.isEmpty() ?: true &&
                    userEventHolder?.message?.event?.data?.isEmpty() ?: true &&
                    userEventHolder?.message?.event?.type?.isEmpty() ?: true
        }

        val isAlertEmpty = with(chatController) {
            userEventHolder?.message?.alert?.subTitle?.isEmpty() ?: true &&
                    userEventHolder?.message?.alert?.title?.isEmpty() ?: true &&
                    userEventHolder?.message?.alert?.confirmButton?.title?.isEmpty() ?: true &&
                    userEventHolder?.message?.alert?.confirmButton?.action == null &&
                    userEventHolder?.message?.alert?.cancelButton?.title?.isEmpty() ?: true &&
                    userEventHolder?.message?.alert?.cancelButton?.action == null
        }

        if (isSendScenarioMessageEnabled) {
            with(chatController) {
                if (userEventHolder?.message?.textMessage?.isEmpty() == false
                    || isEventEmpty.not()
                    || isAlertEmpty.not()
                ) {
                    // Text that is empty but not null is sent as is. Only a null text falls back
                    // to the event-name string.
                    val message = userEventHolder?.message?.textMessage
                        ?: ("Вызов сценария ${userEventHolder?.message?.event?.name}")
                    ViewModelLauncher.launch(chatController) { ScenarioRunnerLambda(chatController).invoke() }

                    chatController.sendUserEvent(message, chatController.userEventHolder?.message?.event)
                    userEventHolder?.message = null
                } else {
                    userEventHolder?.message = null
                }
            }
        }
    }
}
