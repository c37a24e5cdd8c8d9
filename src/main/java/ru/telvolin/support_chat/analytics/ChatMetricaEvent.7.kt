package ru.telvolin.support_chat.analytics

/**
 * The constructor is private, so only classes declared inside this body can extend it. Each
 * subclass fixes every parameter except the few values it takes itself. Because these are data
 * classes, equals and hashCode compare only the subclass's own properties, such as fileFormat,
 * interactionId and chatSessionId, not the fixed parameters passed up here.
 */
abstract class ChatMetricaEvent private constructor(

    val eventName: String,
    screenName: ChatMetricEventParam.ScreenName,
    eventCategory: ChatMetricEventParam.EventCategory,
    eventAction: ChatMetricEventParam.EventAction,
    eventLabel: ChatMetricEventParam.EventLabel,
    eventContent: ChatMetricEventParam.EventContent?,
    eventContext: ChatMetricEventParam.EventContext?,
    buttonLocation: ChatMetricEventParam.ButtonLocation,
    private val actionGroup: ChatMetricEventParam.ActionGroup,
    productName: ChatMetricEventParam.ProductName,
    touchpoint: ChatMetricEventParam.TouchPoint,
    ecoKey: ChatMetricEventParam.Eco,
    chatId: ChatMetricEventParam.CD2,
    typeChat: ChatMetricEventParam.CD3? = null,
    interactionId: ChatMetricEventParam.CD4,
    sdkEventVersion: ChatMetricEventParam.CD5,
) {

    // Events for sending files from the camera and from the file picker, in their success and
    // failure forms, and for the taps on the camera and file items.
    data class SendFromCameraRestSuccess(
        val fileFormat: String,
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        eventName = "podderzhka-confirmed-kamera-rest-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.Confirmed,
        eventLabel = ChatMetricEventParam.EventLabel.Camera,
        eventContent = null,
        eventContext = ChatMetricEventParam.EventContext.FileFormat(fileFormat),
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchpoint = ChatMetricEventParam.TouchPoint.Sdk,
        ecoKey = ChatMetricEventParam.Eco.Support,
        chatId = ChatMetricEventParam.CD2(chatSessionId),
        typeChat = ChatMetricEventParam.CD3.Rest,
        interactionId = ChatMetricEventParam.CD4(interactionId.toString()),
        sdkEventVersion = ChatMetricEventParam.CD5.SdkVersion
    )

    /**
     * This differs from SendFromCameraRestSuccess only in three places: the rejected action, the
     * event name and the error text carried as EventContent.Error. Keep all three in step when
     * editing either class.
     */
    data class SendFromCameraRestFailure(
        val fileFormat: String,
        val error: String,
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        eventName = "podderzhka-rejected-kamera-rest-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.Rejected,
        eventLabel = ChatMetricEventParam.EventLabel.Camera,
        eventContent = ChatMetricEventParam.EventContent.Error(error),
        eventContext = ChatMetricEventParam.EventContext.FileFormat(fileFormat),
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchpoint = ChatMetricEventParam.TouchPoint.Sdk,
        ecoKey = ChatMetricEventParam.Eco.Support,
        chatId = ChatMetricEventParam.CD2(chatSessionId),
        typeChat = ChatMetricEventParam.CD3.Rest,
        interactionId = ChatMetricEventParam.CD4(interactionId.toString()),
        sdkEventVersion = ChatMetricEventParam.CD5.SdkVersion
    )

    /**
     * A null interactionId goes through toString() and is sent as the text "null" rather than
     * being left out. The same holds for every event here.
     */
    data class SendFromCameraTap(
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        eventName = "podderzhka-tap-kamera-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementTap,
        eventLabel = ChatMetricEventParam.EventLabel.Camera,
        eventContent = null,
        eventContext = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.PopUp,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchpoint = ChatMetricEventParam.TouchPoint.Sdk,
        ecoKey = ChatMetricEventParam.Eco.Support,
        chatId = ChatMetricEventParam.CD2(chatSessionId),
        interactionId = ChatMetricEventParam.CD4(interactionId.toString()),
        sdkEventVersion = ChatMetricEventParam.CD5.SdkVersion
    )

    /**
     * This has the same shape as SendFromCameraRestSuccess but uses EventLabel.Files. Only one
     * segment of the event name differs from the camera event, so change that segment and the
     * label together.
     */
    data class SendFromFilesRestSuccess(
        val fileFormat: String,
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        eventName = "podderzhka-confirmed-faily-rest-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.Confirmed,
        eventLabel = ChatMetricEventParam.EventLabel.Files,
        eventContent = null,
        eventContext = ChatMetricEventParam.EventContext.FileFormat(fileFormat),
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchpoint = ChatMetricEventParam.TouchPoint.Sdk,
        ecoKey = ChatMetricEventParam.Eco.Support,
        chatId = ChatMetricEventParam.CD2(chatSessionId),
        typeChat = ChatMetricEventParam.CD3.Rest,
        interactionId = ChatMetricEventParam.CD4(interactionId.toString()),
        sdkEventVersion = ChatMetricEventParam.CD5.SdkVersion
    )

    /**
     * This is the failure counterpart of SendFromFilesRestSuccess and carries the error text in
     * EventContent.Error. When both are given, fileFormat goes into the context and error goes
     * into the content.
     */
    data class SendFromFilesRestFailure(
        val fileFormat: String,
        val error: String,
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        eventName = "podderzhka-rejected-faily-rest-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.Rejected,
        eventLabel = ChatMetricEventParam.EventLabel.Files,
        eventContent = ChatMetricEventParam.EventContent.Error(error),
        eventContext = ChatMetricEventParam.EventContext.FileFormat(fileFormat),
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchpoint = ChatMetricEventParam.TouchPoint.Sdk,
        ecoKey = ChatMetricEventParam.Eco.Support,
        chatId = ChatMetricEventParam.CD2(chatSessionId),
        typeChat = ChatMetricEventParam.CD3.Rest,
        interactionId = ChatMetricEventParam.CD4(interactionId.toString()),
        sdkEventVersion = ChatMetricEventParam.CD5.SdkVersion
    )

    /**
     * This mirrors SendFromCameraTap with EventLabel.Files. Like the other tap events, it has no
     * file format or error because it records only the tap.
     */
    data class SendFromFilesTap(
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        eventName = "podderzhka-tap-faily-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementTap,
        eventLabel = ChatMetricEventParam.EventLabel.Files,
        eventContent = null,
        eventContext = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.PopUp,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchpoint = ChatMetricEventParam.TouchPoint.Sdk,
        ecoKey = ChatMetricEventParam.Eco.Support,
        chatId = ChatMetricEventParam.CD2(chatSessionId),
        interactionId = ChatMetricEventParam.CD4(interactionId.toString()),
        sdkEventVersion = ChatMetricEventParam.CD5.SdkVersion
    )

}
