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
 * Base for every analytics event in this file. Only eventName and actionGroup are public; the
 * other fields are private, so only this class can read them. Nullable fields default to null,
 * except buttonLocation, which has no default: each subclass must pass it, even as an explicit
 * null.
 */
internal sealed class ChatMetricaEvent(
    val eventName: String,
    private val screenName: ScreenName,
    private val eventCategory: EventCategory,
    private val eventAction: EventAction,
    private val eventLabel: EventLabel,
    private val eventContent: EventContent? = null,
    private val eventContext: EventContext? = null,
    private val buttonLocation: ButtonLocation?,
    val actionGroup: ActionGroup,
    private val productName: ProductName,
    private val userType: TouchPoint,
    private val mainName: Eco,
    private val cd1: CD1? = null,
    private val cd2: CD2? = null,
    private val cd3: CD3? = null,
    private val cd4: CD4? = null,
    private val cd5: CD5,
    private val cd6: CD6? = null,
    private val cd7: CD7? = null
) {
    /**
     * Data class, so two instances with the same interactionId and chatSessionId are equal.
     * interactionId.toString() turns a null id into the text "null" rather than leaving cd4 unset.
     */
    data class ShowPermissionCameraDialog(
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        eventName = "podderzhka-show-dostup_k_kamere-pervyi-modul_podderzhki",
        screenName = ScreenName.ScreenChat,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ElementShow,
        eventLabel = EventLabel.CameraPermission,
        eventContent = EventContent.FirstInteraction,
        buttonLocation = ButtonLocation.PopUp,
        actionGroup = ActionGroup.NonInteractions,
        productName = ProductName.SupportModule,
        userType = TouchPoint.Sdk,
        mainName = Eco.Support,
        cd2 = CD2(chatSessionId),
        cd4 = CD4(interactionId.toString()),
        cd5 = CD5.SdkVersion
    )

    /**
     * Singleton with no session data: cd2 and cd4 stay null. The object itself is always equal to
     * itself, so it carries no per-call values.
     */
    object ShowReopenAppealAlert : ChatMetricaEvent(
        eventName = "podderzhka-show-vozobnovit-modul_podderzhki",
        screenName = ScreenName.ScreenAppeals,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ElementShow,
        eventLabel = EventLabel.ReopenAppel,
        buttonLocation = ButtonLocation.Screen,
        actionGroup = ActionGroup.NonInteractions,
        productName = ProductName.SupportModule,
        userType = TouchPoint.Sdk,
        mainName = Eco.Support,
        cd5 = CD5.SdkVersion
    )

    /**
     * Shown in a pop-up with action Rejected. It pairs with ShowReopenAppealSuccessToast, which
     * uses the same screen but action Confirmed.
     */
    object ShowReopenAppealErrorToast : ChatMetricaEvent(
        eventName = "podderzhka-rejected-ne_vozobnovleno-modul_podderzhki",
        screenName = ScreenName.ScreenAppeals,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.Rejected,
        eventLabel = EventLabel.ReopenError,
        buttonLocation = ButtonLocation.PopUp,
        actionGroup = ActionGroup.NonInteractions,
        productName = ProductName.SupportModule,
        userType = TouchPoint.Sdk,
        mainName = Eco.Support,
        cd5 = CD5.SdkVersion
    )

    /**
     * Success counterpart of ShowReopenAppealErrorToast. Only eventName, eventAction and
     * eventLabel differ between the two.
     */
    object ShowReopenAppealSuccessToast : ChatMetricaEvent(
        eventName = "podderzhka-confirmed-vozobnovleno-modul_podderzhki",
        screenName = ScreenName.ScreenAppeals,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.Confirmed,
        eventLabel = EventLabel.ReopenSuccess,
        buttonLocation = ButtonLocation.PopUp,
        actionGroup = ActionGroup.NonInteractions,
        productName = ProductName.SupportModule,
        userType = TouchPoint.Sdk,
        mainName = Eco.Support,
        cd5 = CD5.SdkVersion
    )

    /**
     * Appeals-screen alert with no session fields. Only its label and name set it apart from
     * ShowReopenAppealAlert.
     */
    object ShowResolvedAppealAlert : ChatMetricaEvent(
        eventName = "podderzhka-show-resheno-modul_podderzhki",
        screenName = ScreenName.ScreenAppeals,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ElementShow,
        eventLabel = EventLabel.ResolvedAppel,
        buttonLocation = ButtonLocation.Screen,
        actionGroup = ActionGroup.NonInteractions,
        productName = ProductName.SupportModule,
        userType = TouchPoint.Sdk,
        mainName = Eco.Support,
        cd5 = CD5.SdkVersion
    )

    /**
     * Shares eventLabel CameraPermission with ShowPermissionCameraDialog. Only eventName and
     * eventContent SecondInteraction tell the repeated dialog apart from the first one. A null
     * interactionId becomes the text "null" in cd4.
     */
    data class ShowSecondaryPermissionCameraDialog(
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        eventName = "podderzhka-show-dostup_k_kamere-povtorno-modul_podderzhki",
        screenName = ScreenName.ScreenChat,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ElementShow,
        eventLabel = EventLabel.CameraPermission,
        eventContent = EventContent.SecondInteraction,
        buttonLocation = ButtonLocation.PopUp,
        actionGroup = ActionGroup.NonInteractions,
        productName = ProductName.SupportModule,
        userType = TouchPoint.Sdk,
        mainName = Eco.Support,
        cd2 = CD2(chatSessionId),
        cd4 = CD4(interactionId.toString()),
        cd5 = CD5.SdkVersion
    )

    /**
     * Only event on ScreenSupport. Like the other objects, it sends just the fixed fields and cd5.
     */
    object ShowSupportScreen : ChatMetricaEvent(
        eventName = "podderzhka-show-ekran_podderzhka-modul_podderzhki",
        screenName = ScreenName.ScreenSupport,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ElementShow,
        eventLabel = EventLabel.ScreenSupport,
        buttonLocation = ButtonLocation.Screen,
        actionGroup = ActionGroup.NonInteractions,
        productName = ProductName.SupportModule,
        userType = TouchPoint.Sdk,
        mainName = Eco.Support,
        cd5 = CD5.SdkVersion
    )

    /**
     * The only chat-screen event with eventContent Chat. Like the other chat data classes, a null
     * interactionId reaches cd4 as the text "null".
     */
    data class ShowTechWorkScreen(
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        eventName = "podderzhka-rejected-teh_raboty-chat-modul_podderzhki",
        screenName = ScreenName.ScreenChat,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.Rejected,
        eventLabel = EventLabel.TechScreen,
        eventContent = EventContent.Chat,
        buttonLocation = ButtonLocation.Screen,
        actionGroup = ActionGroup.NonInteractions,
        productName = ProductName.SupportModule,
        userType = TouchPoint.Sdk,
        mainName = Eco.Support,
        cd2 = CD2(chatSessionId),
        cd4 = CD4(interactionId.toString()),
        cd5 = CD5.SdkVersion
    )

    /**
     * Plain class: constructor values are not kept as properties, and equality is by identity. cd7
     * Technical marks it as a connection event, like the other socket events. interactionId is
     * optional, and null becomes the text "null" in cd4.
     */
    class SocketClosedNormally(
        chatSessionId: String,
        responseCode: String,
        interactionId: String?
    ) : ChatMetricaEvent(
        eventName = "podderzhka-confirmed-ws_disconnect",
        screenName = ScreenName.ScreenChat,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.Confirmed,
        eventLabel = EventLabel.WsDisconnect,
        eventContent = EventContent.ResponseCode(responseCode),
        eventContext = null,
        buttonLocation = null,
        actionGroup = ActionGroup.NonInteractions,
        productName = ProductName.SupportModule,
        userType = TouchPoint.Sdk,
        mainName = Eco.Support,
        cd2 = CD2(chatSessionId),
        cd4 = CD4(interactionId.toString()),
        cd5 = CD5.SdkVersion,
        cd7 = CD7.Technical
    )

    /**
     * Has no interactionId parameter, so cd4 stays null here. The socket events that do take an id
     * send "null" as text instead. errorMessage goes to eventContext, and responseCode goes to
     * eventContent.
     */
    class SocketConnectionFailure(
        chatSessionId: String,
        responseCode: String,
        errorMessage: String
    ) : ChatMetricaEvent(
        eventName = "podderzhka-rejected-ws_connection",
        screenName = ScreenName.ScreenChat,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.Rejected,
        eventLabel = EventLabel.WsConnection,
        eventContent = EventContent.ResponseCode(responseCode),
        eventContext = EventContext.ErrorMessage(errorMessage),
        buttonLocation = null,
        actionGroup = ActionGroup.NonInteractions,
        productName = ProductName.SupportModule,
        userType = TouchPoint.Sdk,
        mainName = Eco.Support,
        cd2 = CD2(chatSessionId),
        cd5 = CD5.SdkVersion,
        cd7 = CD7.Technical
    )

    /**
     * Shares eventLabel WsDisconnect with SocketClosedNormally. eventAction Rejected instead of
     * Confirmed, plus an error message in eventContext, separates an abnormal disconnect from a
     * normal close.
     */
    class SocketDisconnected(
        chatSessionId: String,
        responseCode: String,
        errorMessage: String,
        interactionId: String?
    ) : ChatMetricaEvent(
        eventName = "podderzhka-rejected-ws_disconnect",
        screenName = ScreenName.ScreenChat,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.Rejected,
        eventLabel = EventLabel.WsDisconnect,
        eventContent = EventContent.ResponseCode(responseCode),
        eventContext = EventContext.ErrorMessage(errorMessage),
        buttonLocation = null,
        actionGroup = ActionGroup.NonInteractions,
        productName = ProductName.SupportModule,
        userType = TouchPoint.Sdk,
        mainName = Eco.Support,
        cd2 = CD2(chatSessionId),
        cd4 = CD4(interactionId.toString()),
        cd5 = CD5.SdkVersion,
        cd7 = CD7.Technical
    )

    /**
     * Successful counterpart of SocketConnectionFailure, with the same label WsConnection and
     * action Confirmed. No eventContext is sent, and with no interactionId parameter cd4 stays
     * null.
     */
    class SocketOpened(
        chatSessionId: String,
        responseCode: String
    ) : ChatMetricaEvent(
        eventName = "podderzhka-confirmed-ws_connection",
        screenName = ScreenName.ScreenChat,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.Confirmed,
        eventLabel = EventLabel.WsConnection,
        eventContent = EventContent.ResponseCode(responseCode),
        eventContext = null,
        buttonLocation = null,
        actionGroup = ActionGroup.NonInteractions,
        productName = ProductName.SupportModule,
        userType = TouchPoint.Sdk,
        mainName = Eco.Support,
        cd2 = CD2(chatSessionId),
        cd5 = CD5.SdkVersion,
        cd7 = CD7.Technical
    )
}
