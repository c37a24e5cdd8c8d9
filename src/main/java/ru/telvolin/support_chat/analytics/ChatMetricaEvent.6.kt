package ru.telvolin.support_chat.analytics

internal sealed class ChatMetricaEvent(
    val eventName: String,
    val screenName: ChatMetricEventParam.ScreenName,
    val eventCategory: ChatMetricEventParam.EventCategory,
    val eventAction: ChatMetricEventParam.EventAction,
    val eventLabel: ChatMetricEventParam.EventLabel? = null,
    val eventContent: ChatMetricEventParam.EventContent? = null,
    val eventContext: ChatMetricEventParam.EventContext? = null,
    val buttonLocation: ChatMetricEventParam.ButtonLocation,
    val actionGroup: ChatMetricEventParam.ActionGroup,
    val productName: ChatMetricEventParam.ProductName = ChatMetricEventParam.ProductName.SupportModule,
    val touchPoint: ChatMetricEventParam.TouchPoint? = ChatMetricEventParam.TouchPoint.Sdk,
    val eco: ChatMetricEventParam.Eco = ChatMetricEventParam.Eco.Support,
    val cd1UserId: ChatMetricEventParam.CD1? = null,
    val cd2ChatId: ChatMetricEventParam.CD2? = null,
    val cd3Error: ChatMetricEventParam.CD3? = null,
    val cd4InteractionId: ChatMetricEventParam.CD4? = null,
    val cd5SdkVersion: ChatMetricEventParam.CD5? = ChatMetricEventParam.CD5.SdkVersion,
    val cd6ChatAvailable: ChatMetricEventParam.CD6? = null,
    val cd7Source: ChatMetricEventParam.CD7? = null,
) {

    /**
     * Реакция на сообщение добавлена.
     */
    data class AddEmojiReaction(
        val messageMetaId: String,
        val reactionHtml: String,
        val interactionId: String?,
        val chatId: String,
    ) : ChatMetricaEvent(
        eventName = "podderzhka-tap-dobavit_emociii-$reactionHtml-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementTap,
        eventLabel = ChatMetricEventParam.EventLabel.AddEmoji,
        eventContent = ChatMetricEventParam.EventContent.ReactionCode(reactionHtml),
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions,
        cd1UserId = ChatMetricEventParam.CD1(messageMetaId),
        cd2ChatId = ChatMetricEventParam.CD2(chatId),
        cd4InteractionId = ChatMetricEventParam.CD4(interactionId.toString()),
    )

    /**
     * Реакция на сообщение удалена.
     */
    data class ReactionEmojiRemoved(
        val messageId: String,
        val reactionHtml: String,
        val interactionId: String?,
        val chatSessionId: String,
    ) : ChatMetricaEvent(
        eventName = "podderzhka-tap-snyat_emociii-$reactionHtml-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementTap,
        eventLabel = ChatMetricEventParam.EventLabel.RemoveEmoji,
        eventContent = ChatMetricEventParam.EventContent.ReactionCode(reactionHtml),
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions,
        cd1UserId = ChatMetricEventParam.CD1(messageId),
        cd2ChatId = ChatMetricEventParam.CD2(chatSessionId),
        cd4InteractionId = ChatMetricEventParam.CD4(interactionId.toString()),
    )

    /**
     * Попытка отправить файл (проверка перед отправкой).
     */
    internal data class SendFileFormatFailure(
        val fileFormat: String,
        val interactionId: String?,
        val chatSessionId: String,
    ) : ChatMetricaEvent(
        eventName = "podderzhka-rejected-faily-nedopustimyi_format-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.Rejected,
        eventLabel = ChatMetricEventParam.EventLabel.Files,
        eventContent = ChatMetricEventParam.EventContent.WrongFormat,
        eventContext = ChatMetricEventParam.EventContext.FileFormat(fileFormat),
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        cd2ChatId = ChatMetricEventParam.CD2(chatSessionId),
        cd3Error = ChatMetricEventParam.CD3.WrongFormat,
        cd4InteractionId = ChatMetricEventParam.CD4(interactionId.toString()),
    )

    /**
     * Попытка отправить файл (проверка размера перед отправкой).
     */
    internal data class SendFileSizeFailure(
        val fileFormat: String,
        val interactionId: String?,
        val chatSessionId: String,
    ) : ChatMetricaEvent(
        eventName = "podderzhka-rejected-faily-prevyshen_ves-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.Rejected,
        eventLabel = ChatMetricEventParam.EventLabel.Files,
        eventContent = ChatMetricEventParam.EventContent.WrongSize,
        eventContext = ChatMetricEventParam.EventContext.FileFormat(fileFormat),
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        cd3Error = ChatMetricEventParam.CD3.WrongSize,
        cd4InteractionId = ChatMetricEventParam.CD4(interactionId.toString()),
    )

    /**
     * Попытка отправить файл (отправка в сокет).
     */
    internal data class SendFileSocketFailure(
        val fileFormat: String,
        val interactionId: String?,
        val chatSessionId: String,
    ) : ChatMetricaEvent(
        eventName = "podderzhka-rejected-faily-socket-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.Rejected,
        eventLabel = ChatMetricEventParam.EventLabel.Files,
        eventContext = ChatMetricEventParam.EventContext.FileFormat(fileFormat),
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        cd2ChatId = ChatMetricEventParam.CD2(chatSessionId),
        cd3Error = ChatMetricEventParam.CD3.Socket,
        cd4InteractionId = ChatMetricEventParam.CD4(interactionId.toString()),
    )

    /**
     * Попытка отправить файл (отправка в сокет).
     */
    internal data class SendFileSocketSuccess(
        val fileFormat: String,
        val interactionId: String?,
        val chatSessionId: String,
    ) : ChatMetricaEvent(
        eventName = "podderzhka-confirmed-faily-socket-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.Confirmed,
        eventLabel = ChatMetricEventParam.EventLabel.Files,
        eventContext = ChatMetricEventParam.EventContext.FileFormat(fileFormat),
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        cd2ChatId = ChatMetricEventParam.CD2(chatSessionId),
        cd3Error = ChatMetricEventParam.CD3.Socket,
        cd4InteractionId = ChatMetricEventParam.CD4(interactionId.toString()),
    )

}
