package ru.telvolin.support_chat.analytics

internal sealed class ChatMetricaEvent(
    val eventName: String,
    val screenName: ChatMetricEventParam.ScreenName?,
    val eventCategory: ChatMetricEventParam.EventCategory,
    val eventAction: ChatMetricEventParam.EventAction,
    val eventLabel: ChatMetricEventParam.EventLabel,
    val eventContent: ChatMetricEventParam.EventContent? = null,
    val eventContext: ChatMetricEventParam.EventContext? = null,
    val buttonLocation: ChatMetricEventParam.ButtonLocation,
    val actionGroup: ChatMetricEventParam.ActionGroup,
    val productName: ChatMetricEventParam.ProductName,
    val touchpoint: ChatMetricEventParam.TouchPoint,
    val eco: ChatMetricEventParam.Eco,
    val custom2: ChatMetricEventParam.CD2? = null,
    val custom4: ChatMetricEventParam.CD4? = null,
    val custom5: ChatMetricEventParam.CD5? = ChatMetricEventParam.CD5.SdkVersion
) {

    /**
     * Событие отображения экрана Помощь.
     */
    object ShowFaqService : ChatMetricaEvent(
        eventName = "podderzhka-show-spravka-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenHome,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementShow,
        eventLabel = ChatMetricEventParam.EventLabel.Faq,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchpoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support
    )

    /**
     * Событие показа чата из раздела Помощь.
     */
    object ShowChatService : ChatMetricaEvent(
        eventName = "podderzhka-show-chat-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenHome,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementShow,
        eventLabel = ChatMetricEventParam.EventLabel.Chat,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchpoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support
    )

    /**
     * Событие показа чата на экране поддержки.
     */
    object ShowChatOnSupportScreen : ChatMetricaEvent(
        eventName = "podderzhka-show-chat-modul_podderzhki",
        screenName = null,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementShow,
        eventLabel = ChatMetricEventParam.EventLabel.Chat,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchpoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support
    )

    /**
     * Событие показа звонка из раздела Помощь.
     */
    object ShowCallsService : ChatMetricaEvent(
        eventName = "podderzhka-show-zvonok-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenHome,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementShow,
        eventLabel = ChatMetricEventParam.EventLabel.Call,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchpoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support
    )

    /**
     * Событие показа экрана звонков.
     */
    object ShowCallScreen : ChatMetricaEvent(
        eventName = "podderzhka-show-zvonok_v_center-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenCall,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementShow,
        eventLabel = ChatMetricEventParam.EventLabel.CallCenter,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchpoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support
    )

    /**
     * Событие показа экрана-анкеты Спасибо.
     */
    data class ShowGratitudeScreen(
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        eventName = "podderzhka-show-spasibo-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementShow,
        eventLabel = ChatMetricEventParam.EventLabel.ThankYou,
        eventContext = ChatMetricEventParam.EventContext.Fcr,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchpoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        custom2 = ChatMetricEventParam.CD2(chatSessionId),
        custom4 = ChatMetricEventParam.CD4(interactionId.toString())
    )

    /**
     * Событие показа опроса FCR.
     */
    data class ShowFcrSurvey(
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        eventName = "podderzhka-show-fcr-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementShow,
        eventLabel = ChatMetricEventParam.EventLabel.Fcr,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.Conversions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchpoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        custom2 = ChatMetricEventParam.CD2(chatSessionId),
        custom4 = ChatMetricEventParam.CD4(interactionId.toString())
    )

    /**
     * Событие показа ошибки загрузки чата.
     */
    data class ShowGenericErrorChat(
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        eventName = "podderzhka-rejected-ne_zagruzhaetsya-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.Rejected,
        eventLabel = ChatMetricEventParam.EventLabel.GenericError,
        eventContent = ChatMetricEventParam.EventContent.Chat,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchpoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        custom2 = ChatMetricEventParam.CD2(chatSessionId),
        custom4 = ChatMetricEventParam.CD4(interactionId.toString())
    )

    /**
     * Событие показа экрана с пустым списком обращений
     */
    object ShowEmptyListAppeals : ChatMetricaEvent(
        eventName = "podderzhka-show-appeals_empty_list-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenAppeals,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementShow,
        eventLabel = ChatMetricEventParam.EventLabel.AppealsEmptyList,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchpoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support
    )

    /**
     * Событие отображения сообщения от бота
     */
    data class ShowBotAnswer(
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        eventName = "podderzhka-show-otvet_bota-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementShow,
        eventLabel = ChatMetricEventParam.EventLabel.ShowBotAnswer,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchpoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        custom2 = ChatMetricEventParam.CD2(chatSessionId),
        custom4 = ChatMetricEventParam.CD4(interactionId.toString())
    )

}
