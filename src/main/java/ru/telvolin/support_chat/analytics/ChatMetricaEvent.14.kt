package ru.telvolin.support_chat.analytics

// Common parameters of a support chat analytics event; the trailing custom dimensions are optional.
sealed class ChatMetricaEvent(
    val eventName: String,
    val screenName: ChatMetricEventParam.ScreenName,
    val category: ChatMetricEventParam.EventCategory,
    val action: ChatMetricEventParam.EventAction,
    val label: ChatMetricEventParam.EventLabel,
    val eventContent: ChatMetricEventParam.EventContent?,
    val cd1: String?,
    val buttonLocation: ChatMetricEventParam.ButtonLocation,
    val actionGroup: ChatMetricEventParam.ActionGroup,
    val productName: ChatMetricEventParam.ProductName,
    val touchpoint: ChatMetricEventParam.TouchPoint,
    val eco: ChatMetricEventParam.Eco,
    val transitionComponent: String? = null,
    val cd2: ChatMetricEventParam.CD2? = null,
    val cd3: ChatMetricEventParam.CD3? = null,
    val cd4: ChatMetricEventParam.CD4? = null,
    val cd5: ChatMetricEventParam.CD5,
    val cd6: ChatMetricEventParam.CD6? = null,
    val cd7: ChatMetricEventParam.CD7? = null,
) {

    /**
     * Singleton events like this one hold no per-session data, so cd1, cd2 and cd4 are null. cd5
     * has no default and must always be passed; here it is SdkVersion.
     */
    object TapLaunchChat : ChatMetricaEvent(
        eventName = "podderzhka-tap-chat-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenHome,
        category = ChatMetricEventParam.EventCategory.Support,
        action = ChatMetricEventParam.EventAction.ElementTap,
        label = ChatMetricEventParam.EventLabel.Chat,
        eventContent = null,
        cd1 = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchpoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        cd5 = ChatMetricEventParam.CD5.SdkVersion
    )

    /**
     * Every parameter matches TapLaunchChat except the event name and the Call label.
     */
    object TapLaunchCall : ChatMetricaEvent(
        eventName = "podderzhka-tap-zvonok-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenHome,
        category = ChatMetricEventParam.EventCategory.Support,
        action = ChatMetricEventParam.EventAction.ElementTap,
        label = ChatMetricEventParam.EventLabel.Call,
        eventContent = null,
        cd1 = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchpoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        cd5 = ChatMetricEventParam.CD5.SdkVersion
    )

    /**
     * Every parameter matches TapLaunchChat except the event name and the Appeals label.
     */
    object TapLaunchAppeals : ChatMetricaEvent(
        eventName = "podderzhka-tap-moi_obrascheniya-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenHome,
        category = ChatMetricEventParam.EventCategory.Support,
        action = ChatMetricEventParam.EventAction.ElementTap,
        label = ChatMetricEventParam.EventLabel.Appeals,
        eventContent = null,
        cd1 = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchpoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        cd5 = ChatMetricEventParam.CD5.SdkVersion
    )

    /**
     * A null interactionId still gives a non-null cd4, because Kotlin's toString() on a null
     * reference returns the text "null". Data class equality compares only interactionId and
     * chatSessionId, since every other field is fixed.
     */
    data class TapGenericErrorReloadChat(
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        eventName = "podderzhka-tap-obnovit_ne_zagruzhaetsya-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        category = ChatMetricEventParam.EventCategory.Support,
        action = ChatMetricEventParam.EventAction.ButtonTap,
        label = ChatMetricEventParam.EventLabel.GenericReconnect,
        eventContent = ChatMetricEventParam.EventContent.Chat,
        cd1 = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchpoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        cd2 = ChatMetricEventParam.CD2(chatSessionId),
        cd4 = ChatMetricEventParam.CD4(interactionId.toString()),
        cd5 = ChatMetricEventParam.CD5.SdkVersion
    )

    /**
     * This is the appeals-screen counterpart of TapGenericErrorReloadChat and has the same
     * GenericReconnect label. As a singleton it carries no session or interaction ids, so cd2 and
     * cd4 stay null.
     */
    object TapGenericErrorReloadAppeals : ChatMetricaEvent(
        eventName = "podderzhka-tap-obnovit_ne_zagruzhaetsya-moi_obrascheniya-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenAppeals,
        category = ChatMetricEventParam.EventCategory.Support,
        action = ChatMetricEventParam.EventAction.ButtonTap,
        label = ChatMetricEventParam.EventLabel.GenericReconnect,
        eventContent = ChatMetricEventParam.EventContent.Appeals,
        cd1 = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchpoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        cd5 = ChatMetricEventParam.CD5.SdkVersion
    )

    /**
     * This is the first refusal of camera access. It shares the CameraDeny label and PopUp
     * location with TapDenySecondaryPermissionCameraDialog, and differs in event name and
     * eventContent FirstInteraction.
     */
    data class TapDenyPermissionCameraDialog(
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        eventName = "podderzhka-tap-otklonit_kameru-pervyi-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        category = ChatMetricEventParam.EventCategory.Support,
        action = ChatMetricEventParam.EventAction.ElementTap,
        label = ChatMetricEventParam.EventLabel.CameraDeny,
        eventContent = ChatMetricEventParam.EventContent.FirstInteraction,
        cd1 = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.PopUp,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchpoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        cd2 = ChatMetricEventParam.CD2(chatSessionId),
        cd4 = ChatMetricEventParam.CD4(interactionId.toString()),
        cd5 = ChatMetricEventParam.CD5.SdkVersion
    )

    /**
     * This is the repeated refusal. The event name and eventContent SecondInteraction separate it
     * from the first-time dialog event. A null interactionId is sent in cd4 as the text "null".
     */
    data class TapDenySecondaryPermissionCameraDialog(
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        eventName = "podderzhka-tap-otklonit_kameru-povtorno-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        category = ChatMetricEventParam.EventCategory.Support,
        action = ChatMetricEventParam.EventAction.ElementTap,
        label = ChatMetricEventParam.EventLabel.CameraDeny,
        eventContent = ChatMetricEventParam.EventContent.SecondInteraction,
        cd1 = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.PopUp,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchpoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        cd2 = ChatMetricEventParam.CD2(chatSessionId),
        cd4 = ChatMetricEventParam.CD4(interactionId.toString()),
        cd5 = ChatMetricEventParam.CD5.SdkVersion
    )

    /**
     * The event name is the same as TapDeleteSendingMessage's, so eventContent File is the only
     * field that separates a file deletion. A null interactionId is sent in cd4 as the text
     * "null".
     */
    data class TapDeleteSendingFile(
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        eventName = "podderzhka-tap-udalit-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        category = ChatMetricEventParam.EventCategory.Support,
        action = ChatMetricEventParam.EventAction.ElementTap,
        label = ChatMetricEventParam.EventLabel.Delete,
        eventContent = ChatMetricEventParam.EventContent.File,
        cd1 = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.PopUp,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchpoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        cd2 = ChatMetricEventParam.CD2(chatSessionId),
        cd4 = ChatMetricEventParam.CD4(interactionId.toString()),
        cd5 = ChatMetricEventParam.CD5.SdkVersion
    )

    /**
     * This shares its event name and Delete label with TapDeleteSendingFile. Only eventContent
     * (Message here, File there) tells the two deletions apart in the sent event.
     */
    data class TapDeleteSendingMessage(
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        eventName = "podderzhka-tap-udalit-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        category = ChatMetricEventParam.EventCategory.Support,
        action = ChatMetricEventParam.EventAction.ElementTap,
        label = ChatMetricEventParam.EventLabel.Delete,
        eventContent = ChatMetricEventParam.EventContent.Message,
        cd1 = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.PopUp,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchpoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        cd2 = ChatMetricEventParam.CD2(chatSessionId),
        cd4 = ChatMetricEventParam.CD4(interactionId.toString()),
        cd5 = ChatMetricEventParam.CD5.SdkVersion
    )

    /**
     * This is a button tap on the appeals screen, labelled GoToChat. It carries no ids, so cd2 and
     * cd4 stay null.
     */
    object TapGenericErrorGoToChatAppeals : ChatMetricaEvent(
        eventName = "podderzhka-tap-napisat_v_chat-moi_obrascheniya-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenAppeals,
        category = ChatMetricEventParam.EventCategory.Support,
        action = ChatMetricEventParam.EventAction.ButtonTap,
        label = ChatMetricEventParam.EventLabel.GoToChat,
        eventContent = ChatMetricEventParam.EventContent.Appeals,
        cd1 = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchpoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        cd5 = ChatMetricEventParam.CD5.SdkVersion
    )
}
