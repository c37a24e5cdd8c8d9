package ru.telvolin.support_chat.analytics

import ru.telvolin.support_chat.analytics.ChatMetricEventParam.*

sealed class ChatMetricaEvent(
    open val eventName: String,
    val screenName: ScreenName,
    private val eventCategory: EventCategory,
    val eventAction: EventAction,
    private val eventLabel: EventLabel,
    private val eventContent: EventContent?,
    private val eventContext: EventContext?,
    private val buttonLocation: ButtonLocation,
    val actionGroup: ActionGroup?,
    open val buttonModule: ProductName,
    private val touchpoint: TouchPoint,
    val eco: Eco,
    val issueType: ChatMetricEventParam.IssueType? = null,
    private val chatSessionId: CD2? = null,
    private val agentContact: CD3? = null,
    private val interactionId: CD4? = null,
    val appVersion: CD5 = CD5.SdkVersion,
    val actionId: ActionId? = null,
    val fillingId: FillingId? = null
) {
    // Builds the flat key/value payload for this event. Screen name and eventName are not part of
    // it.
    fun toMap(): Map<String, String?> {
        // Nullable parameters such as action group, issue type and the CD2/CD3/CD4 ids go in as
        // keys with null values rather than being left out. Callers that need only set values must
        // filter nulls themselves. mutableMapOf keeps insertion order, so these keys come first
        // and the conditional and trailing ones follow.
        val params = mutableMapOf(
            ChatMetricEventParam.EVENT_ACTION to eventAction.value,
            ChatMetricEventParam.EVENT_LABEL to eventLabel.value,
            ChatMetricEventParam.BUTTON_LOCATION to buttonLocation.value,
            ChatMetricEventParam.BUTTON_MODULE to buttonModule.value,
            ChatMetricEventParam.ACTION_GROUP to actionGroup?.value,
            ChatMetricEventParam.TOUCH_POINT to touchpoint.value,
            ChatMetricEventParam.ECO to eco.value,
            ChatMetricEventParam.ISSUE_TYPE to issueType?.value,
            ChatMetricEventParam.CHAT_SESSION_ID to chatSessionId?.value,
            ChatMetricEventParam.AGENT_CONTACT to agentContact?.value,
            ChatMetricEventParam.INTERACTION_ID to interactionId?.value,
            ChatMetricEventParam.APP_VERSION to appVersion.value
        )
        // Events named AdjustEventName.FIRST_MESSAGE_WRITED leave out the category and context
        // keys altogether, so those keys are missing rather than present with null. The check
        // reads eventName, which subclasses may override, so it compares the overriding value.
        if (eventName != AdjustEventName.FIRST_MESSAGE_WRITED) {
            params[ChatMetricEventParam.EVENT_CATEGORY] = eventCategory.value
            params[ChatMetricEventParam.EVENT_CONTEXT] = eventContext?.value
        }
        // Content, action id and filling id are added for every event, including
        // FIRST_MESSAGE_WRITED, and each key is present even when its value is null.
        params[ChatMetricEventParam.EVENT_CONTENT] = eventContent?.value
        params[ChatMetricEventParam.ACTION_ID] = actionId?.value
        params[ChatMetricEventParam.FILLING_ID] = fillingId?.value
        return params
    }

    // Carries only screen name, label, category and action. The label is passed as the EventLabel
    // itself, while the other three are passed as their string values.
    fun toInAppAnalyticsEvent(): ChatInAppAnalyticsEvent {
        return ChatInAppAnalyticsEvent(
                screenName = screenName.value,
                eventLabel = eventLabel,
                eventCategory = eventCategory.value,
                eventAction = eventAction.value
        )
    }

    // The only event here with EventContext.Fcr and ActionGroup.Conversions. The context survives
    // in toMap because its eventName is not FIRST_MESSAGE_WRITED.
    data class TapLeaveFeedback(
        val interactionId: String?,
        val chatSessionId: String,
    ) : ChatMetricaEvent(
        eventName = "podderzhka-tap-ostavit_otzyv-fcr-modul_podderzhki",
        screenName = ScreenName.ScreenChat,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ElementTap,
        eventLabel = EventLabel.LeaveFeedback,
        eventContext = EventContext.Fcr,
        eventContent = null,
        buttonLocation = ButtonLocation.Screen,
        actionGroup = ActionGroup.Conversions,
        buttonModule = ProductName.SupportModule,
        touchpoint = TouchPoint.Sdk,
        eco = Eco.Support,
        issueType = null,
        chatSessionId = CD2(value = chatSessionId),
        agentContact = null,
        interactionId = CD4(interactionId.toString()),
    )

    // Uses EventAction.LinkTap with BotAnswer content.
    data class TapMessageSettingsChat(
        val interactionId: String?,
        val chatSessionId: String,
    ) : ChatMetricaEvent(
        eventName = "podderzhka-tap-nastroikah-otvet_bota-modul_podderzhki",
        screenName = ScreenName.ScreenChat,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.LinkTap,
        eventLabel = EventLabel.Settings,
        eventContext = null,
        eventContent = EventContent.BotAnswer,
        buttonLocation = ButtonLocation.Screen,
        actionGroup = ActionGroup.Interactions,
        buttonModule = ProductName.SupportModule,
        touchpoint = TouchPoint.Sdk,
        eco = Eco.Support,
        issueType = null,
        chatSessionId = CD2(value = chatSessionId),
        agentContact = null,
        interactionId = CD4(interactionId.toString()),
    )

    // Shares its eventName, label and location with TapRetrySendingFile. Only eventContent
    // (Message vs File) tells the two apart, so consumers must read content to separate them.
    data class TapRetrySendingMessage(
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        eventName = "podderzhka-tap-otpravit_snova-modul_podderzhki",
        screenName = ScreenName.ScreenChat,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ElementTap,
        eventLabel = EventLabel.SendAgain,
        eventContext = null,
        eventContent = EventContent.Message,
        buttonLocation = ButtonLocation.PopUp,
        actionGroup = ActionGroup.Interactions,
        buttonModule = ProductName.SupportModule,
        touchpoint = TouchPoint.Sdk,
        eco = Eco.Support,
        issueType = null,
        chatSessionId = CD2(value = chatSessionId),
        agentContact = null,
        interactionId = CD4(interactionId.toString()),
    )

    // Same eventName as TapRetrySendingMessage. The only difference is EventContent.File.
    data class TapRetrySendingFile(
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        eventName = "podderzhka-tap-otpravit_snova-modul_podderzhki",
        screenName = ScreenName.ScreenChat,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ElementTap,
        eventLabel = EventLabel.SendAgain,
        eventContext = null,
        eventContent = EventContent.File,
        buttonLocation = ButtonLocation.PopUp,
        actionGroup = ActionGroup.Interactions,
        buttonModule = ProductName.SupportModule,
        touchpoint = TouchPoint.Sdk,
        eco = Eco.Support,
        issueType = null,
        chatSessionId = CD2(value = chatSessionId),
        agentContact = null,
        interactionId = CD4(interactionId.toString()),
    )

    // No content or context is set, so both map to null in toMap.
    data class TapNoInternetReload(
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        eventName = "podderzhka-tap-obnovit_razorvano-modul_podderzhki",
        screenName = ScreenName.ScreenChat,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ButtonTap,
        eventLabel = EventLabel.NoInternetTapReconnect,
        eventContext = null,
        eventContent = null,
        buttonLocation = ButtonLocation.Screen,
        actionGroup = ActionGroup.Interactions,
        buttonModule = ProductName.SupportModule,
        touchpoint = TouchPoint.Sdk,
        eco = Eco.Support,
        issueType = null,
        chatSessionId = CD2(value = chatSessionId),
        agentContact = null,
        interactionId = CD4(interactionId.toString()),
    )

    // Fixed objects carry no chat session, agent or interaction id. Their CD2, CD3 and CD4 entries
    // are always null.
    object TapLaunchFaq : ChatMetricaEvent(
        eventName = "podderzhka-tap-spravka-modul_podderzhki",
        screenName = ScreenName.ScreenHome,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ElementTap,
        eventLabel = EventLabel.Faq,
        eventContext = null,
        eventContent = null,
        buttonLocation = ButtonLocation.Screen,
        actionGroup = ActionGroup.Interactions,
        buttonModule = ProductName.SupportModule,
        touchpoint = TouchPoint.Sdk,
        eco = Eco.Support,
        issueType = null,
        chatSessionId = null,
        agentContact = null,
        interactionId = null,
    )

    // Reported against ScreenName.ScreenCall rather than the chat screen.
    object TapPhoneNumber : ChatMetricaEvent(
        eventName = "podderzhka-tap-nomer-modul_podderzhki",
        screenName = ScreenName.ScreenCall,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ElementTap,
        eventLabel = EventLabel.PhoneNumber,
        eventContext = null,
        eventContent = null,
        buttonLocation = ButtonLocation.Screen,
        actionGroup = ActionGroup.Interactions,
        buttonModule = ProductName.SupportModule,
        touchpoint = TouchPoint.Sdk,
        eco = Eco.Support,
        issueType = null,
        chatSessionId = null,
        agentContact = null,
        interactionId = null,
    )

    // The alert-level reopen tap sits on the screen location, while the confirm variants use
    // PopUp.
    object TapReopenAppealAlert : ChatMetricaEvent(
        eventName = "podderzhka-tap-vozobnovit-modul_podderzhki",
        screenName = ScreenName.ScreenAppeals,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ElementTap,
        eventLabel = EventLabel.ReopenAppel,
        eventContext = null,
        eventContent = null,
        buttonLocation = ButtonLocation.Screen,
        actionGroup = ActionGroup.Interactions,
        buttonModule = ProductName.SupportModule,
        touchpoint = TouchPoint.Sdk,
        eco = Eco.Support,
        issueType = null,
        chatSessionId = null,
        agentContact = null,
        interactionId = null,
    )

    // Shares its eventName and label with TapReopenAppealModalPageWithoutText.
    // EventContent.WithText is the only distinguishing field.
    object TapReopenAppealModalPageWithText : ChatMetricaEvent(
        eventName = "podderzhka-tap-vozobnovit_confirm-modul_podderzhki",
        screenName = ScreenName.ScreenAppeals,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ElementTap,
        eventLabel = EventLabel.ReopenConfirm,
        eventContext = null,
        eventContent = EventContent.WithText,
        buttonLocation = ButtonLocation.PopUp,
        actionGroup = ActionGroup.Interactions,
        buttonModule = ProductName.SupportModule,
        touchpoint = TouchPoint.Sdk,
        eco = Eco.Support,
        issueType = null,
        chatSessionId = null,
        agentContact = null,
        interactionId = null,
    )

    // Counterpart of TapReopenAppealModalPageWithText that differs only in
    // EventContent.WithoutText.
    object TapReopenAppealModalPageWithoutText : ChatMetricaEvent(
        eventName = "podderzhka-tap-vozobnovit_confirm-modul_podderzhki",
        screenName = ScreenName.ScreenAppeals,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ElementTap,
        eventLabel = EventLabel.ReopenConfirm,
        eventContext = null,
        eventContent = EventContent.WithoutText,
        buttonLocation = ButtonLocation.PopUp,
        actionGroup = ActionGroup.Interactions,
        buttonModule = ProductName.SupportModule,
        touchpoint = TouchPoint.Sdk,
        eco = Eco.Support,
        issueType = null,
        chatSessionId = null,
        agentContact = null,
        interactionId = null,
    )

}
