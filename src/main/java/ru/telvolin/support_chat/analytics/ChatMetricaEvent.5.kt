package ru.telvolin.support_chat.analytics

import ru.telvolin.support_chat.analytics.ChatMetricEventParam.ActionGroup
import ru.telvolin.support_chat.analytics.ChatMetricEventParam.ButtonLocation
import ru.telvolin.support_chat.analytics.ChatMetricEventParam.EventAction
import ru.telvolin.support_chat.analytics.ChatMetricEventParam.EventContent
import ru.telvolin.support_chat.analytics.ChatMetricEventParam.EventContext
import ru.telvolin.support_chat.analytics.ChatMetricEventParam.EventLabel

/**
 * Base of every support chat analytics event. Because it is sealed, all subclasses sit in this
 * file, so a `when` over it has to cover each of them. Every subclass shown fixes the screen
 * (ScreenChat), the Support category, the SupportModule product, the Sdk touch point, Eco.Support
 * and CD5 = SdkVersion, and varies only the action, label, content, context and the CD1, CD2 and
 * CD4 ids. Where a subclass passes `interactionId.toString()` into CD4, a null id becomes the
 * four-letter text "null" rather than an absent dimension. Names built from a template, such as
 * "podderzhka-tap-$answer-fcr-modul_podderzhki", give a different eventName for each answer or
 * reaction value.
 */
internal sealed class ChatMetricaEvent constructor(
    val eventName: String?,
    val screenName: ChatMetricEventParam.ScreenName,
    val eventCategory: ChatMetricEventParam.EventCategory,
    val eventAction: EventAction,
    val eventLabel: EventLabel,
    val eventContent: EventContent? = null,
    val eventContext: EventContext? = null,
    val buttonLocation: ButtonLocation?,
    val actionGroup: ActionGroup,
    val productName: ChatMetricEventParam.ProductName,
    val touchPoint: ChatMetricEventParam.TouchPoint,
    val eco: ChatMetricEventParam.Eco,
    val customDimention1: ChatMetricEventParam.CD1? = null,
    val customDimention2: ChatMetricEventParam.CD2? = null,
    val customDimention3: ChatMetricEventParam.CD3? = null,
    val customDimention4: ChatMetricEventParam.CD4? = null,
    val customDimention5: ChatMetricEventParam.CD5? = null,
    val customDimention6: ChatMetricEventParam.CD6? = null,
    val customDimention7: ChatMetricEventParam.CD7? = null,
) {

    /**
     * Нажатие на номер телефона внутри бабла
     */
    internal data class PhoneLinkTap(
        val interactionId: String?,
        val chatSessionId: String,
    ) : ChatMetricaEvent(
        eventName = "podderzhka-tap-ssylka-nomer_telefona-modul_podderzhki",
        eventAction = EventAction.LinkTap,
        eventLabel = EventLabel.Link,
        eventContent = EventContent.PhoneNumber,
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        actionGroup = ActionGroup.Interactions,
        buttonLocation = ButtonLocation.Screen,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimention2 = ChatMetricEventParam.CD2(chatSessionId),
        customDimention4 = ChatMetricEventParam.CD4(interactionId.toString()),
        customDimention5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Нажатие на кнопку для формы обратной связи
     */
    internal data class PickFcrAnswer(
        val answer: TransliteratedString,
        val interactionId: String?,
        val chatSessionId: String,
    ) : ChatMetricaEvent(
        eventName = "podderzhka-tap-$answer-fcr-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = EventAction.ElementTap,
        eventLabel = EventLabel.Answer(answer.text),
        eventContext = EventContext.Fcr,
        buttonLocation = ButtonLocation.Screen,
        actionGroup = ActionGroup.Conversions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimention2 = ChatMetricEventParam.CD2(chatSessionId),
        customDimention4 = ChatMetricEventParam.CD4(interactionId.toString()),
        customDimention5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * A single shared instance, since the event carries no per-call data. It is the only event
     * here with no button location and no session, message or interaction dimension; of the custom
     * dimensions it sets only CD5.
     */
    internal object PrepareUserCache : ChatMetricaEvent(
        eventName = "podderzhka-confirmed-mcw_client_info-modul_podderzhki",
        eventAction = EventAction.Confirmed,
        eventLabel = EventLabel.McwClientInfo,
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        actionGroup = ActionGroup.NonInteractions,
        buttonLocation = null,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimention5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * A plain class, not a data class, so two instances with the same ids are not equal, and the
     * constructor arguments are not exposed as properties. They are kept only inside CD1
     * (messageId), CD2 (chatSessionId) and CD4 (interactionId). It differs from
     * QuoteFieldTextShowed only in eventName and in eventContent = File.
     */
    internal class QuoteFieldFileShowed(
        chatSessionId: String,
        messageId: String,
        interactionId: String?,
    ) : ChatMetricaEvent(
        eventName = "podderzhka-show-citata_otvetiti-fail-modul_podderzhki",
        eventAction = EventAction.ElementShow,
        eventLabel = EventLabel.QuoteReply,
        eventContent = EventContent.File,
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        actionGroup = ActionGroup.NonInteractions,
        buttonLocation = ButtonLocation.Screen,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimention1 = ChatMetricEventParam.CD1(messageId),
        customDimention2 = ChatMetricEventParam.CD2(chatSessionId),
        customDimention4 = ChatMetricEventParam.CD4(interactionId.toString()),
        customDimention5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * The message-quote counterpart of QuoteFieldFileShowed. It shares the same dimension layout
     * and the same identity-based equality, and differs only in eventName and in eventContent =
     * Message.
     */
    internal class QuoteFieldTextShowed(
        chatSessionId: String,
        messageId: String,
        interactionId: String?,
    ) : ChatMetricaEvent(
        eventName = "podderzhka-show-citata_otvetit-soobschenie-modul_podderzhki",
        eventAction = EventAction.ElementShow,
        eventLabel = EventLabel.QuoteReply,
        eventContent = EventContent.Message,
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        actionGroup = ActionGroup.NonInteractions,
        buttonLocation = ButtonLocation.Screen,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimention1 = ChatMetricEventParam.CD1(messageId),
        customDimention2 = ChatMetricEventParam.CD2(chatSessionId),
        customDimention4 = ChatMetricEventParam.CD4(interactionId.toString()),
        customDimention5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Показ "вызов контекстного меню для выбора своей реакции"
     */
    internal data class ReactionContextMenuShowed(
        val messageId: String,
        val interactionId: String?,
        val chatSessionId: String,
    ) : ChatMetricaEvent(
        eventName = "podderzhka-show-vybrat_emocii-modul_podderzhki",
        eventAction = EventAction.ElementShow,
        eventLabel = EventLabel.ChooseEmoji,
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        actionGroup = ActionGroup.NonInteractions,
        buttonLocation = ButtonLocation.Screen,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimention1 = ChatMetricEventParam.CD1(messageId),
        customDimention2 = ChatMetricEventParam.CD2(chatSessionId),
        customDimention4 = ChatMetricEventParam.CD4(interactionId.toString()),
        customDimention5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Нажатие на эмодзи для выбора реакции на сообщение
     */
    internal data class ReactionEmojiClicked(
        val messageId: String,
        val reactionHtml: String,
        val interactionId: String?,
        val chatSessionId: String,
    ) : ChatMetricaEvent(
        eventName = "podderzhka-tap-emocii-$reactionHtml-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        actionGroup = ActionGroup.Interactions,
        eventAction = EventAction.ElementTap,
        eventLabel = EventLabel.PickEmoji,
        eventContent = EventContent.ReactionCode(reactionHtml),
        buttonLocation = ButtonLocation.Screen,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimention1 = ChatMetricEventParam.CD1(messageId),
        customDimention2 = ChatMetricEventParam.CD2(chatSessionId),
        customDimention4 = ChatMetricEventParam.CD4(interactionId.toString()),
        customDimention5 = ChatMetricEventParam.CD5.SdkVersion,
    )
}
