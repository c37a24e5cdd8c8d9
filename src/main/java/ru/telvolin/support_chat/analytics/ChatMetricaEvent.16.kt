package ru.telvolin.support_chat.analytics

import ru.telvolin.support_chat.analytics.ChatMetricEventParam.ActionGroup
import ru.telvolin.support_chat.analytics.ChatMetricEventParam.ButtonLocation
import ru.telvolin.support_chat.analytics.ChatMetricEventParam.ButtonName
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
import ru.telvolin.support_chat.analytics.ChatMetricEventParam.EventLabel
import ru.telvolin.support_chat.analytics.ChatMetricEventParam.ProductName
import ru.telvolin.support_chat.analytics.ChatMetricEventParam.ScreenName
import ru.telvolin.support_chat.analytics.ChatMetricEventParam.TouchPoint

/**
 * Base for every chat analytics event. Each subclass fixes all fields except the session and
 * interaction ids and, for TapSuggest, the text. productName, touchPoint, eco and customDimension5
 * have defaults, yet every subclass here passes the same values explicitly. customDimension1, 3
 * and 6 are left null by all events shown.
 */
public sealed class ChatMetricaEvent(
    public val eventName: String,

    public val screenName: ScreenName,

    public val eventCategory: EventCategory,

    public val eventAction: EventAction,

    public val eventLabel: EventLabel? = null,

    public val eventContent: EventContent? = null,

    public val buttonName: ButtonName? = null,

    public val buttonLocation: ButtonLocation? = null,

    public val actionGroup: ActionGroup,

    public val productName: ProductName = ProductName.SupportModule,

    public val touchPoint: TouchPoint = TouchPoint.Sdk,

    public val eco: Eco = Eco.Support,

    public val customDimension1: CD1? = null,

    public val customDimension2: CD2? = null,

    public val customDimension3: CD3? = null,

    public val customDimension4: CD4? = null,

    public val customDimension5: CD5 = CD5.SdkVersion,

    public val customDimension6: CD6? = null,

    public val customDimension7: CD7? = null
) {

    /**
     * A null interactionId is not dropped. Kotlin's toString on a null receiver gives the text
     * "null", and that text goes into customDimension4. The same holds in every event here that
     * sets customDimension4.
     */
    public data class TapScrollToLastMessage(
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        eventName = "podderzhka-tap-scroll_down-modul_podderzhki",
        screenName = ScreenName.ScreenChat,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ElementTap,
        eventLabel = EventLabel.ScrollDown,
        eventContent = null,
        buttonName = null,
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
     * The suggestion text goes into eventContent. For this data class, equals and hashCode use
     * text and both ids, not the base-class fields.
     */
    public data class TapSuggest(
        val text: String,
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        eventName = "podderzhka-tap-suggest-modul_podderzhki",
        screenName = ScreenName.ScreenChat,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ElementTap,
        eventLabel = EventLabel.SuggestTap,
        eventContent = EventContent.ButtonSuggest(text),
        buttonName = null,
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
     * Equality comes from the two ids only. Every instance has the same constant base-class
     * fields.
     */
    public data class TextFieldTap(
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        eventName = "podderzhka-tap-stroka_soobscheniya-modul_podderzhki",
        screenName = ScreenName.ScreenChat,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ElementTap,
        eventLabel = EventLabel.TextField,
        eventContent = null,
        buttonName = null,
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
     * This is a plain class, so equality is by identity. It is the only event here marked
     * NonInteractions and tagged CD7.Technical. It has no button location and no customDimension4,
     * because it takes no interactionId.
     */
    public class TryToCreateSocket(chatSessionId: String) : ChatMetricaEvent(
        eventName = "podderzhka-init-ws_connection",
        screenName = ScreenName.ScreenChat,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.Init,
        eventLabel = EventLabel.WsConnection,
        eventContent = null,
        buttonName = null,
        buttonLocation = null,
        actionGroup = ActionGroup.NonInteractions,
        productName = ProductName.SupportModule,
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        customDimension2 = CD2(chatSessionId),
        customDimension5 = CD5.SdkVersion,
        customDimension7 = CD7.Technical,
    )

    /**
     * Unlike the data-class events, this is a plain class, so two instances with equal ids are not
     * equal and hash differently. It shares its eventName with UndeliveredTextIconTap; only
     * eventContent (File versus Message) tells the two apart.
     */
    public class UndeliveredFileIconTap(
        public val interactionId: String?,
        public val chatSessionId: String
    ) : ChatMetricaEvent(
        eventName = "podderzhka-tap-povtornaya_otpravka-modul_podderzhki",
        screenName = ScreenName.ScreenChat,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ElementTap,
        eventLabel = EventLabel.RetrySending,
        eventContent = EventContent.File,
        buttonName = null,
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
     * Same eventName as UndeliveredFileIconTap. It is marked with EventContent.Message instead of
     * File.
     */
    public data class UndeliveredTextIconTap(
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        eventName = "podderzhka-tap-povtornaya_otpravka-modul_podderzhki",
        screenName = ScreenName.ScreenChat,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ElementTap,
        eventLabel = EventLabel.RetrySending,
        eventContent = EventContent.Message,
        buttonName = null,
        buttonLocation = ButtonLocation.Screen,
        actionGroup = ActionGroup.Interactions,
        productName = ProductName.SupportModule,
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        customDimension2 = CD2(chatSessionId),
        customDimension4 = CD4(interactionId.toString()),
        customDimension5 = CD5.SdkVersion,
    )

    public data class UploadButtonTap(
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        eventName = "podderzhka-tap-zagruzit-modul_podderzhki",
        screenName = ScreenName.ScreenChat,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ElementTap,
        eventLabel = EventLabel.Upload,
        eventContent = null,
        buttonName = null,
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
     * The tapped link itself is not recorded. eventContent is always the constant
     * EventContent.Link.
     */
    public data class WebLinkTap(
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        eventName = "podderzhka-tap-ssylka-ssylka-modul_podderzhki",
        screenName = ScreenName.ScreenChat,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.LinkTap,
        eventLabel = EventLabel.Link,
        eventContent = EventContent.Link,
        buttonName = null,
        buttonLocation = ButtonLocation.Screen,
        actionGroup = ActionGroup.Interactions,
        productName = ProductName.SupportModule,
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        customDimension2 = CD2(chatSessionId),
        customDimension4 = CD4(interactionId.toString()),
        customDimension5 = CD5.SdkVersion,
    )
}
