package ru.telvolin.support_chat.analytics

import ru.telvolin.support_chat.analytics.ChatMetricEventParam.ActionGroup
import ru.telvolin.support_chat.analytics.ChatMetricEventParam.ButtonLocation
import ru.telvolin.support_chat.analytics.ChatMetricEventParam.CD1
import ru.telvolin.support_chat.analytics.ChatMetricEventParam.CD2
import ru.telvolin.support_chat.analytics.ChatMetricEventParam.CD3
import ru.telvolin.support_chat.analytics.ChatMetricEventParam.CD4
import ru.telvolin.support_chat.analytics.ChatMetricEventParam.CD5
import ru.telvolin.support_chat.analytics.ChatMetricEventParam.CD6
import ru.telvolin.support_chat.analytics.ChatMetricEventParam.CD7
import ru.telvolin.support_chat.analytics.ChatMetricEventParam.Eco
import ru.telvolin.support_chat.analytics.ChatMetricEventParam.EventAction
import ru.telvolin.support_chat.analytics.ChatMetricEventParam.EventCategory
import ru.telvolin.support_chat.analytics.ChatMetricEventParam.EventContent
import ru.telvolin.support_chat.analytics.ChatMetricEventParam.EventContext
import ru.telvolin.support_chat.analytics.ChatMetricEventParam.EventLabel
import ru.telvolin.support_chat.analytics.ChatMetricEventParam.ProductName
import ru.telvolin.support_chat.analytics.ChatMetricEventParam.ScreenName
import ru.telvolin.support_chat.analytics.ChatMetricEventParam.TouchPoint

sealed class ChatMetricaEvent(
    val eventName: String,
    screenName: ScreenName? = null,
    eventCategory: EventCategory,
    eventAction: EventAction,
    eventLabel: EventLabel,
    eventContent: EventContent? = null,
    eventContext: EventContext? = null,
    buttonLocation: ButtonLocation,
    val actionGroup: ActionGroup,
    productName: ProductName,
    touchPoint: TouchPoint,
    eco: Eco,
    customDimension1: CD1? = null,
    customDimension2: CD2? = null,
    customDimension3: CD3? = null,
    customDimension4: CD4? = null,
    customDimension5: CD5? = null,
    customDimension6: CD6? = null,
    customDimension7: CD7? = null,
) {

    /**
     * [ChatMetricEventParam.EventLabel.Message] : [ChatMetricEventParam.EventContent.Quote]
     */
    data class SendMessageSuccessWithQuote(
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        eventName = "podderzhka-confirmed-soobschenie-citata-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.Confirmed,
        eventLabel = ChatMetricEventParam.EventLabel.Message,
        eventContent = ChatMetricEventParam.EventContent.Quote,
        eventContext = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        actionGroup = ChatMetricEventParam.ActionGroup.Conversions,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension2 = ChatMetricEventParam.CD2(chatSessionId),
        customDimension4 = ChatMetricEventParam.CD4(interactionId.toString()),
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Event for a user message passed to the chat from the host app
     */
    object SendUserMessageFromHost : ChatMetricaEvent(
        eventName = "podderzhka-confirmed-peredacha_soobscheniya_v_chat-modul_podderzhki",
        screenName = null,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.Confirmed,
        eventLabel = ChatMetricEventParam.EventLabel.TransferMessage,
        eventContent = null,
        eventContext = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )


    /**
     * [EventLabel.Assessment]: [EventContent.Assessment] nps
     */
    data class SetNpsAssessment(
        val score: String,
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        eventName = "podderzhka-tap-ocenka-$score-nps-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementTap,
        eventLabel = ChatMetricEventParam.EventLabel.Assessment,
        eventContent = ChatMetricEventParam.EventContent.Assessment(score),
        eventContext = ChatMetricEventParam.EventContext.Nps,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        actionGroup = ChatMetricEventParam.ActionGroup.Conversions,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension2 = ChatMetricEventParam.CD2(chatSessionId),
        customDimension4 = ChatMetricEventParam.CD4(interactionId.toString()),
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * [ChatMetricEventParam.EventContext.HostRedirect]
     * [ChatMetricEventParam.EventLabel.AlertLabel] : [ChatMetricEventParam.EventContent.AlertLabel]
     */
    data class ShowAlert(
        val alertLabel: String,
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        eventName = "podderzhka-element_show-$alertLabel-$alertLabel-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementShow,
        eventLabel = ChatMetricEventParam.EventLabel.AlertLabel(alertLabel),
        eventContent = ChatMetricEventParam.EventContent.AlertLabel(alertLabel),
        eventContext = ChatMetricEventParam.EventContext.HostRedirect,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension2 = ChatMetricEventParam.CD2(chatSessionId),
        customDimension4 = ChatMetricEventParam.CD4(interactionId.toString()),
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * 'podderzhka-show-appeal_no-modul_podderzhki'
     * [ChatMetricEventParam.ScreenName.ScreenAppeals]
     * [ChatMetricEventParam.EventCategory.Support]
     * [ChatMetricEventParam.EventAction.ElementShow]
     * [ChatMetricEventParam.EventLabel.AppealNo] : [ChatMetricEventParam.EventContent.AppealStatus]
     * [ChatMetricEventParam.ButtonLocation.Screen]
     * [ChatMetricEventParam.ActionGroup.NonInteractions]
     * [ChatMetricEventParam.ProductName.SupportModule]
     * [ChatMetricEventParam.TouchPoint.Sdk]
     * [ChatMetricEventParam.CD1(number)]
     */
    data class ShowAppeal(
        val status: String,
        val number: String,
    ) : ChatMetricaEvent(
        eventName = "podderzhka-show-appeal_no-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenAppeals,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementShow,
        eventLabel = ChatMetricEventParam.EventLabel.AppealNo,
        eventContent = ChatMetricEventParam.EventContent.AppealStatus(status),
        eventContext = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension1 = ChatMetricEventParam.CD1(number),
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * A singleton because the event carries no per-appeal data: every send is the same instance
     * with the same parameters. Unlike ShowAppeal, it sets no CD1, so the appeal number is not
     * reported with it. If the number must be sent, this has to become a data class like
     * ShowAppeal.
     */
    object ShowAppealDetailsScreen : ChatMetricaEvent(
        eventName = "podderzhka-show-appeals_detail-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenAppeals,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementShow,
        eventLabel = ChatMetricEventParam.EventLabel.AppealDetail,
        eventContent = null,
        eventContext = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * The successful display of the appeals list, paired with ShowAppealsFailure for the load
     * error. Both use ScreenAppeals and NonInteractions. This one uses ElementShow with the
     * AppealsList label, while the failure uses Rejected with GenericError. It holds no state, so
     * it is a singleton and compares equal to itself on every send.
     */
    object ShowAppeals : ChatMetricaEvent(
        eventName = "podderzhka-show-appeals_list-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenAppeals,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementShow,
        eventLabel = ChatMetricEventParam.EventLabel.AppealsList,
        eventContent = null,
        eventContext = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * The appeals list failed to load
     */
    object ShowAppealsFailure : ChatMetricaEvent(
        eventName = "podderzhka-rejected-ne_zagruzhaetsya-moi_obrascheniya-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenAppeals,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.Rejected,
        eventLabel = ChatMetricEventParam.EventLabel.GenericError,
        eventContent = ChatMetricEventParam.EventContent.Appeals,
        eventContext = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * The only appeals event here reported on ScreenHome rather than ScreenAppeals or
     * ScreenAppealDetails. Its screen and its Appeals label are what set it apart from
     * ShowAppeals, whose label is AppealsList. Moving it to ScreenAppeals would blur the two. It
     * has no per-call values, so it is a singleton.
     */
    object ShowAppealsService : ChatMetricaEvent(
        eventName = "podderzhka-show-moi_obrascheniya-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenHome,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementShow,
        eventLabel = ChatMetricEventParam.EventLabel.Appeals,
        eventContent = null,
        eventContext = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * 	[ChatMetricEventParam.ScreenName.ScreenAppealDetails]
    [ChatMetricEventParam.EventCategory.Support]
    [ChatMetricEventParam.EventAction.ElementShow]
    [ChatMetricEventParam.EventLabel.AskInChat]
    [ChatMetricEventParam.ActionGroup.NonInteractions]
     */
    data class ShowAskInChat(
        val unreadCount: String,
        val number: String
    ) : ChatMetricaEvent(
        eventName = "podderzhka-show-utochnit_v_chate-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenAppealDetails,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementShow,
        eventLabel = ChatMetricEventParam.EventLabel.AskInChat,
        eventContent = null,
        eventContext = ChatMetricEventParam.EventContext.UnreadCount(unreadCount),
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension1 = ChatMetricEventParam.CD1(number),
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )
}
