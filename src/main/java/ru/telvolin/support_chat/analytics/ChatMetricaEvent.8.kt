package ru.telvolin.support_chat.analytics

// Analytics events of the support chat: each nested event type passes its data to the base constructor.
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
    val cd2: ChatMetricEventParam.CD2,
    val cd3: ChatMetricEventParam.CD3? = null,
    val cd4: ChatMetricEventParam.CD4,
    val cd5: ChatMetricEventParam.CD5,
    val cd6: String? = null,
    val cd7: String? = null,
) {

    /**
     * interactionId may be null, but Kotlin's toString on null yields the text "null". So cd4 is
     * never null: a missing id is sent as the literal string "null", not left out. Every event
     * below builds cd4 the same way. None of them set cd1, cd6 or cd7, which keep their null
     * defaults.
     */
    data class SendFromGalleryTap(
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        eventName = "podderzhka-tap-galereya-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementTap,
        eventLabel = ChatMetricEventParam.EventLabel.Gallery,
        eventContent = null,
        eventContext = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.PopUp,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        cd2 = ChatMetricEventParam.CD2(chatSessionId),
        cd4 = ChatMetricEventParam.CD4(interactionId.toString()),
        cd5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * As a data class, equality and hashing use only interactionId and chatSessionId. All other
     * base values are fixed per type, so two instances with the same ids are equal. Action
     * Confirmed and group Conversions set it apart from SendMessageButtonTap.
     */
    data class SendMessageSuccess(
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        eventName = "podderzhka-confirmed-soobschenie-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.Confirmed,
        eventLabel = ChatMetricEventParam.EventLabel.Message,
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

    /**
     * This tap is a separate event from the outcome events SendMessageSuccess and
     * SendMessageFailure. It differs from SendFromGalleryTap in label Send and location Screen,
     * where the gallery tap uses PopUp.
     */
    data class SendMessageButtonTap(
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        eventName = "podderzhka-tap-otpravit-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementTap,
        eventLabel = ChatMetricEventParam.EventLabel.Send,
        eventContent = null,
        eventContext = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        cd2 = ChatMetricEventParam.CD2(chatSessionId),
        cd4 = ChatMetricEventParam.CD4(interactionId.toString()),
        cd5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * This is the only message event that fills eventContent, with Error wrapping the error text
     * as passed in. Named arguments let it sit last in the list. It shares label Message and
     * location Screen with SendMessageSuccess but uses action Rejected and group NonInteractions.
     */
    data class SendMessageFailure(
        val error: String,
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        eventName = "podderzhka-rejected-soobschenie-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.Rejected,
        eventLabel = ChatMetricEventParam.EventLabel.Message,
        eventContext = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        cd2 = ChatMetricEventParam.CD2(chatSessionId),
        cd4 = ChatMetricEventParam.CD4(interactionId.toString()),
        cd5 = ChatMetricEventParam.CD5.SdkVersion,
        eventContent = ChatMetricEventParam.EventContent.Error(error),
    )

    /**
     * The two gallery REST events are the only ones that set cd3, always to Rest; every other
     * event leaves it null. eventContext carries fileFormat as given, with no checking, so an
     * empty string is sent empty.
     */
    data class SendFromGalleryRestSuccess(
        val fileFormat: String,
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        eventName = "podderzhka-confirmed-galereya-rest-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.Confirmed,
        eventLabel = ChatMetricEventParam.EventLabel.Gallery,
        eventContent = null,
        eventContext = ChatMetricEventParam.EventContext.FileFormat(fileFormat),
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        cd2 = ChatMetricEventParam.CD2(chatSessionId),
        cd4 = ChatMetricEventParam.CD4(interactionId.toString()),
        cd5 = ChatMetricEventParam.CD5.SdkVersion,
        cd3 = ChatMetricEventParam.CD3.Rest,
    )

    /**
     * This differs from SendFromGalleryRestSuccess only in event name, action Rejected and the
     * added Error content. The format context and cd3 Rest are kept, so both outcomes report the
     * file format.
     */
    data class SendFromGalleryRestFailure(
        val fileFormat: String,
        val error: String,
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        eventName = "podderzhka-rejected-galereya-rest-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.Rejected,
        eventLabel = ChatMetricEventParam.EventLabel.Gallery,
        eventContent = ChatMetricEventParam.EventContent.Error(error),
        eventContext = ChatMetricEventParam.EventContext.FileFormat(fileFormat),
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        cd2 = ChatMetricEventParam.CD2(chatSessionId),
        cd4 = ChatMetricEventParam.CD4(interactionId.toString()),
        cd5 = ChatMetricEventParam.CD5.SdkVersion,
        cd3 = ChatMetricEventParam.CD3.Rest,
    )
}
