package ru.telvolin.support_chat.analytics

/**
 * [eventName] техническое название события
 */
sealed class ChatMetricaEvent(
    val eventName: String,
    private val screenName: ChatMetricEventParam.ScreenName,
    private val category: ChatMetricEventParam.EventCategory,
    private val action: ChatMetricEventParam.EventAction,
    private val label: ChatMetricEventParam.EventLabel,
    private val content: ChatMetricEventParam.EventContent?,
    /** Дополнительная информация по событию. */
    private val eventContext: ChatMetricEventParam.EventContext?,
    private val buttonLocation: ChatMetricEventParam.ButtonLocation?,
    /** Группа событий */
    val actionGroup: ChatMetricEventParam.ActionGroup,
    /** Продукт, по которому происходит взаимодействие пользователя, определение зависит от флоу. */
    private val productName: ChatMetricEventParam.ProductName?,
    private val touchPoint: ChatMetricEventParam.TouchPoint,
    private val eco: ChatMetricEventParam.Eco,
    /** Настраиваемый идентификатор, которым можно определить событие. */
    private val id: ChatMetricEventParam.CD1? = null,
    /** ID чат сессии */
    private val chatSessionId: ChatMetricEventParam.CD2? = null,
    /** Вендор, с которым происходит взаимодействие (определение зависит от флоу). */
    private val vendor: ChatMetricEventParam.CD3? = null,
    /** Идентификатор события взаимодействия с WebSocket сервером. */
    private val interactionId: ChatMetricEventParam.CD4? = null,
    private val sdkVersion: ChatMetricEventParam.CD5,
    private val operationType: ChatMetricEventParam.CD6? = null,
    /** Тип ошибки. */
    private val errorCategory: ChatMetricEventParam.CD7? = null,
) {

    /**
     * Success of loading another page of history. A null interactionId is still sent, because
     * toString() on a null String? yields the text "null", so CD4 is always filled. As a data
     * class, equality and hashCode use only interactionId and chatSessionId.
     */
    data class FetchMoreHistorySuccess(
        val interactionId: String?,
        val chatSessionId: String,
    ) : ChatMetricaEvent(
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventName = "podderzhka-confirmed-zagruzka_istorii_soobschenii_eshe-modul_podderzhki",
        category = ChatMetricEventParam.EventCategory.Support,
        action = ChatMetricEventParam.EventAction.Confirmed,
        label = ChatMetricEventParam.EventLabel.MoreHistory,
        content = null,
        eventContext = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        interactionId = ChatMetricEventParam.CD4(interactionId.toString()),
        chatSessionId = ChatMetricEventParam.CD2(chatSessionId),
        sdkVersion = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Failure counterpart of FetchMoreHistorySuccess. It differs in the Rejected action and in
     * eventContext Part, which the success event leaves null. Null interactionId becomes the text
     * "null" in CD4 here too.
     */
    data class FetchMoreHistoryFailure(
        val interactionId: String?,
        val chatSessionId: String,
    ) : ChatMetricaEvent(
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventName = "podderzhka-rejected-zagruzka_istorii_soobschenii_eshe-modul_podderzhki",
        category = ChatMetricEventParam.EventCategory.Support,
        action = ChatMetricEventParam.EventAction.Rejected,
        label = ChatMetricEventParam.EventLabel.MoreHistory,
        content = null,
        eventContext = ChatMetricEventParam.EventContext.Part,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        interactionId = ChatMetricEventParam.CD4(interactionId.toString()),
        chatSessionId = ChatMetricEventParam.CD2(chatSessionId),
        sdkVersion = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * A file from the operator was received. fileFormat goes unchanged into eventContext, and as a
     * data class property it also takes part in equality. Null interactionId is sent as "null".
     */
    data class FileFromOperatorSuccess(
        val fileFormat: String,
        val interactionId: String?,
        val chatSessionId: String,
    ) : ChatMetricaEvent(
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventName = "podderzhka-confirmed-faily_ot_operatora-modul_podderzhki",
        category = ChatMetricEventParam.EventCategory.Support,
        action = ChatMetricEventParam.EventAction.Confirmed,
        label = ChatMetricEventParam.EventLabel.FilesFromOperator,
        content = null,
        eventContext = ChatMetricEventParam.EventContext.FileFormat(fileFormat),
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        interactionId = ChatMetricEventParam.CD4(interactionId.toString()),
        chatSessionId = ChatMetricEventParam.CD2(chatSessionId),
        sdkVersion = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Single shared instance, since the event carries no per-call data. It is the only event here
     * on ScreenSupport, and it sets no session or interaction ids (CD2 and CD4 stay null). Only
     * CD5 among the custom dimensions is set.
     */
    object HomeBackPressed : ChatMetricaEvent(
        screenName = ChatMetricEventParam.ScreenName.ScreenSupport,
        eventName = "podderzhka-tap-nazad-modul_podderzhki",
        category = ChatMetricEventParam.EventCategory.Support,
        action = ChatMetricEventParam.EventAction.ElementTap,
        label = ChatMetricEventParam.EventLabel.Back,
        content = null,
        eventContext = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        sdkVersion = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * A patch WebSocket message lacked a required field. messageId goes to CD1, operationType to
     * CD6 and missedField into eventContext. There is no buttonLocation and errorCategory is
     * always Technical. This is a plain class, so two events with the same arguments are not
     * equal.
     */
    class IncorrectPatchMessage(
        chatSessionId: String,
        interactionId: String?,
        messageId: String,
        operationType: String,
        missedField: String,
    ) : ChatMetricaEvent(
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventName = "podderzhka-rejected-ws_message-patch",
        category = ChatMetricEventParam.EventCategory.Support,
        action = ChatMetricEventParam.EventAction.Rejected,
        label = ChatMetricEventParam.EventLabel.WsMessage,
        content = ChatMetricEventParam.EventContent.Patch,
        eventContext = ChatMetricEventParam.EventContext.MissedField(missedField),
        buttonLocation = null,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        id = ChatMetricEventParam.CD1(messageId),
        chatSessionId = ChatMetricEventParam.CD2(chatSessionId),
        interactionId = ChatMetricEventParam.CD4(interactionId.toString()),
        sdkVersion = ChatMetricEventParam.CD5.SdkVersion,
        operationType = ChatMetricEventParam.CD6(operationType),
        errorCategory = ChatMetricEventParam.CD7.Technical,
    )

    /**
     * Same layout as IncorrectPatchMessage, but for update messages. Here messageType, not an
     * operation type, fills CD6, and content is Update.
     */
    class IncorrectUpdateMessage(
        chatSessionId: String,
        interactionId: String?,
        messageId: String,
        messageType: String,
        missedField: String,
    ) : ChatMetricaEvent(
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventName = "podderzhka-rejected-ws_message-update",
        category = ChatMetricEventParam.EventCategory.Support,
        action = ChatMetricEventParam.EventAction.Rejected,
        label = ChatMetricEventParam.EventLabel.WsMessage,
        content = ChatMetricEventParam.EventContent.Update,
        eventContext = ChatMetricEventParam.EventContext.MissedField(missedField),
        buttonLocation = null,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        id = ChatMetricEventParam.CD1(messageId),
        chatSessionId = ChatMetricEventParam.CD2(chatSessionId),
        interactionId = ChatMetricEventParam.CD4(interactionId.toString()),
        sdkVersion = ChatMetricEventParam.CD5.SdkVersion,
        operationType = ChatMetricEventParam.CD6(messageType),
        errorCategory = ChatMetricEventParam.CD7.Technical,
    )

    /**
     * Same layout as IncorrectUpdateMessage, but for push messages, with content Push. messageType
     * fills CD6, and a null interactionId is sent as "null".
     */
    class IncorrectPushMessage(
        chatSessionId: String,
        interactionId: String?,
        messageId: String,
        messageType: String,
        missedField: String,
    ) : ChatMetricaEvent(
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventName = "podderzhka-rejected-ws_message-push",
        category = ChatMetricEventParam.EventCategory.Support,
        action = ChatMetricEventParam.EventAction.Rejected,
        label = ChatMetricEventParam.EventLabel.WsMessage,
        content = ChatMetricEventParam.EventContent.Push,
        eventContext = ChatMetricEventParam.EventContext.MissedField(missedField),
        buttonLocation = null,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        id = ChatMetricEventParam.CD1(messageId),
        chatSessionId = ChatMetricEventParam.CD2(chatSessionId),
        interactionId = ChatMetricEventParam.CD4(interactionId.toString()),
        sdkVersion = ChatMetricEventParam.CD5.SdkVersion,
        operationType = ChatMetricEventParam.CD6(messageType),
        errorCategory = ChatMetricEventParam.CD7.Technical,
    )

    /**
     * Sent when the network drops during a chat. It has no content, no button location and no CD1
     * or CD6. It carries the fixed NetworkError context with a Technical error category.
     */
    class InternetConnectionLost(
        chatSessionId: String,
        interactionId: String?,
    ) : ChatMetricaEvent(
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventName = "podderzhka-rejected-network_disconnect",
        category = ChatMetricEventParam.EventCategory.Support,
        action = ChatMetricEventParam.EventAction.Rejected,
        label = ChatMetricEventParam.EventLabel.NetworkDisconnect,
        content = null,
        eventContext = ChatMetricEventParam.EventContext.NetworkError,
        buttonLocation = null,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        chatSessionId = ChatMetricEventParam.CD2(chatSessionId),
        interactionId = ChatMetricEventParam.CD4(interactionId.toString()),
        sdkVersion = ChatMetricEventParam.CD5.SdkVersion,
        errorCategory = ChatMetricEventParam.CD7.Technical,
    )

    /**
     * Both the event name and the product name are built from microAppName. For example, "chat"
     * gives eventName "microapp-element_tap-nazad-modul_chat" and productName "modul_chat". The
     * screen name takes microAppName as is, without the "modul_" prefix. Unlike the other events,
     * category is MicroApp, while eco stays Support.
     */
    data class MicroAppCloseButtonClickedEvent(val microAppName: String) : ChatMetricaEvent(
        screenName = ChatMetricEventParam.ScreenName.MicroApp(microAppName),
        eventName = "microapp-element_tap-nazad-modul_$microAppName",
        category = ChatMetricEventParam.EventCategory.MicroApp,
        action = ChatMetricEventParam.EventAction.ElementTap,
        label = ChatMetricEventParam.EventLabel.Back,
        content = null,
        eventContext = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions,
        productName = ChatMetricEventParam.ProductName.MicroAppName("modul_$microAppName"),
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        sdkVersion = ChatMetricEventParam.CD5.SdkVersion,
    )
}
