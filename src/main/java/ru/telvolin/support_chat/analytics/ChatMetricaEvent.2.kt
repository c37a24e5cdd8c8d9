package ru.telvolin.support_chat.analytics

/**
 * Base for all support-chat analytics events. Because the class is sealed, every subtype is
 * declared in this file, so a `when` over it can be exhaustive. Parameters left null are ones the
 * event does not carry.
 */
internal sealed class ChatMetricaEvent(
    val eventName: String,
    val screenName: ChatMetricEventParam.ScreenName,
    val eventCategory: ChatMetricEventParam.EventCategory,
    val eventAction: ChatMetricEventParam.EventAction,
    val eventLabel: ChatMetricEventParam.EventLabel,
    val eventContent: ChatMetricEventParam.EventContent? = null,
    val eventContext: ChatMetricEventParam.EventContext? = null,
    val buttonLocation: ChatMetricEventParam.ButtonLocation? = null,
    actionGroup: ChatMetricEventParam.ActionGroup,
    val productName: ChatMetricEventParam.ProductName = ChatMetricEventParam.ProductName.SupportModule,
    val touchPoint: ChatMetricEventParam.TouchPoint = ChatMetricEventParam.TouchPoint.Sdk,
    val eco: ChatMetricEventParam.Eco = ChatMetricEventParam.Eco.Support,
    val cd1MessageId: ChatMetricEventParam.CD1? = null,
    val cd2ChatSessionId: ChatMetricEventParam.CD2? = null,
    val callbackUserId: ChatMetricEventParam.CallbackUserId? = null,
    val cd4InteractionId: ChatMetricEventParam.CD4? = null,
    val cd5: ChatMetricEventParam.CD5 = ChatMetricEventParam.CD5.SdkVersion,
    val projectInteractionId: ChatMetricEventParam.ProjectInteractionId? = null,
    val buttonName: ChatMetricEventParam.ButtonName? = null
) {

    /**
     * actionGroup is taken as a plain constructor argument and stored here as a read-only
     * property. Every subclass must still pass it, because it has no default, unlike productName,
     * touchPoint, eco and cd5.
     */
    val actionGroup: ChatMetricEventParam.ActionGroup = actionGroup

    /**
     * Kotlin's toString on a nullable String never throws. A null interactionId becomes the
     * four-letter text "null" in CD4, so the field is still set rather than left absent. The same
     * holds in every subclass below that wraps interactionId this way.
     */
    data class ContextMenuShowed(
        val messageId: String,
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        eventName = "podderzhka-show-context_menu-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementShow,
        eventLabel = ChatMetricEventParam.EventLabel.ContextMenu,
        eventContent = null,
        eventContext = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        cd1MessageId = ChatMetricEventParam.CD1(messageId),
        cd2ChatSessionId = ChatMetricEventParam.CD2(chatSessionId),
        callbackUserId = null,
        cd4InteractionId = ChatMetricEventParam.CD4(interactionId.toString()),
        cd5 = ChatMetricEventParam.CD5.SdkVersion
    )

    /**
     * No message id is taken, so CD1 stays null. The email content marker goes in eventContent.
     */
    data class EmailLinkTap(
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        eventName = "podderzhka-tap-ssylka-email-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.LinkTap,
        eventLabel = ChatMetricEventParam.EventLabel.Link,
        eventContent = ChatMetricEventParam.EventContent.Email,
        eventContext = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        cd2ChatSessionId = ChatMetricEventParam.CD2(chatSessionId),
        cd4InteractionId = ChatMetricEventParam.CD4(interactionId.toString()),
        cd5 = ChatMetricEventParam.CD5.SdkVersion
    )

    /**
     * This is a singleton with no session or interaction ids, so CD1, CD2 and CD4 keep their null
     * defaults. It is the only event here reported for the FAQ screen.
     */
    object FaqBackPressed : ChatMetricaEvent(
        eventName = "podderzhka-tap-nazad-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenFaq,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementTap,
        eventLabel = ChatMetricEventParam.EventLabel.Back,
        eventContent = null,
        eventContext = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        cd5 = ChatMetricEventParam.CD5.SdkVersion
    )

    /**
     * This differs from CloseNps only in the event name and the eventContent value.
     */
    data class CloseFcr (
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        eventName = "podderzhka-tap-zakryt-fcr-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementTap,
        eventLabel = ChatMetricEventParam.EventLabel.Close,
        eventContent = ChatMetricEventParam.EventContent.Fcr,
        eventContext = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        cd2ChatSessionId = ChatMetricEventParam.CD2(chatSessionId),
        cd4InteractionId = ChatMetricEventParam.CD4(interactionId.toString()),
        cd5 = ChatMetricEventParam.CD5.SdkVersion
    )

    /**
     * This differs from CloseFcr only in the event name and the eventContent value.
     */
    data class CloseNps (
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        eventName = "podderzhka-tap-zakryt-nps-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementTap,
        eventLabel = ChatMetricEventParam.EventLabel.Close,
        eventContent = ChatMetricEventParam.EventContent.Nps,
        eventContext = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        cd2ChatSessionId = ChatMetricEventParam.CD2(chatSessionId),
        cd4InteractionId = ChatMetricEventParam.CD4(interactionId.toString()),
        cd5 = ChatMetricEventParam.CD5.SdkVersion
    )

    /**
     * The file format is placed inside the event name. For example, "pdf" gives
     * "podderzhka-confirmed-skachivanie_faila-pdf-modul_podderzhki", and an empty format leaves
     * two hyphens in a row before "modul". The same value also goes into eventContext as
     * FileFormat.
     */
    data class DownloadFileSuccess (
        val fileFormat: String,
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        eventName = "podderzhka-confirmed-skachivanie_faila-$fileFormat-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.Confirmed,
        eventLabel = ChatMetricEventParam.EventLabel.FileDownloading,
        eventContent = null,
        eventContext = ChatMetricEventParam.EventContext.FileFormat(fileFormat),
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        cd2ChatSessionId = ChatMetricEventParam.CD2(chatSessionId),
        cd4InteractionId = ChatMetricEventParam.CD4(interactionId.toString()),
        cd5 = ChatMetricEventParam.CD5.SdkVersion
    )

    /**
     * The event name is built from fileFormat as in DownloadFileSuccess, with "rejected" in place
     * of "confirmed". Only the primary-constructor values (fileFormat, error, interactionId,
     * chatSessionId) take part in this data class's equals, hashCode and toString.
     */
    data class DownloadFileFailure (
        val fileFormat: String,
        val error: String,
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        eventName = "podderzhka-rejected-skachivanie_faila-$fileFormat-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.Rejected,
        eventLabel = ChatMetricEventParam.EventLabel.FileDownloading,
        eventContent = null,
        eventContext = ChatMetricEventParam.EventContext.FileFormat(fileFormat),
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        cd2ChatSessionId = ChatMetricEventParam.CD2(chatSessionId),
        cd4InteractionId = ChatMetricEventParam.CD4(interactionId.toString()),
        cd5 = ChatMetricEventParam.CD5.SdkVersion
    )

}
