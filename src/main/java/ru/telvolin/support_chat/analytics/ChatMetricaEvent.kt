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

/**
 * Every subclass must pass customDimension5 explicitly because it has no default. CD1–CD4 default
 * to null and are then omitted. customDimension6 and customDimension7 are accepted but not stored,
 * so they never reach params().
 */
abstract class ChatMetricaEvent(
    val name: String,
    private val screenName: ScreenName?,
    private val eventCategory: EventCategory?,
    private val eventAction: EventAction?,
    private val eventLabel: EventLabel?,
    private val eventContent: EventContent?,
    private val eventContext: EventContext?,
    private val buttonLocation: ButtonLocation?,
    private val actionGroup: ActionGroup?,
    private val productName: ProductName?,
    private val touchPoint: TouchPoint?,
    private val eco: Eco?,
    private val customDimension1: CD1? = null,
    private val customDimension2: CD2? = null,
    private val customDimension3: CD3? = null,
    private val customDimension4: CD4? = null,
    private val customDimension5: CD5?,
    // не входят в параметры события
    customDimension6: CD6? = null,
    customDimension7: CD7? = null,
) {

    /**
     * Null parameters are dropped. The remaining ones keep the fixed constructor order, from
     * screenName through customDimension5.
     */
    fun params(): List<ChatMetricEventParam> {
        return listOfNotNull(
            screenName,
            eventCategory,
            eventAction,
            eventLabel,
            eventContent,
            eventContext,
            buttonLocation,
            actionGroup,
            productName,
            touchPoint,
            eco,
            customDimension1,
            customDimension2,
            customDimension3,
            customDimension4,
            customDimension5,
        )
    }

    /**
     * associate keeps the last value for a repeated name. If two params ever share a name, the one
     * later in params() order wins.
     */
    fun paramsAsMap(): Map<String, String> {
        return params().associate { it.name to it.value }
    }

    // Чат

    object ChatAvailable : ChatMetricaEvent(
        name = "podderzhka-confirmed-proverka_dostupnosti_chata-modul_podderzhki",
        screenName = null,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.Confirmed,
        eventLabel = EventLabel.ChatAvailable,
        eventContent = null,
        eventContext = null,
        buttonLocation = ButtonLocation.Screen,
        actionGroup = ActionGroup.NonInteractions,
        productName = ProductName.SupportModule,
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        customDimension5 = CD5.SdkVersion,
    )

    /**
     * This is the rejected counterpart of ChatAvailable with the same label. Only the name and
     * EventAction differ. screenName is null, so no screen param is sent.
     */
    object ChatNotAvailable : ChatMetricaEvent(
        name = "podderzhka-rejected-proverka_dostupnosti_chata-modul_podderzhki",
        screenName = null,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.Rejected,
        eventLabel = EventLabel.ChatAvailable,
        eventContent = null,
        eventContext = null,
        buttonLocation = ButtonLocation.Screen,
        actionGroup = ActionGroup.NonInteractions,
        productName = ProductName.SupportModule,
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        customDimension5 = CD5.SdkVersion,
    )

    /**
     * This shares its name with AppealsBackPressed and CallBackPressed. The three back presses are
     * told apart only by the ScreenName param. A null interactionId becomes the text "null"
     * through toString(), so CD4 is always sent.
     */
    data class ChatBackPressed(val interactionId: String?, val chatSessionId: String) : ChatMetricaEvent(
        name = "podderzhka-tap-nazad-modul_podderzhki",
        screenName = ScreenName.ScreenChat,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ElementTap,
        eventLabel = EventLabel.Back,
        eventContent = null,
        eventContext = null,
        buttonLocation = ButtonLocation.Screen,
        actionGroup = ActionGroup.Interactions,
        productName = ProductName.SupportModule,
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        customDimension2 = CD2(chatSessionId),
        customDimension4 = CD4(interactionId.toString()),
        customDimension5 = CD5.SdkVersion,
    )

    /**
     * This is one of three events sharing the back-press name. ScreenAppeals distinguishes it, and
     * it carries no session or interaction dimensions.
     */
    object AppealsBackPressed : ChatMetricaEvent(
        name = "podderzhka-tap-nazad-modul_podderzhki",
        screenName = ScreenName.ScreenAppeals,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ElementTap,
        eventLabel = EventLabel.Back,
        eventContent = null,
        eventContext = null,
        buttonLocation = ButtonLocation.Screen,
        actionGroup = ActionGroup.Interactions,
        productName = ProductName.SupportModule,
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        customDimension5 = CD5.SdkVersion,
    )

    /**
     * This is one of three events sharing the back-press name. ScreenCall distinguishes it.
     */
    object CallBackPressed : ChatMetricaEvent(
        name = "podderzhka-tap-nazad-modul_podderzhki",
        screenName = ScreenName.ScreenCall,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ElementTap,
        eventLabel = EventLabel.Back,
        eventContent = null,
        eventContext = null,
        buttonLocation = ButtonLocation.Screen,
        actionGroup = ActionGroup.Interactions,
        productName = ProductName.SupportModule,
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        customDimension5 = CD5.SdkVersion,
    )

    /**
     * Unlike the availability events, this one carries the chat session and interaction in CD2 and
     * CD4. A null interactionId still yields CD4 with the text "null".
     */
    data class ChatIdTokenFailure(val interactionId: String?, val chatSessionId: String) : ChatMetricaEvent(
        name = "podderzhka-rejected-ne_poluchilos_otkryt_chat-modul_podderzhki",
        screenName = ScreenName.ScreenChat,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.Rejected,
        eventLabel = EventLabel.FailOpenChat,
        eventContent = EventContent.IdToken,
        eventContext = null,
        buttonLocation = ButtonLocation.Screen,
        actionGroup = ActionGroup.NonInteractions,
        productName = ProductName.SupportModule,
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        customDimension2 = CD2(chatSessionId),
        customDimension4 = CD4(interactionId.toString()),
        customDimension5 = CD5.SdkVersion,
    )

    /**
     * buttonLabel and alertLabel are inserted verbatim into the name. Each button/alert pair
     * therefore gets its own event name, and a hyphen inside a label looks like an extra segment.
     * A null interactionId is sent as "null" in CD4.
     */
    data class AlertButtonClicked(
        val buttonLabel: String,
        val alertLabel: String,
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        name = "podderzhka-button_tap-$buttonLabel-$alertLabel-modul_podderzhki",
        screenName = ScreenName.ScreenChat,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ButtonTap,
        eventLabel = EventLabel.AlertButtonLabel(buttonLabel),
        eventContent = EventContent.AlertLabel(alertLabel),
        eventContext = EventContext.HostRedirect,
        buttonLocation = ButtonLocation.Screen,
        actionGroup = ActionGroup.Interactions,
        productName = ProductName.SupportModule,
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        customDimension2 = CD2(chatSessionId),
        customDimension4 = CD4(interactionId.toString()),
        customDimension5 = CD5.SdkVersion,
    )

    // Обращения

    object AppealCancelSuccess : ChatMetricaEvent(
        name = "podderzhka-confirmed-otozvano-modul_podderzhki",
        screenName = ScreenName.ScreenAppeals,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.Confirmed,
        eventLabel = EventLabel.CloseAppealSuccess,
        eventContent = null,
        eventContext = null,
        buttonLocation = ButtonLocation.PopUp,
        actionGroup = ActionGroup.NonInteractions,
        productName = ProductName.SupportModule,
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        customDimension5 = CD5.SdkVersion,
    )

    /**
     * Like AppealCancelSuccess, this is attributed to the PopUp location rather than the screen.
     * It differs only in name, action and label.
     */
    object AppealCancelError : ChatMetricaEvent(
        name = "podderzhka-rejected-ne_otozvano-modul_podderzhki",
        screenName = ScreenName.ScreenAppeals,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.Rejected,
        eventLabel = EventLabel.CloseAppealError,
        eventContent = null,
        eventContext = null,
        buttonLocation = ButtonLocation.PopUp,
        actionGroup = ActionGroup.NonInteractions,
        productName = ProductName.SupportModule,
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        customDimension5 = CD5.SdkVersion,
    )
}
