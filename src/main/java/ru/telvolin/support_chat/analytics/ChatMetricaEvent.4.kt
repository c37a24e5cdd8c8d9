package ru.telvolin.support_chat.analytics

import ru.telvolin.support_chat.analytics.ChatMetricEventParam.ActionGroup.Interactions
import ru.telvolin.support_chat.analytics.ChatMetricEventParam.ActionGroup.NonInteractions
import ru.telvolin.support_chat.analytics.ChatMetricEventParam.ButtonLocation.Screen
import ru.telvolin.support_chat.analytics.ChatMetricEventParam.CD2
import ru.telvolin.support_chat.analytics.ChatMetricEventParam.CD4
import ru.telvolin.support_chat.analytics.ChatMetricEventParam.Eco
import ru.telvolin.support_chat.analytics.ChatMetricEventParam.EventAction
import ru.telvolin.support_chat.analytics.ChatMetricEventParam.EventCategory
import ru.telvolin.support_chat.analytics.ChatMetricEventParam.EventContent
import ru.telvolin.support_chat.analytics.ChatMetricEventParam.EventContext
import ru.telvolin.support_chat.analytics.ChatMetricEventParam.EventLabel
import ru.telvolin.support_chat.analytics.ChatMetricEventParam.ProductName
import ru.telvolin.support_chat.analytics.ChatMetricEventParam.ScreenName.MicroApp
import ru.telvolin.support_chat.analytics.ChatMetricEventParam.ScreenName.ScreenChat
import ru.telvolin.support_chat.analytics.ChatMetricEventParam.TouchPoint

/**
 * Base for every analytics event. Subclasses fix all fields except a few built from their own
 * parameters. Optional dimensions stay null unless a subclass sets them, and sdkVersion is always
 * CD5.SdkVersion.
 */
internal sealed class ChatMetricaEvent(
    val eventName: String,
    val screenName: ChatMetricEventParam.ScreenName,
    val eventCategory: ChatMetricEventParam.EventCategory,
    val eventAction: ChatMetricEventParam.EventAction,
    val eventLabel: ChatMetricEventParam.EventLabel,
    val eventContent: ChatMetricEventParam.EventContent? = null,
    val eventContext: ChatMetricEventParam.EventContext? = null,
    val buttonLocation: ChatMetricEventParam.ButtonLocation,
    val actionGroup: ChatMetricEventParam.ActionGroup,
    val prodGroup: ChatMetricEventParam.ProductName,
    val siteSection: ChatMetricEventParam.TouchPoint,
    val citizenStatus: ChatMetricEventParam.Eco,
    val cd1: ChatMetricEventParam.CD1? = null,
    val chatSession: ChatMetricEventParam.CD2? = null,
    val fileUploadResult: ChatMetricEventParam.CD3? = null,
    val interaction: ChatMetricEventParam.CD4? = null,
    val sdkVersion: ChatMetricEventParam.CD5 = ChatMetricEventParam.CD5.SdkVersion,
    val csFeedbackAnchorClicked: ChatMetricEventParam.CD6? = null,
    val chatId: ChatMetricEventParam.CD7? = null
) {

    /**
     * Equality of these data classes covers only the constructor parameters. That is enough
     * because every base field is either constant or derived from them.
     */
    data class OperatorConnectedToChat(
        val interactionId: String?,
        val chatSessionId: String,
    ) : ChatMetricaEvent(
        eventName = "podderzhka-element_show-voshel_operator-modul_podderzhki-chat",
        screenName = ScreenChat,
        actionGroup = NonInteractions,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ElementShow,
        eventLabel = EventLabel.OperatorConnected,
        buttonLocation = Screen,
        prodGroup = ProductName.SupportModule,
        siteSection = TouchPoint.Sdk,
        citizenStatus = Eco.Support,
        interaction = CD4(interactionId.toString()),
        chatSession = CD2(chatSessionId)
    )

    /**
     * Same parameters and CD2/CD4 mapping as OperatorConnectedToChat. Only this event also sets
     * eventContent to Operator.
     */
    data class OperatorClosedChat(
        val interactionId: String?,
        val chatSessionId: String,
    ) : ChatMetricaEvent(
        eventName = "podderzhka-confirmed-sessiya_zakryta-operator_modul_podderzhki-chat",
        screenName = ScreenChat,
        actionGroup = NonInteractions,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.Confirmed,
        eventLabel = EventLabel.OperatorClosedChat,
        eventContent = EventContent.Operator,
        buttonLocation = Screen,
        prodGroup = ProductName.SupportModule,
        siteSection = TouchPoint.Sdk,
        citizenStatus = Eco.Support,
        interaction = CD4(interactionId.toString()),
        chatSession = CD2(chatSessionId)
    )

    /**
     * Carries the chat session and interaction ids, so a lost connection can be tied to its chat.
     */
    data class NoInternetShow(
        val interactionId: String?,
        val chatSessionId: String,
    ) : ChatMetricaEvent(
        eventName = "podderzhka-show-soedinenie_razorvano-modul_podderzhki",
        screenName = ScreenChat,
        actionGroup = NonInteractions,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ElementShow,
        eventLabel = EventLabel.NoInternet,
        buttonLocation = Screen,
        prodGroup = ProductName.SupportModule,
        siteSection = TouchPoint.Sdk,
        citizenStatus = Eco.Support,
        interaction = CD4(interactionId.toString()),
        chatSession = CD2(chatSessionId)
    )

    /**
     * microAppName goes into three places: the eventName suffix, the MicroApp screen name and the
     * product name with a "modul_" prefix. For name "x": eventName ends in "-modul_x" and
     * prodGroup is "modul_x".
     */
    data class MicroAppLoadingEvent(
        val microAppName: String,
    ) : ChatMetricaEvent(
        eventName = "microapp-element_show-ekran_zagruzki-modul_${microAppName}",
        screenName = MicroApp(microAppName),
        actionGroup = NonInteractions,
        eventCategory = EventCategory.MicroApp,
        eventAction = EventAction.ElementShow,
        eventLabel = EventLabel.LoadingScreen,
        buttonLocation = Screen,
        prodGroup = ProductName.MicroAppName("modul_$microAppName"),
        siteSection = TouchPoint.Sdk,
        citizenStatus = Eco.Support,
    )

    data class MicroAppErrorShowed(
        val microAppName: String,
    ) : ChatMetricaEvent(
        eventName = "microapp-rejected-ne_zagruzhaetsya-modul_${microAppName}",
        screenName = MicroApp(microAppName),
        actionGroup = NonInteractions,
        eventCategory = EventCategory.MicroApp,
        eventAction = EventAction.Rejected,
        eventLabel = EventLabel.GenericError,
        buttonLocation = Screen,
        prodGroup = ProductName.MicroAppName("modul_$microAppName"),
        siteSection = TouchPoint.Sdk,
        citizenStatus = Eco.Support,
    )

    /**
     * User taps are the only microapp events grouped under Interactions; load, error and closed
     * events use NonInteractions.
     */
    data class MicroAppGenericCloseClickEvent(
        val microAppName: String,
    ) : ChatMetricaEvent(
        eventName = "microapp-button_tap-zakryt-modul_${microAppName}",
        screenName = MicroApp(microAppName),
        actionGroup = Interactions,
        eventCategory = EventCategory.MicroApp,
        eventAction = EventAction.ButtonTap,
        eventLabel = EventLabel.Close,
        buttonLocation = Screen,
        prodGroup = ProductName.MicroAppName("modul_$microAppName"),
        siteSection = TouchPoint.Sdk,
        citizenStatus = Eco.Support,
    )

    data class MicroAppGenericRetryClickEvent(
        val microAppName: String,
    ) : ChatMetricaEvent(
        eventName = "microapp-button_tap-obnovit_ne_zagruzhaetsya-modul_${microAppName}",
        screenName = MicroApp(microAppName),
        actionGroup = Interactions,
        eventCategory = EventCategory.MicroApp,
        eventAction = EventAction.ButtonTap,
        eventLabel = EventLabel.RetrySending,
        buttonLocation = Screen,
        prodGroup = ProductName.MicroAppName("modul_$microAppName"),
        siteSection = TouchPoint.Sdk,
        citizenStatus = Eco.Support,
    )

    /**
     * mcOperation is sent only through eventContext, and this is the only event here that sets
     * one.
     */
    data class MicroAppClosedEvent(
        val microAppName: String,
        val mcOperation: String,
    ) : ChatMetricaEvent(
        eventName = "microapp-confirmed-zakryto-shtorka-modul_${microAppName}",
        screenName = MicroApp(microAppName),
        actionGroup = NonInteractions,
        eventCategory = EventCategory.MicroApp,
        eventAction = EventAction.Confirmed,
        eventLabel = EventLabel.Closed,
        eventContent = EventContent.MicroAppWindow,
        eventContext = EventContext.MicroAppContext(mcOperation),
        buttonLocation = Screen,
        prodGroup = ProductName.MicroAppName("modul_$microAppName"),
        siteSection = TouchPoint.Sdk,
        citizenStatus = Eco.Support,
    )
}
