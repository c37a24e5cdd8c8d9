package ru.telvolin.support_chat.analytics

import ru.telvolin.support_chat.analytics.ChatMetricEventParam.*

sealed class ChatMetricaEvent(
    val eventName: String,
    val screenName: ScreenName,
    val eventCategory: EventCategory,
    val eventAction: EventAction,
    val eventLabel: EventLabel,
    val eventContent: EventContent? = null,
    val eventContext: EventContext? = null,
    val buttonLocation: ButtonLocation,
    val actionGroup: ActionGroup = ActionGroup.Interactions,
    val productName: ProductName = ProductName.SupportModule,
    val touchPoint: TouchPoint = TouchPoint.Sdk,
    val eco: Eco = Eco.Support,
    val cd1: CD1? = null,
    val cd2: CD2? = null,
    val cd3: CD3? = null,
    val cd4: CD4? = null,
    val cd5: CD5 = CD5.SdkVersion,
    val errorDescriptionKey: ErrorDescriptionKey? = null,
) {
    // Posted after a message is split, not on a tap, so it is the only event here with
    // NonInteractions. A null interactionId becomes the text "null" in cd4 through toString(), so
    // cd4 is never absent. Equality as a data class compares only interactionId and chatSessionId,
    // not the base-class fields.
    data class SplitTextMessageSuccess(
        val interactionId: String?,
        val chatSessionId: String,
    ) : ChatMetricaEvent(
        eventName = "podderzhka-confirmed-soobschenie_razbito_na_chasti-modul_podderzhki",
        screenName = ScreenName.ScreenChat,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.Confirmed,
        eventLabel = EventLabel.SplitText,
        buttonLocation = ButtonLocation.Screen,
        actionGroup = ActionGroup.NonInteractions,
        productName = ProductName.SupportModule,
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        cd2 = CD2(chatSessionId),
        cd4 = CD4(interactionId.toString()),
        cd5 = CD5.SdkVersion,
    )

    // Shares its label, button location and dimensions with
    // TapAccessSecondaryPermissionCameraDialog. Only eventName and eventContent (FirstInteraction)
    // tell the first camera prompt apart from the repeated one, so keep both fields in step when
    // editing either.
    data class TapAccessPermissionCameraDialog(
        val interactionId: String?,
        val chatSessionId: String,
    ) : ChatMetricaEvent(
        eventName = "podderzhka-tap-razreshit_kameru-pervyi-modul_podderzhki",
        screenName = ScreenName.ScreenChat,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ElementTap,
        eventLabel = EventLabel.CameraAccess,
        eventContent = EventContent.FirstInteraction,
        buttonLocation = ButtonLocation.PopUp,
        actionGroup = ActionGroup.Interactions,
        productName = ProductName.SupportModule,
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        cd2 = CD2(chatSessionId),
        cd4 = CD4(interactionId.toString()),
        cd5 = CD5.SdkVersion,
    )

    // The repeated-prompt counterpart of TapAccessPermissionCameraDialog, marked by
    // SecondInteraction. The values passed explicitly here stay fixed even if the base-class
    // defaults change.
    data class TapAccessSecondaryPermissionCameraDialog(
        val interactionId: String?,
        val chatSessionId: String,
    ) : ChatMetricaEvent(
        eventName = "podderzhka-tap-razreshit_kameru-povtorno-modul_podderzhki",
        screenName = ScreenName.ScreenChat,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ElementTap,
        eventLabel = EventLabel.CameraAccess,
        eventContent = EventContent.SecondInteraction,
        buttonLocation = ButtonLocation.PopUp,
        actionGroup = ActionGroup.Interactions,
        productName = ProductName.SupportModule,
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        cd2 = CD2(chatSessionId),
        cd4 = CD4(interactionId.toString()),
        cd5 = CD5.SdkVersion,
    )

    // The status text goes into eventContent and the appeal number into cd1. No chat session or
    // interaction ids are sent.
    data class TapAppeal(
        val status: String,
        val number: String,
    ) : ChatMetricaEvent(
        eventName = "podderzhka-tap-appeal_open-modul_podderzhki",
        screenName = ScreenName.ScreenAppeals,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ElementTap,
        eventLabel = EventLabel.AppealOpen,
        eventContent = EventContent.AppealStatus(status),
        buttonLocation = ButtonLocation.Screen,
        actionGroup = ActionGroup.Interactions,
        productName = ProductName.SupportModule,
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        cd1 = CD1(number),
        cd5 = CD5.SdkVersion,
    )

    // A singleton, because this event carries no per-call data. Each send reuses the same
    // instance.
    object TapAppealHistory : ChatMetricaEvent(
        eventName = "podderzhka-tap-istoriya_obraschenii-modul_podderzhki",
        screenName = ScreenName.ScreenAppeals,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ElementTap,
        eventLabel = EventLabel.AppealHistory,
        buttonLocation = ButtonLocation.Screen,
        actionGroup = ActionGroup.Interactions,
        productName = ProductName.SupportModule,
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        cd5 = CD5.SdkVersion,
    )

    // unreadCount is sent as text in eventContext, so the caller must format the count before
    // passing it in.
    data class TapAskInChat(
        val unreadCount: String,
        val number: String,
    ) : ChatMetricaEvent(
        eventName = "podderzhka-tap-utochnit_v_chate-modul_podderzhki",
        screenName = ScreenName.ScreenAppealDetails,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ElementTap,
        eventLabel = EventLabel.AskInChat,
        eventContext = EventContext.UnreadCount(unreadCount),
        buttonLocation = ButtonLocation.Screen,
        actionGroup = ActionGroup.Interactions,
        productName = ProductName.SupportModule,
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        cd5 = CD5.SdkVersion,
    )

    // Has the same eventName as TapCloseAppealCancel. Only eventLabel ReopenCancel separates the
    // two in reports.
    object TapCancelAppealModalPage : ChatMetricaEvent(
        eventName = "podderzhka-tap-otmena-modul_podderzhki",
        screenName = ScreenName.ScreenAppeals,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ElementTap,
        eventLabel = EventLabel.ReopenCancel,
        buttonLocation = ButtonLocation.PopUp,
        actionGroup = ActionGroup.Interactions,
        productName = ProductName.SupportModule,
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        cd5 = CD5.SdkVersion,
    )

    // Sent from the appeal screen itself, while the confirm and cancel events that follow are sent
    // from the pop-up.
    object TapCloseAppeal : ChatMetricaEvent(
        eventName = "podderzhka-tap-otozvat_obraschenie-modul_podderzhki",
        screenName = ScreenName.ScreenAppeals,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ElementTap,
        eventLabel = EventLabel.CloseAppeal,
        buttonLocation = ButtonLocation.Screen,
        actionGroup = ActionGroup.Interactions,
        productName = ProductName.SupportModule,
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        cd5 = CD5.SdkVersion,
    )

    // Has the same eventLabel as TapCloseAppealConfirm and the same eventName as
    // TapCancelAppealModalPage. Only the pair of eventName and eventLabel identifies this event.
    object TapCloseAppealCancel : ChatMetricaEvent(
        eventName = "podderzhka-tap-otmena-modul_podderzhki",
        screenName = ScreenName.ScreenAppeals,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ElementTap,
        eventLabel = EventLabel.CloseAppealConfirm,
        buttonLocation = ButtonLocation.PopUp,
        actionGroup = ActionGroup.Interactions,
        productName = ProductName.SupportModule,
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        cd5 = CD5.SdkVersion,
    )

    // Differs from TapCloseAppealCancel only in eventName.
    object TapCloseAppealConfirm : ChatMetricaEvent(
        eventName = "podderzhka-tap-otozvat_confirm-modul_podderzhki",
        screenName = ScreenName.ScreenAppeals,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ElementTap,
        eventLabel = EventLabel.CloseAppealConfirm,
        buttonLocation = ButtonLocation.PopUp,
        actionGroup = ActionGroup.Interactions,
        productName = ProductName.SupportModule,
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        cd5 = CD5.SdkVersion,
    )

    // The same fixed parameters are used for every appeal.
    object TapCopyAppealNumber : ChatMetricaEvent(
        eventName = "podderzhka-tap-kopirovat_nomer-modul_podderzhki",
        screenName = ScreenName.ScreenAppeals,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ElementTap,
        eventLabel = EventLabel.CopyNumber,
        buttonLocation = ButtonLocation.Screen,
        actionGroup = ActionGroup.Interactions,
        productName = ProductName.SupportModule,
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        cd5 = CD5.SdkVersion,
    )

}
