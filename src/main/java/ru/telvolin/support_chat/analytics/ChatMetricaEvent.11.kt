package ru.telvolin.support_chat.analytics

// Analytics events of the support chat: loading of appeals and chat history, looking for an
// operator, the NPS survey and operator messages.
sealed class ChatMetricaEvent(
    val eventName: String,
    val screenName: ChatMetricEventParam.ScreenName,
    val eventCategory: ChatMetricEventParam.EventCategory,
    val eventAction: ChatMetricEventParam.EventAction,
    val eventLabel: ChatMetricEventParam.EventLabel,
    val eventContent: ChatMetricEventParam.EventContent?,
    val eventContext: ChatMetricEventParam.EventContext?,
    val buttonLocation: ChatMetricEventParam.ButtonLocation,
    val actionGroup: ChatMetricEventParam.ActionGroup,
    val productName: ChatMetricEventParam.ProductName,
    val touchPoint: ChatMetricEventParam.TouchPoint,
    val eco: ChatMetricEventParam.Eco,
    val cd1: ChatMetricEventParam.CD1? = null,
    val cd2: ChatMetricEventParam.CD2? = null,
    val cd3: ChatMetricEventParam.CD3? = null,
    val cd4: ChatMetricEventParam.CD4? = null,
    val cd5: ChatMetricEventParam.CD5,
    val cd6: ChatMetricEventParam.CD6? = null,
    val cd7: ChatMetricEventParam.CD7? = null,
) {

    /**
     * This is an object because it carries no session data: cd2 and cd4 keep their null defaults.
     * All events share one instance, so it never differs between calls. Like every event here, it
     * sets cd5 to SdkVersion and leaves cd1, cd3, cd6 and cd7 null.
     */
    object ShowLoadingAppeals : ChatMetricaEvent(
        eventName = "podderzhka-show-zagruzka_obraschenii-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenAppeals,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementShow,
        eventLabel = ChatMetricEventParam.EventLabel.AppealsLoading,
        eventContent = null,
        eventContext = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        cd5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * A null interactionId still reaches cd4: Kotlin's toString() on null gives the text "null",
     * so cd4 is never null in these events. Every event below that has an interactionId follows
     * the same rule. Equality covers only the constructor values, so two events with the same ids
     * are equal.
     */
    data class ShowHistoryLoading(
        val interactionId: String?,
        val chatSessionId: String,
    ) : ChatMetricaEvent(
        eventName = "podderzhka-show-zagruzka_istorii_soobschenii-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementShow,
        eventLabel = ChatMetricEventParam.EventLabel.HistoryLoading,
        eventContent = null,
        eventContext = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        cd2 = ChatMetricEventParam.CD2(chatSessionId),
        cd4 = ChatMetricEventParam.CD4(interactionId.toString()),
        cd5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * This event pairs with ShowHistoryLoading. Both have the same label and screen, and only the
     * action (Confirmed) and the event name differ. chatSessionId goes to cd2, and interactionId
     * goes to cd4 as text.
     */
    data class ShowHistorySuccess(
        val interactionId: String?,
        val chatSessionId: String,
    ) : ChatMetricaEvent(
        eventName = "podderzhka-confirmed-zagruzka_istorii_soobschenii-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.Confirmed,
        eventLabel = ChatMetricEventParam.EventLabel.HistoryLoading,
        eventContent = null,
        eventContext = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        cd2 = ChatMetricEventParam.CD2(chatSessionId),
        cd4 = ChatMetricEventParam.CD4(interactionId.toString()),
        cd5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * This is the only event here that fills eventContent and eventContext. The error text goes
     * into eventContent unchanged, and eventContext is always Complete. Because error is part of
     * equality, two failures of the same session with different errors are different events.
     */
    data class ShowHistoryFailure(
        val error: String,
        val interactionId: String?,
        val chatSessionId: String,
    ) : ChatMetricaEvent(
        eventName = "podderzhka-rejected-zagruzka_istorii_soobschenii-polnostu-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.Rejected,
        eventLabel = ChatMetricEventParam.EventLabel.HistoryLoading,
        eventContent = ChatMetricEventParam.EventContent.Error(error),
        eventContext = ChatMetricEventParam.EventContext.Complete,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        cd2 = ChatMetricEventParam.CD2(chatSessionId),
        cd4 = ChatMetricEventParam.CD4(interactionId.toString()),
        cd5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * chatSessionId is non-null, so cd2 is always set. interactionId may be null and then reaches
     * cd4 as the text "null".
     */
    data class ShowLookingForOperator(
        val interactionId: String?,
        val chatSessionId: String,
    ) : ChatMetricaEvent(
        eventName = "podderzhka-show-poisk_operatora-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementShow,
        eventLabel = ChatMetricEventParam.EventLabel.LookingForOperator,
        eventContent = null,
        eventContext = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        cd2 = ChatMetricEventParam.CD2(chatSessionId),
        cd4 = ChatMetricEventParam.CD4(interactionId.toString()),
        cd5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * This has the same fields as ShowLookingForOperator; only the label OperatorAnswer and the
     * event name differ.
     */
    data class ShowOperatorMessage(
        val interactionId: String?,
        val chatSessionId: String,
    ) : ChatMetricaEvent(
        eventName = "podderzhka-show-otvet_operatora-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementShow,
        eventLabel = ChatMetricEventParam.EventLabel.OperatorAnswer,
        eventContent = null,
        eventContext = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        cd2 = ChatMetricEventParam.CD2(chatSessionId),
        cd4 = ChatMetricEventParam.CD4(interactionId.toString()),
        cd5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * This is the only event with ActionGroup.Conversions; every other event here uses
     * NonInteractions. Moving it to NonInteractions would change how the survey display is grouped
     * in analytics.
     */
    data class ShowNpsSurvey(
        val interactionId: String?,
        val chatSessionId: String,
    ) : ChatMetricaEvent(
        eventName = "podderzhka-show-nps-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementShow,
        eventLabel = ChatMetricEventParam.EventLabel.Nps,
        eventContent = null,
        eventContext = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.Conversions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        cd2 = ChatMetricEventParam.CD2(chatSessionId),
        cd4 = ChatMetricEventParam.CD4(interactionId.toString()),
        cd5 = ChatMetricEventParam.CD5.SdkVersion,
    )
}
