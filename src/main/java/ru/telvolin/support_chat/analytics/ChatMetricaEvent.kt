/*
 * Models every analytics event the support chat module reports as a subclass or singleton of one
 * abstract base. Each one fixes its event name and its typed parameter values in a single
 * superclass constructor call. Callers pick an event, read name, and call params() or
 * paramsAsMap() to get the non-null parameters in one fixed order; the name is not among them.
 * Singletons serve events that need nothing filled in at runtime. Classes take ids, labels, file
 * formats, codes or error texts and wrap them in parameter objects such as CD2 or
 * EventContext.FileFormat. Every event here passes CD5.SdkVersion, TouchPoint.Sdk and Eco.Support,
 * so those three entries appear in every result.
 */
package ru.telvolin.support_chat.analytics

import ru.telvolin.support_chat.analytics.ChatMetricEventParam.*
import ru.telvolin.support_chat.analytics.ChatMetricEventParam.ActionGroup
import ru.telvolin.support_chat.analytics.ChatMetricEventParam.ActionGroup.Interactions
import ru.telvolin.support_chat.analytics.ChatMetricEventParam.ActionGroup.NonInteractions
import ru.telvolin.support_chat.analytics.ChatMetricEventParam.ButtonLocation
import ru.telvolin.support_chat.analytics.ChatMetricEventParam.ButtonLocation.Screen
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
import ru.telvolin.support_chat.analytics.ChatMetricEventParam.ScreenName.MicroApp
import ru.telvolin.support_chat.analytics.ChatMetricEventParam.ScreenName.ScreenChat
import ru.telvolin.support_chat.analytics.ChatMetricEventParam.TouchPoint

/**
 * Base type for all events below. Only name is public. Every parameter is a private val, so the
 * only way to read the values back is through params() or paramsAsMap(). The first four custom
 * dimensions default to null and are then left out of params(). customDimension5 has no default,
 * so each subclass must pass it by name. All values are set once in the constructor: for a
 * singleton when the object is first accessed, for a class on each instantiation.
 */
abstract class ChatMetricaEvent(
    val name: String,
    private val screenName: ScreenName?,
    private val eventCategory: EventCategory?,
    private val eventAction: EventAction?,
    private val eventLabel: EventLabel?,
    private val eventContent: EventContent?,
    private val eventContext: EventContext?,
    private val buttonLocation: ButtonLocation?,
    private val actionGroup: ActionGroup?,
    private val productName: ProductName?,
    private val touchPoint: TouchPoint?,
    private val eco: Eco?,
    private val customDimension1: CD1? = null,
    private val customDimension2: CD2? = null,
    private val customDimension3: CD3? = null,
    private val customDimension4: CD4? = null,
    private val customDimension5: CD5?,
    // не входят в параметры события
    customDimension6: CD6? = null,
    customDimension7: CD7? = null,
) {

    /**
     * Returns a fresh list on each call, built from the stored parameters. A null slot is simply
     * absent; it is not replaced by a placeholder. Category, action, label, action group, product,
     * touch point, eco and CD5 are non-null in every event here, so the list always holds at least
     * those eight. For example, ChatNotAvailable yields 9 entries and SendFromCameraRestFailure
     * yields 15.
     */
    fun params(): List<ChatMetricEventParam> {
        // The argument order is the output order: screen name first, then category, action, label,
        // content, context, button location, action group, product, touch point, eco, and CD1 to
        // CD5. Reordering these arguments changes the order of params() and the iteration order of
        // paramsAsMap(). Trace for ChatBackPressed: screen, category, action and label are kept;
        // content and context are skipped as null; button location through eco are kept; CD1 is
        // skipped; CD2 is kept; CD3 is skipped; CD4 and CD5 are kept. That gives 12 entries.
        return listOfNotNull(
            screenName,
            eventCategory,
            eventAction,
            eventLabel,
            eventContent,
            eventContext,
            buttonLocation,
            actionGroup,
            productName,
            touchPoint,
            eco,
            customDimension1,
            customDimension2,
            customDimension3,
            customDimension4,
            customDimension5,
        )
    }

    /**
     * Flattens params() into string pairs keyed by each parameter's name, for sinks that take
     * plain key/value maps. The map that associate returns keeps the list order, so keys come out
     * in the same order as params().
     */
    fun paramsAsMap(): Map<String, String> {
        // If two parameters report the same name, associate keeps the later one, so the map can
        // hold fewer entries than params() returns; with distinct names the sizes match. The event
        // name never appears as a key, so a caller that needs it must pass name alongside the map.
        return params().associate { it.name to it.value }
    }

    // Чат

    object ChatAvailable : ChatMetricaEvent(
        name = "podderzhka-confirmed-proverka_dostupnosti_chata-modul_podderzhki",
        screenName = null,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.Confirmed,
        eventLabel = EventLabel.ChatAvailable,
        eventContent = null,
        eventContext = null,
        buttonLocation = ButtonLocation.Screen,
        actionGroup = ActionGroup.NonInteractions,
        productName = ProductName.SupportModule,
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        customDimension5 = CD5.SdkVersion,
    )

    /**
     * Counterpart of ChatAvailable. It has the same label, category and other parameters, but
     * eventAction is Rejected and the name carries "rejected" instead of "confirmed". With
     * screenName, content, context and CD1 to CD4 all null, params() yields 9 entries. Being a
     * singleton, the same instance is reused for every report.
     */
    object ChatNotAvailable : ChatMetricaEvent(
        name = "podderzhka-rejected-proverka_dostupnosti_chata-modul_podderzhki",
        screenName = null,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.Rejected,
        eventLabel = EventLabel.ChatAvailable,
        eventContent = null,
        eventContext = null,
        buttonLocation = ButtonLocation.Screen,
        actionGroup = ActionGroup.NonInteractions,
        productName = ProductName.SupportModule,
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        customDimension5 = CD5.SdkVersion,
    )

    /**
     * Back tap on the chat screen. Its name string is shared with AppealsBackPressed,
     * CallBackPressed, FaqBackPressed and HomeBackPressed, so only screenName and the presence of
     * CD2 and CD4 tell them apart in params(). interactionId goes through toString(), so a null id
     * becomes the text "null" and CD4 is still emitted; params() therefore always has 12 entries.
     * As a data class, two instances with equal ids compare equal and share a hash code.
     */
    data class ChatBackPressed(val interactionId: String?, val chatSessionId: String) : ChatMetricaEvent(
        name = "podderzhka-tap-nazad-modul_podderzhki",
        screenName = ScreenName.ScreenChat,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ElementTap,
        eventLabel = EventLabel.Back,
        eventContent = null,
        eventContext = null,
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
     * Back tap with ScreenName.ScreenAppeals. It has the same name, action and label as
     * ChatBackPressed but no session or interaction dimensions. params() has 10 entries: screen,
     * category, action, label, button location, action group, product, touch point, eco and CD5.
     */
    object AppealsBackPressed : ChatMetricaEvent(
        name = "podderzhka-tap-nazad-modul_podderzhki",
        screenName = ScreenName.ScreenAppeals,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ElementTap,
        eventLabel = EventLabel.Back,
        eventContent = null,
        eventContext = null,
        buttonLocation = ButtonLocation.Screen,
        actionGroup = ActionGroup.Interactions,
        productName = ProductName.SupportModule,
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        customDimension5 = CD5.SdkVersion,
    )

    /**
     * Back tap with ScreenName.ScreenCall. It matches AppealsBackPressed except for the screen
     * value, so the two share a name and differ only in the screen entry of their 10-entry
     * params().
     */
    object CallBackPressed : ChatMetricaEvent(
        name = "podderzhka-tap-nazad-modul_podderzhki",
        screenName = ScreenName.ScreenCall,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ElementTap,
        eventLabel = EventLabel.Back,
        eventContent = null,
        eventContext = null,
        buttonLocation = ButtonLocation.Screen,
        actionGroup = ActionGroup.Interactions,
        productName = ProductName.SupportModule,
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        customDimension5 = CD5.SdkVersion,
    )

    /**
     * Carries label FailOpenChat with EventContent.IdToken. The Rejected action and the
     * NonInteractions group set it apart from the tap events. The content adds one entry to the
     * chat-screen layout, so params() has 13 entries. A null interactionId still yields a CD4
     * holding "null".
     */
    data class ChatIdTokenFailure(val interactionId: String?, val chatSessionId: String) : ChatMetricaEvent(
        name = "podderzhka-rejected-ne_poluchilos_otkryt_chat-modul_podderzhki",
        screenName = ScreenName.ScreenChat,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.Rejected,
        eventLabel = EventLabel.FailOpenChat,
        eventContent = EventContent.IdToken,
        eventContext = null,
        buttonLocation = ButtonLocation.Screen,
        actionGroup = ActionGroup.NonInteractions,
        productName = ProductName.SupportModule,
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        customDimension2 = CD2(chatSessionId),
        customDimension4 = CD4(interactionId.toString()),
        customDimension5 = CD5.SdkVersion,
    )

    /**
     * Both buttonLabel and alertLabel are inserted raw into name and are also wrapped as label and
     * content. Example: buttonLabel "ok" with alertLabel "info" gives name
     * "podderzhka-button_tap-ok-info-modul_podderzhki", EventLabel.AlertButtonLabel("ok") and
     * EventContent.AlertLabel("info"). No escaping is applied, so a label containing "-" adds
     * segments to the name. EventContext.HostRedirect is fixed, for 14 entries in params().
     */
    data class AlertButtonClicked(
        val buttonLabel: String,
        val alertLabel: String,
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        name = "podderzhka-button_tap-$buttonLabel-$alertLabel-modul_podderzhki",
        screenName = ScreenName.ScreenChat,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ButtonTap,
        eventLabel = EventLabel.AlertButtonLabel(buttonLabel),
        eventContent = EventContent.AlertLabel(alertLabel),
        eventContext = EventContext.HostRedirect,
        buttonLocation = ButtonLocation.Screen,
        actionGroup = ActionGroup.Interactions,
        productName = ProductName.SupportModule,
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        customDimension2 = CD2(chatSessionId),
        customDimension4 = CD4(interactionId.toString()),
        customDimension5 = CD5.SdkVersion,
    )

    // Обращения

    object AppealCancelSuccess : ChatMetricaEvent(
        name = "podderzhka-confirmed-otozvano-modul_podderzhki",
        screenName = ScreenName.ScreenAppeals,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.Confirmed,
        eventLabel = EventLabel.CloseAppealSuccess,
        eventContent = null,
        eventContext = null,
        buttonLocation = ButtonLocation.PopUp,
        actionGroup = ActionGroup.NonInteractions,
        productName = ProductName.SupportModule,
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        customDimension5 = CD5.SdkVersion,
    )

    /**
     * Failure counterpart of AppealCancelSuccess: action Rejected, label CloseAppealError and a
     * "rejected" name, with the same PopUp button location. It takes no ids, so it is a singleton
     * whose params() always returns the same 10 entries.
     */
    object AppealCancelError : ChatMetricaEvent(
        name = "podderzhka-rejected-ne_otozvano-modul_podderzhki",
        screenName = ScreenName.ScreenAppeals,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.Rejected,
        eventLabel = EventLabel.CloseAppealError,
        eventContent = null,
        eventContext = null,
        buttonLocation = ButtonLocation.PopUp,
        actionGroup = ActionGroup.NonInteractions,
        productName = ProductName.SupportModule,
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        customDimension5 = CD5.SdkVersion,
    )

    /**
     * messageId goes to CD1, chatSessionId to CD2, and interactionId, as text, to CD4. With all
     * three dimensions plus screen and button location, params() has 13 entries. Every parameter
     * here is written with the ChatMetricEventParam prefix; the short imported names used
     * elsewhere refer to the same nested types.
     */
    data class ContextMenuShowed(
        val messageId: String,
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        name = "podderzhka-show-context_menu-modul_podderzhki",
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
        customDimension1 = ChatMetricEventParam.CD1(messageId),
        customDimension2 = ChatMetricEventParam.CD2(chatSessionId),
        customDimension4 = ChatMetricEventParam.CD4(interactionId.toString()),
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Link tap with EventContent.Email. WebLinkTap and PhoneLinkTap use the same LinkTap action
     * and Link label, so content is the only parameter that separates the three in params().
     * Result: 13 entries.
     */
    data class EmailLinkTap(
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        name = "podderzhka-tap-ssylka-email-modul_podderzhki",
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
        customDimension2 = ChatMetricEventParam.CD2(chatSessionId),
        customDimension4 = ChatMetricEventParam.CD4(interactionId.toString()),
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Back tap with ScreenName.ScreenFaq. Otherwise it has the same singleton shape and shared
     * name as AppealsBackPressed, so params() gives 10 entries and only the screen value differs.
     */
    object FaqBackPressed : ChatMetricaEvent(
        name = "podderzhka-tap-nazad-modul_podderzhki",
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
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Close tap, label Close, with EventContent.Fcr. CloseNps differs only in content Nps and in
     * its name. The ids map to CD2 and CD4 as in the other chat-screen events, giving 13 entries
     * in params().
     */
    data class CloseFcr (
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        name = "podderzhka-tap-zakryt-fcr-modul_podderzhki",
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
        customDimension2 = ChatMetricEventParam.CD2(chatSessionId),
        customDimension4 = ChatMetricEventParam.CD4(interactionId.toString()),
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Close tap with EventContent.Nps, the mirror of CloseFcr. The label Close is also used by
     * MicroAppGenericCloseClickEvent; the category (Support here, MicroApp there) keeps the two
     * apart. 13 entries.
     */
    data class CloseNps (
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        name = "podderzhka-tap-zakryt-nps-modul_podderzhki",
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
        customDimension2 = ChatMetricEventParam.CD2(chatSessionId),
        customDimension4 = ChatMetricEventParam.CD4(interactionId.toString()),
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * fileFormat appears twice: in name and as EventContext.FileFormat. For "pdf" the name is
     * "podderzhka-confirmed-skachivanie_faila-pdf-modul_podderzhki", so each format yields a
     * distinct event name. No content is set, so params() has 13 entries; DownloadFileFailure adds
     * the error as content.
     */
    data class DownloadFileSuccess (
        val fileFormat: String,
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        name = "podderzhka-confirmed-skachivanie_faila-$fileFormat-modul_podderzhki",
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
        customDimension2 = ChatMetricEventParam.CD2(chatSessionId),
        customDimension4 = ChatMetricEventParam.CD4(interactionId.toString()),
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Same shape as DownloadFileSuccess, but with Rejected and the error text wrapped in
     * EventContent.Error, giving 14 entries. The error string is passed through unchanged. For
     * format "jpg" the name is "podderzhka-rejected-skachivanie_faila-jpg-modul_podderzhki".
     */
    data class DownloadFileFailure (
        val fileFormat: String,
        val error: String,
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        name = "podderzhka-rejected-skachivanie_faila-$fileFormat-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.Rejected,
        eventLabel = ChatMetricEventParam.EventLabel.FileDownloading,
        eventContent = ChatMetricEventParam.EventContent.Error(error),
        eventContext = ChatMetricEventParam.EventContext.FileFormat(fileFormat),
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension2 = ChatMetricEventParam.CD2(chatSessionId),
        customDimension4 = ChatMetricEventParam.CD4(interactionId.toString()),
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Confirmed action with label MoreHistory. It pairs with FetchMoreHistoryFailure, which adds
     * EventContext.Part. With no content or context, params() has 12 entries. ShowHistorySuccess
     * is the same action under label HistoryLoading.
     */
    data class FetchMoreHistorySuccess(
        val interactionId: String?,
        val chatSessionId: String,
    ) : ChatMetricaEvent(
        name = "podderzhka-confirmed-zagruzka_istorii_soobschenii_eshe-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.Confirmed,
        eventLabel = ChatMetricEventParam.EventLabel.MoreHistory,
        eventContent = null,
        eventContext = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension2 = ChatMetricEventParam.CD2(chatSessionId),
        customDimension4 = ChatMetricEventParam.CD4(interactionId.toString()),
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Failure counterpart of FetchMoreHistorySuccess. Unlike ShowHistoryFailure it takes no error
     * text, only the fixed EventContext.Part, so params() holds 13 entries and contains nothing
     * caller-specific beyond the two ids.
     */
    data class FetchMoreHistoryFailure(
        val interactionId: String?,
        val chatSessionId: String,
    ) : ChatMetricaEvent(
        name = "podderzhka-rejected-zagruzka_istorii_soobschenii_eshe-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.Rejected,
        eventLabel = ChatMetricEventParam.EventLabel.MoreHistory,
        eventContent = null,
        eventContext = ChatMetricEventParam.EventContext.Part,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension2 = ChatMetricEventParam.CD2(chatSessionId),
        customDimension4 = ChatMetricEventParam.CD4(interactionId.toString()),
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Unlike DownloadFileSuccess, the name is a fixed string and fileFormat appears only in
     * EventContext.FileFormat. Every format therefore shares one event name, and the format can
     * only be read from params(). 13 entries.
     */
    data class FileFromOperatorSuccess(
        val fileFormat: String,
        val interactionId: String?,
        val chatSessionId: String,
    ) : ChatMetricaEvent(
        name = "podderzhka-confirmed-faily_ot_operatora-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.Confirmed,
        eventLabel = ChatMetricEventParam.EventLabel.FilesFromOperator,
        eventContent = null,
        eventContext = ChatMetricEventParam.EventContext.FileFormat(fileFormat),
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension2 = ChatMetricEventParam.CD2(chatSessionId),
        customDimension4 = ChatMetricEventParam.CD4(interactionId.toString()),
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Back tap with ScreenName.ScreenSupport, the fifth event sharing the back-tap name. 10
     * entries in params(). ShowSupportScreen uses the same screen value with ElementShow.
     */
    object HomeBackPressed : ChatMetricaEvent(
        name = "podderzhka-tap-nazad-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenSupport,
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
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Plain class: its constructor arguments are not kept as properties, and two instances built
     * from the same arguments are not equal under ==. messageId goes to CD1 and missedField to
     * EventContext.MissedField. Content Patch is what separates it from the update and push
     * variants. buttonLocation is null, so params() has 14 entries.
     */
    class IncorrectPatchMessage(
        chatSessionId: String,
        interactionId: String?,
        messageId: String,
        operationType: String,
        missedField: String,
    ) : ChatMetricaEvent(
        name = "podderzhka-rejected-ws_message-patch",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.Rejected,
        eventLabel = ChatMetricEventParam.EventLabel.WsMessage,
        eventContent = ChatMetricEventParam.EventContent.Patch,
        eventContext = ChatMetricEventParam.EventContext.MissedField(missedField),
        buttonLocation = null,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension1 = ChatMetricEventParam.CD1(messageId),
        customDimension2 = ChatMetricEventParam.CD2(chatSessionId),
        customDimension4 = ChatMetricEventParam.CD4(interactionId.toString()),
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
        customDimension6 = ChatMetricEventParam.CD6(operationType),
        customDimension7 = ChatMetricEventParam.CD7.Technical,
    )

    /**
     * Same layout as IncorrectPatchMessage, but with EventContent.Update and a name ending in
     * "update"; the fourth argument here is messageType. The arguments are positional:
     * chatSessionId, interactionId, messageId, messageType, missedField. All but interactionId are
     * non-null Strings, so swapping two of them at a call site still compiles but puts values into
     * the wrong dimensions. 14 entries.
     */
    class IncorrectUpdateMessage(
        chatSessionId: String,
        interactionId: String?,
        messageId: String,
        messageType: String,
        missedField: String,
    ) : ChatMetricaEvent(
        name = "podderzhka-rejected-ws_message-update",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.Rejected,
        eventLabel = ChatMetricEventParam.EventLabel.WsMessage,
        eventContent = ChatMetricEventParam.EventContent.Update,
        eventContext = ChatMetricEventParam.EventContext.MissedField(missedField),
        buttonLocation = null,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension1 = ChatMetricEventParam.CD1(messageId),
        customDimension2 = ChatMetricEventParam.CD2(chatSessionId),
        customDimension4 = ChatMetricEventParam.CD4(interactionId.toString()),
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
        customDimension6 = ChatMetricEventParam.CD6(messageType),
        customDimension7 = ChatMetricEventParam.CD7.Technical,
    )

    /**
     * Third websocket-message variant, with EventContent.Push and a name ending in "push".
     * params() has the same 14 slots as the other two and differs from IncorrectUpdateMessage only
     * in the content value.
     */
    class IncorrectPushMessage(
        chatSessionId: String,
        interactionId: String?,
        messageId: String,
        messageType: String,
        missedField: String,
    ) : ChatMetricaEvent(
        name = "podderzhka-rejected-ws_message-push",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.Rejected,
        eventLabel = ChatMetricEventParam.EventLabel.WsMessage,
        eventContent = ChatMetricEventParam.EventContent.Push,
        eventContext = ChatMetricEventParam.EventContext.MissedField(missedField),
        buttonLocation = null,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension1 = ChatMetricEventParam.CD1(messageId),
        customDimension2 = ChatMetricEventParam.CD2(chatSessionId),
        customDimension4 = ChatMetricEventParam.CD4(interactionId.toString()),
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
        customDimension6 = ChatMetricEventParam.CD6(messageType),
        customDimension7 = ChatMetricEventParam.CD7.Technical,
    )

    /**
     * Carries EventContext.NetworkError and no button location. params() has 12 entries: screen,
     * category, action, label, context, action group, product, touch point, eco, CD2, CD4 and CD5.
     * The constructor takes chatSessionId before interactionId, the reverse of most data classes
     * here.
     */
    class InternetConnectionLost(
        chatSessionId: String,
        interactionId: String?,
    ) : ChatMetricaEvent(
        name = "podderzhka-rejected-network_disconnect",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.Rejected,
        eventLabel = ChatMetricEventParam.EventLabel.NetworkDisconnect,
        eventContent = null,
        eventContext = ChatMetricEventParam.EventContext.NetworkError,
        buttonLocation = null,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension2 = ChatMetricEventParam.CD2(chatSessionId),
        customDimension4 = ChatMetricEventParam.CD4(interactionId.toString()),
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
        customDimension7 = ChatMetricEventParam.CD7.Technical,
    )

    /**
     * microAppName feeds three places: the name, ScreenName.MicroApp and a product name prefixed
     * with "modul_". For "pay" the name is "microapp-element_tap-nazad-modul_pay" and the product
     * is MicroAppName("modul_pay"). The category is MicroApp but eco stays Support. It takes no
     * ids, so params() has 10 entries.
     */
    data class MicroAppCloseButtonClickedEvent(val microAppName: String) : ChatMetricaEvent(
        name = "microapp-element_tap-nazad-modul_$microAppName",
        screenName = ChatMetricEventParam.ScreenName.MicroApp(microAppName),
        eventCategory = ChatMetricEventParam.EventCategory.MicroApp,
        eventAction = ChatMetricEventParam.EventAction.ElementTap,
        eventLabel = ChatMetricEventParam.EventLabel.Back,
        eventContent = null,
        eventContext = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions,
        productName = ChatMetricEventParam.ProductName.MicroAppName("modul_$microAppName"),
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Uses the imported short names ScreenChat, Screen and NonInteractions, which are the same
     * nested values written elsewhere with full prefixes. Label OperatorConnected with action
     * ElementShow; params() has 12 entries, with CD2 and CD4 built from the ids.
     */
    data class OperatorConnectedToChat(
        val interactionId: String?,
        val chatSessionId: String,
    ) : ChatMetricaEvent(
        name = "podderzhka-element_show-voshel_operator-modul_podderzhki-chat",
        screenName = ScreenChat,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ElementShow,
        eventLabel = EventLabel.OperatorConnected,
        eventContent = null,
        eventContext = null,
        buttonLocation = Screen,
        actionGroup = NonInteractions,
        productName = ProductName.SupportModule,
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        customDimension2 = CD2(chatSessionId),
        customDimension4 = CD4(interactionId.toString()),
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Adds EventContent.Operator to the OperatorConnectedToChat shape, with Confirmed instead of
     * ElementShow, so params() has 13 entries. Like OperatorConnectedToChat, its name ends in
     * "-chat".
     */
    data class OperatorClosedChat(
        val interactionId: String?,
        val chatSessionId: String,
    ) : ChatMetricaEvent(
        name = "podderzhka-confirmed-sessiya_zakryta-operator_modul_podderzhki-chat",
        screenName = ScreenChat,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.Confirmed,
        eventLabel = EventLabel.OperatorClosedChat,
        eventContent = EventContent.Operator,
        eventContext = null,
        buttonLocation = Screen,
        actionGroup = NonInteractions,
        productName = ProductName.SupportModule,
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        customDimension2 = CD2(chatSessionId),
        customDimension4 = CD4(interactionId.toString()),
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Label NoInternet with action ElementShow. TapNoInternetReload uses the matching tap label,
     * and InternetConnectionLost carries NetworkError as context. This event has no context, so
     * params() has 12 entries.
     */
    data class NoInternetShow(
        val interactionId: String?,
        val chatSessionId: String,
    ) : ChatMetricaEvent(
        name = "podderzhka-show-soedinenie_razorvano-modul_podderzhki",
        screenName = ScreenChat,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ElementShow,
        eventLabel = EventLabel.NoInternet,
        eventContent = null,
        eventContext = null,
        buttonLocation = Screen,
        actionGroup = NonInteractions,
        productName = ProductName.SupportModule,
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        customDimension2 = CD2(chatSessionId),
        customDimension4 = CD4(interactionId.toString()),
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Same microAppName mapping as MicroAppCloseButtonClickedEvent, with label LoadingScreen and
     * action ElementShow. For "pay" the name becomes
     * "microapp-element_show-ekran_zagruzki-modul_pay". 10 entries.
     */
    data class MicroAppLoadingEvent(
        val microAppName: String,
    ) : ChatMetricaEvent(
        name = "microapp-element_show-ekran_zagruzki-modul_${microAppName}",
        screenName = MicroApp(microAppName),
        eventCategory = EventCategory.MicroApp,
        eventAction = EventAction.ElementShow,
        eventLabel = EventLabel.LoadingScreen,
        eventContent = null,
        eventContext = null,
        buttonLocation = Screen,
        actionGroup = NonInteractions,
        productName = ProductName.MicroAppName("modul_$microAppName"),
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Rejected with label GenericError, the same label that ShowGenericErrorChat and
     * ShowAppealsFailure use. Category MicroApp and the MicroApp screen separate it in params().
     * For "pay" the name is "microapp-rejected-ne_zagruzhaetsya-modul_pay". 10 entries.
     */
    data class MicroAppErrorShowed(
        val microAppName: String,
    ) : ChatMetricaEvent(
        name = "microapp-rejected-ne_zagruzhaetsya-modul_${microAppName}",
        screenName = MicroApp(microAppName),
        eventCategory = EventCategory.MicroApp,
        eventAction = EventAction.Rejected,
        eventLabel = EventLabel.GenericError,
        eventContent = null,
        eventContext = null,
        buttonLocation = Screen,
        actionGroup = NonInteractions,
        productName = ProductName.MicroAppName("modul_$microAppName"),
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * ButtonTap with label Close in the MicroApp category. For "pay" the name is
     * "microapp-button_tap-zakryt-modul_pay". 10 entries, none of them tied to a chat session.
     */
    data class MicroAppGenericCloseClickEvent(
        val microAppName: String,
    ) : ChatMetricaEvent(
        name = "microapp-button_tap-zakryt-modul_${microAppName}",
        screenName = MicroApp(microAppName),
        eventCategory = EventCategory.MicroApp,
        eventAction = EventAction.ButtonTap,
        eventLabel = EventLabel.Close,
        eventContent = null,
        eventContext = null,
        buttonLocation = Screen,
        actionGroup = Interactions,
        productName = ProductName.MicroAppName("modul_$microAppName"),
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * ButtonTap with label RetrySending, the label the undelivered-message icon taps also carry.
     * Category MicroApp and the missing session dimensions keep them apart. 10 entries.
     */
    data class MicroAppGenericRetryClickEvent(
        val microAppName: String,
    ) : ChatMetricaEvent(
        name = "microapp-button_tap-obnovit_ne_zagruzhaetsya-modul_${microAppName}",
        screenName = MicroApp(microAppName),
        eventCategory = EventCategory.MicroApp,
        eventAction = EventAction.ButtonTap,
        eventLabel = EventLabel.RetrySending,
        eventContent = null,
        eventContext = null,
        buttonLocation = Screen,
        actionGroup = Interactions,
        productName = ProductName.MicroAppName("modul_$microAppName"),
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * The only micro app event with both content and context: EventContent.MicroAppWindow and
     * EventContext.MicroAppContext(mcOperation). mcOperation is not part of the name, so events
     * with different operations share one name, for example
     * "microapp-confirmed-zakryto-shtorka-modul_pay". params() has 12 entries.
     */
    data class MicroAppClosedEvent(
        val microAppName: String,
        val mcOperation: String,
    ) : ChatMetricaEvent(
        name = "microapp-confirmed-zakryto-shtorka-modul_${microAppName}",
        screenName = MicroApp(microAppName),
        eventCategory = EventCategory.MicroApp,
        eventAction = EventAction.Confirmed,
        eventLabel = EventLabel.Closed,
        eventContent = EventContent.MicroAppWindow,
        eventContext = EventContext.MicroAppContext(mcOperation),
        buttonLocation = Screen,
        actionGroup = NonInteractions,
        productName = ProductName.MicroAppName("modul_$microAppName"),
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Нажатие на номер телефона внутри бабла
     */
    internal data class PhoneLinkTap(
        val interactionId: String?,
        val chatSessionId: String,
    ) : ChatMetricaEvent(
        name = "podderzhka-tap-ssylka-nomer_telefona-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = EventAction.LinkTap,
        eventLabel = EventLabel.Link,
        eventContent = EventContent.PhoneNumber,
        eventContext = null,
        buttonLocation = ButtonLocation.Screen,
        actionGroup = ActionGroup.Interactions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension2 = ChatMetricEventParam.CD2(chatSessionId),
        customDimension4 = ChatMetricEventParam.CD4(interactionId.toString()),
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Нажатие на кнопку для формы обратной связи
     */
    internal data class PickFcrAnswer(
        val answer: TransliteratedString,
        val interactionId: String?,
        val chatSessionId: String,
    ) : ChatMetricaEvent(
        name = "podderzhka-tap-$answer-fcr-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = EventAction.ElementTap,
        eventLabel = EventLabel.Answer(answer.text),
        eventContent = null,
        eventContext = EventContext.Fcr,
        buttonLocation = ButtonLocation.Screen,
        actionGroup = ActionGroup.Conversions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension2 = ChatMetricEventParam.CD2(chatSessionId),
        customDimension4 = ChatMetricEventParam.CD4(interactionId.toString()),
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Internal singleton, reachable only inside this module. Label McwClientInfo with Confirmed.
     * buttonLocation is null and no ids are passed, giving 9 entries in params().
     */
    internal object PrepareUserCache : ChatMetricaEvent(
        name = "podderzhka-confirmed-mcw_client_info-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = EventAction.Confirmed,
        eventLabel = EventLabel.McwClientInfo,
        eventContent = null,
        eventContext = null,
        buttonLocation = null,
        actionGroup = ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Internal plain class taking chatSessionId, messageId, interactionId in that order, unlike
     * the data classes that take interactionId first. The two non-null ids are both Strings, so a
     * call that swaps them still compiles. messageId goes to CD1; with content File, params() has
     * 14 entries.
     */
    internal class QuoteFieldFileShowed(
        chatSessionId: String,
        messageId: String,
        interactionId: String?,
    ) : ChatMetricaEvent(
        name = "podderzhka-show-citata_otvetiti-fail-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = EventAction.ElementShow,
        eventLabel = EventLabel.QuoteReply,
        eventContent = EventContent.File,
        eventContext = null,
        buttonLocation = ButtonLocation.Screen,
        actionGroup = ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension1 = ChatMetricEventParam.CD1(messageId),
        customDimension2 = ChatMetricEventParam.CD2(chatSessionId),
        customDimension4 = ChatMetricEventParam.CD4(interactionId.toString()),
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Twin of QuoteFieldFileShowed with EventContent.Message instead of File and its own name. It
     * has the same argument order and the same 14 slots in params().
     */
    internal class QuoteFieldTextShowed(
        chatSessionId: String,
        messageId: String,
        interactionId: String?,
    ) : ChatMetricaEvent(
        name = "podderzhka-show-citata_otvetit-soobschenie-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = EventAction.ElementShow,
        eventLabel = EventLabel.QuoteReply,
        eventContent = EventContent.Message,
        eventContext = null,
        buttonLocation = ButtonLocation.Screen,
        actionGroup = ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension1 = ChatMetricEventParam.CD1(messageId),
        customDimension2 = ChatMetricEventParam.CD2(chatSessionId),
        customDimension4 = ChatMetricEventParam.CD4(interactionId.toString()),
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Показ "вызов контекстного меню для выбора своей реакции"
     */
    internal data class ReactionContextMenuShowed(
        val messageId: String,
        val interactionId: String?,
        val chatSessionId: String,
    ) : ChatMetricaEvent(
        name = "podderzhka-show-vybrat_emocii-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = EventAction.ElementShow,
        eventLabel = EventLabel.ChooseEmoji,
        eventContent = null,
        eventContext = null,
        buttonLocation = ButtonLocation.Screen,
        actionGroup = ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension1 = ChatMetricEventParam.CD1(messageId),
        customDimension2 = ChatMetricEventParam.CD2(chatSessionId),
        customDimension4 = ChatMetricEventParam.CD4(interactionId.toString()),
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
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
        name = "podderzhka-tap-emocii-$reactionHtml-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = EventAction.ElementTap,
        eventLabel = EventLabel.PickEmoji,
        eventContent = EventContent.ReactionCode(reactionHtml),
        eventContext = null,
        buttonLocation = ButtonLocation.Screen,
        actionGroup = ActionGroup.Interactions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension1 = ChatMetricEventParam.CD1(messageId),
        customDimension2 = ChatMetricEventParam.CD2(chatSessionId),
        customDimension4 = ChatMetricEventParam.CD4(interactionId.toString()),
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Реакция на сообщение добавлена.
     */
    data class AddEmojiReaction(
        val messageMetaId: String,
        val reactionHtml: String,
        val interactionId: String?,
        val chatId: String,
    ) : ChatMetricaEvent(
        name = "podderzhka-tap-dobavit_emociii-$reactionHtml-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementTap,
        eventLabel = ChatMetricEventParam.EventLabel.AddEmoji,
        eventContent = ChatMetricEventParam.EventContent.ReactionCode(reactionHtml),
        eventContext = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension1 = ChatMetricEventParam.CD1(messageMetaId),
        customDimension2 = ChatMetricEventParam.CD2(chatId),
        customDimension4 = ChatMetricEventParam.CD4(interactionId.toString()),
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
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
        name = "podderzhka-tap-snyat_emociii-$reactionHtml-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementTap,
        eventLabel = ChatMetricEventParam.EventLabel.RemoveEmoji,
        eventContent = ChatMetricEventParam.EventContent.ReactionCode(reactionHtml),
        eventContext = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension1 = ChatMetricEventParam.CD1(messageId),
        customDimension2 = ChatMetricEventParam.CD2(chatSessionId),
        customDimension4 = ChatMetricEventParam.CD4(interactionId.toString()),
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Попытка отправить файл (проверка перед отправкой).
     */
    internal data class SendFileFormatFailure(
        val fileFormat: String,
        val interactionId: String?,
        val chatSessionId: String,
    ) : ChatMetricaEvent(
        name = "podderzhka-rejected-faily-nedopustimyi_format-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.Rejected,
        eventLabel = ChatMetricEventParam.EventLabel.Files,
        eventContent = ChatMetricEventParam.EventContent.WrongFormat,
        eventContext = ChatMetricEventParam.EventContext.FileFormat(fileFormat),
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension2 = ChatMetricEventParam.CD2(chatSessionId),
        customDimension3 = ChatMetricEventParam.CD3.WrongFormat,
        customDimension4 = ChatMetricEventParam.CD4(interactionId.toString()),
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Попытка отправить файл (проверка размера перед отправкой).
     */
    internal data class SendFileSizeFailure(
        val fileFormat: String,
        val interactionId: String?,
        val chatSessionId: String,
    ) : ChatMetricaEvent(
        name = "podderzhka-rejected-faily-prevyshen_ves-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.Rejected,
        eventLabel = ChatMetricEventParam.EventLabel.Files,
        eventContent = ChatMetricEventParam.EventContent.WrongSize,
        eventContext = ChatMetricEventParam.EventContext.FileFormat(fileFormat),
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension2 = ChatMetricEventParam.CD2(chatSessionId),
        customDimension3 = ChatMetricEventParam.CD3.WrongSize,
        customDimension4 = ChatMetricEventParam.CD4(interactionId.toString()),
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Попытка отправить файл (отправка в сокет).
     */
    internal data class SendFileSocketFailure(
        val fileFormat: String,
        val interactionId: String?,
        val chatSessionId: String,
    ) : ChatMetricaEvent(
        name = "podderzhka-rejected-faily-socket-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.Rejected,
        eventLabel = ChatMetricEventParam.EventLabel.Files,
        eventContent = null,
        eventContext = ChatMetricEventParam.EventContext.FileFormat(fileFormat),
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension2 = ChatMetricEventParam.CD2(chatSessionId),
        customDimension3 = ChatMetricEventParam.CD3.Socket,
        customDimension4 = ChatMetricEventParam.CD4(interactionId.toString()),
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Попытка отправить файл (отправка в сокет).
     */
    internal data class SendFileSocketSuccess(
        val fileFormat: String,
        val interactionId: String?,
        val chatSessionId: String,
    ) : ChatMetricaEvent(
        name = "podderzhka-confirmed-faily-socket-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.Confirmed,
        eventLabel = ChatMetricEventParam.EventLabel.Files,
        eventContent = null,
        eventContext = ChatMetricEventParam.EventContext.FileFormat(fileFormat),
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension2 = ChatMetricEventParam.CD2(chatSessionId),
        customDimension3 = ChatMetricEventParam.CD3.Socket,
        customDimension4 = ChatMetricEventParam.CD4(interactionId.toString()),
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    // Events for sending files from the camera and from the file picker, in their success and
    // failure forms, and for the taps on the camera and file items.
    data class SendFromCameraRestSuccess(
        val fileFormat: String,
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        name = "podderzhka-confirmed-kamera-rest-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.Confirmed,
        eventLabel = ChatMetricEventParam.EventLabel.Camera,
        eventContent = null,
        eventContext = ChatMetricEventParam.EventContext.FileFormat(fileFormat),
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension2 = ChatMetricEventParam.CD2(chatSessionId),
        customDimension3 = ChatMetricEventParam.CD3.Rest,
        customDimension4 = ChatMetricEventParam.CD4(interactionId.toString()),
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * fileFormat goes to EventContext.FileFormat, error to EventContent.Error, and CD3.Rest is
     * fixed. Unlike DownloadFileFailure, the name contains neither the format nor the error. Every
     * optional slot except CD1 is filled, so params() has 15 entries, the largest count of any
     * event here.
     */
    data class SendFromCameraRestFailure(
        val fileFormat: String,
        val error: String,
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        name = "podderzhka-rejected-kamera-rest-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.Rejected,
        eventLabel = ChatMetricEventParam.EventLabel.Camera,
        eventContent = ChatMetricEventParam.EventContent.Error(error),
        eventContext = ChatMetricEventParam.EventContext.FileFormat(fileFormat),
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension2 = ChatMetricEventParam.CD2(chatSessionId),
        customDimension3 = ChatMetricEventParam.CD3.Rest,
        customDimension4 = ChatMetricEventParam.CD4(interactionId.toString()),
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Tap with label Camera and ButtonLocation.PopUp. SendFromFilesTap and SendFromGalleryTap have
     * the same shape and differ only in label and name. 12 entries, with no format or CD3.
     */
    data class SendFromCameraTap(
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        name = "podderzhka-tap-kamera-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementTap,
        eventLabel = ChatMetricEventParam.EventLabel.Camera,
        eventContent = null,
        eventContext = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.PopUp,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension2 = ChatMetricEventParam.CD2(chatSessionId),
        customDimension4 = ChatMetricEventParam.CD4(interactionId.toString()),
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Files-picker counterpart of SendFromCameraRestSuccess: label Files, CD3.Rest, and the format
     * as context. The Files label is shared with the SendFile validation and socket events, which
     * are told apart by CD3 (Rest, Socket, WrongFormat, WrongSize) and by content. 14 entries.
     */
    data class SendFromFilesRestSuccess(
        val fileFormat: String,
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        name = "podderzhka-confirmed-faily-rest-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.Confirmed,
        eventLabel = ChatMetricEventParam.EventLabel.Files,
        eventContent = null,
        eventContext = ChatMetricEventParam.EventContext.FileFormat(fileFormat),
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension2 = ChatMetricEventParam.CD2(chatSessionId),
        customDimension3 = ChatMetricEventParam.CD3.Rest,
        customDimension4 = ChatMetricEventParam.CD4(interactionId.toString()),
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Adds EventContent.Error(error) to SendFromFilesRestSuccess and switches to Rejected, for 15
     * entries. The error text goes into the content unchanged.
     */
    data class SendFromFilesRestFailure(
        val fileFormat: String,
        val error: String,
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        name = "podderzhka-rejected-faily-rest-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.Rejected,
        eventLabel = ChatMetricEventParam.EventLabel.Files,
        eventContent = ChatMetricEventParam.EventContent.Error(error),
        eventContext = ChatMetricEventParam.EventContext.FileFormat(fileFormat),
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension2 = ChatMetricEventParam.CD2(chatSessionId),
        customDimension3 = ChatMetricEventParam.CD3.Rest,
        customDimension4 = ChatMetricEventParam.CD4(interactionId.toString()),
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Tap with label Files in the popup. Here the label comes with no context or CD3, which
     * separates it from the upload events that use the same label. 12 entries.
     */
    data class SendFromFilesTap(
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        name = "podderzhka-tap-faily-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementTap,
        eventLabel = ChatMetricEventParam.EventLabel.Files,
        eventContent = null,
        eventContext = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.PopUp,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension2 = ChatMetricEventParam.CD2(chatSessionId),
        customDimension4 = ChatMetricEventParam.CD4(interactionId.toString()),
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Tap with label Gallery in the popup. SendFromGalleryRestSuccess and
     * SendFromGalleryRestFailure use the same label with CD3.Rest and a format context. 12
     * entries.
     */
    data class SendFromGalleryTap(
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        name = "podderzhka-tap-galereya-modul_podderzhki",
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
        customDimension2 = ChatMetricEventParam.CD2(chatSessionId),
        customDimension4 = ChatMetricEventParam.CD4(interactionId.toString()),
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Uses action group Conversions rather than NonInteractions, as does
     * SendMessageSuccessWithQuote, which adds EventContent.Quote. 12 entries here.
     * SendMessageFailure shares the label Message.
     */
    data class SendMessageSuccess(
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        name = "podderzhka-confirmed-soobschenie-modul_podderzhki",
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
        customDimension2 = ChatMetricEventParam.CD2(chatSessionId),
        customDimension4 = ChatMetricEventParam.CD4(interactionId.toString()),
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Tap with label Send, distinct from the Message label carried by SendMessageSuccess and
     * SendMessageFailure. 12 entries.
     */
    data class SendMessageButtonTap(
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        name = "podderzhka-tap-otpravit-modul_podderzhki",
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
        customDimension2 = ChatMetricEventParam.CD2(chatSessionId),
        customDimension4 = ChatMetricEventParam.CD4(interactionId.toString()),
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * error becomes EventContent.Error. The action group is NonInteractions, unlike the
     * Conversions group of SendMessageSuccess. 13 entries.
     */
    data class SendMessageFailure(
        val error: String,
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        name = "podderzhka-rejected-soobschenie-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.Rejected,
        eventLabel = ChatMetricEventParam.EventLabel.Message,
        eventContent = ChatMetricEventParam.EventContent.Error(error),
        eventContext = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension2 = ChatMetricEventParam.CD2(chatSessionId),
        customDimension4 = ChatMetricEventParam.CD4(interactionId.toString()),
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Label Gallery with CD3.Rest and the format as context. 14 entries, the same slots as the
     * camera and files variants.
     */
    data class SendFromGalleryRestSuccess(
        val fileFormat: String,
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        name = "podderzhka-confirmed-galereya-rest-modul_podderzhki",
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
        customDimension2 = ChatMetricEventParam.CD2(chatSessionId),
        customDimension3 = ChatMetricEventParam.CD3.Rest,
        customDimension4 = ChatMetricEventParam.CD4(interactionId.toString()),
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Adds EventContent.Error(error) to SendFromGalleryRestSuccess and switches to Rejected, for
     * 15 entries. The name is fixed, so the format and the error appear only in params().
     */
    data class SendFromGalleryRestFailure(
        val fileFormat: String,
        val error: String,
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        name = "podderzhka-rejected-galereya-rest-modul_podderzhki",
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
        customDimension2 = ChatMetricEventParam.CD2(chatSessionId),
        customDimension3 = ChatMetricEventParam.CD3.Rest,
        customDimension4 = ChatMetricEventParam.CD4(interactionId.toString()),
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * [ChatMetricEventParam.EventLabel.Message] : [ChatMetricEventParam.EventContent.Quote]
     */
    data class SendMessageSuccessWithQuote(
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        name = "podderzhka-confirmed-soobschenie-citata-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.Confirmed,
        eventLabel = ChatMetricEventParam.EventLabel.Message,
        eventContent = ChatMetricEventParam.EventContent.Quote,
        eventContext = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.Conversions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension2 = ChatMetricEventParam.CD2(chatSessionId),
        customDimension4 = ChatMetricEventParam.CD4(interactionId.toString()),
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Event for a user message passed to the chat from the host app
     */
    object SendUserMessageFromHost : ChatMetricaEvent(
        name = "podderzhka-confirmed-peredacha_soobscheniya_v_chat-modul_podderzhki",
        screenName = null,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.Confirmed,
        eventLabel = ChatMetricEventParam.EventLabel.TransferMessage,
        eventContent = null,
        eventContext = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * [EventLabel.Assessment]: [EventContent.Assessment] nps
     */
    data class SetNpsAssessment(
        val score: String,
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        name = "podderzhka-tap-ocenka-$score-nps-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementTap,
        eventLabel = ChatMetricEventParam.EventLabel.Assessment,
        eventContent = ChatMetricEventParam.EventContent.Assessment(score),
        eventContext = ChatMetricEventParam.EventContext.Nps,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.Conversions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension2 = ChatMetricEventParam.CD2(chatSessionId),
        customDimension4 = ChatMetricEventParam.CD4(interactionId.toString()),
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * [ChatMetricEventParam.EventContext.HostRedirect]
     * [ChatMetricEventParam.EventLabel.AlertLabel] : [ChatMetricEventParam.EventContent.AlertLabel]
     */
    data class ShowAlert(
        val alertLabel: String,
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        name = "podderzhka-element_show-$alertLabel-$alertLabel-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementShow,
        eventLabel = ChatMetricEventParam.EventLabel.AlertLabel(alertLabel),
        eventContent = ChatMetricEventParam.EventContent.AlertLabel(alertLabel),
        eventContext = ChatMetricEventParam.EventContext.HostRedirect,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension2 = ChatMetricEventParam.CD2(chatSessionId),
        customDimension4 = ChatMetricEventParam.CD4(interactionId.toString()),
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * 'podderzhka-show-appeal_no-modul_podderzhki'
     * [ChatMetricEventParam.ScreenName.ScreenAppeals]
     * [ChatMetricEventParam.EventCategory.Support]
     * [ChatMetricEventParam.EventAction.ElementShow]
     * [ChatMetricEventParam.EventLabel.AppealNo] : [ChatMetricEventParam.EventContent.AppealStatus]
     * [ChatMetricEventParam.ButtonLocation.Screen]
     * [ChatMetricEventParam.ActionGroup.NonInteractions]
     * [ChatMetricEventParam.ProductName.SupportModule]
     * [ChatMetricEventParam.TouchPoint.Sdk]
     * [ChatMetricEventParam.CD1(number)]
     */
    data class ShowAppeal(
        val status: String,
        val number: String,
    ) : ChatMetricaEvent(
        name = "podderzhka-show-appeal_no-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenAppeals,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementShow,
        eventLabel = ChatMetricEventParam.EventLabel.AppealNo,
        eventContent = ChatMetricEventParam.EventContent.AppealStatus(status),
        eventContext = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension1 = ChatMetricEventParam.CD1(number),
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Label AppealDetail with screen value ScreenAppeals, while ShowAskInChat and TapAskInChat use
     * ScreenAppealDetails. No appeal number is attached, unlike ShowAppeal. 10 entries.
     */
    object ShowAppealDetailsScreen : ChatMetricaEvent(
        name = "podderzhka-show-appeals_detail-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenAppeals,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementShow,
        eventLabel = ChatMetricEventParam.EventLabel.AppealDetail,
        eventContent = null,
        eventContext = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Label AppealsList on ScreenAppeals. ShowEmptyListAppeals, ShowLoadingAppeals and
     * ShowAppealsFailure use the same screen with other labels. 10 entries.
     */
    object ShowAppeals : ChatMetricaEvent(
        name = "podderzhka-show-appeals_list-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenAppeals,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementShow,
        eventLabel = ChatMetricEventParam.EventLabel.AppealsList,
        eventContent = null,
        eventContext = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * The appeals list failed to load
     */
    object ShowAppealsFailure : ChatMetricaEvent(
        name = "podderzhka-rejected-ne_zagruzhaetsya-moi_obrascheniya-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenAppeals,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.Rejected,
        eventLabel = ChatMetricEventParam.EventLabel.GenericError,
        eventContent = ChatMetricEventParam.EventContent.Appeals,
        eventContext = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Label Appeals on ScreenHome with ElementShow. TapLaunchAppeals uses the same label and
     * screen with ElementTap. 10 entries.
     */
    object ShowAppealsService : ChatMetricaEvent(
        name = "podderzhka-show-moi_obrascheniya-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenHome,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementShow,
        eventLabel = ChatMetricEventParam.EventLabel.Appeals,
        eventContent = null,
        eventContext = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * 	[ChatMetricEventParam.ScreenName.ScreenAppealDetails]
    [ChatMetricEventParam.EventCategory.Support]
    [ChatMetricEventParam.EventAction.ElementShow]
    [ChatMetricEventParam.EventLabel.AskInChat]
    [ChatMetricEventParam.ActionGroup.NonInteractions]
     */
    data class ShowAskInChat(
        val unreadCount: String,
        val number: String
    ) : ChatMetricaEvent(
        name = "podderzhka-show-utochnit_v_chate-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenAppealDetails,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementShow,
        eventLabel = ChatMetricEventParam.EventLabel.AskInChat,
        eventContent = null,
        eventContext = ChatMetricEventParam.EventContext.UnreadCount(unreadCount),
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension1 = ChatMetricEventParam.CD1(number),
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Событие отображения экрана Помощь.
     */
    object ShowFaqService : ChatMetricaEvent(
        name = "podderzhka-show-spravka-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenHome,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementShow,
        eventLabel = ChatMetricEventParam.EventLabel.Faq,
        eventContent = null,
        eventContext = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Событие показа чата из раздела Помощь.
     */
    object ShowChatService : ChatMetricaEvent(
        name = "podderzhka-show-chat-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenHome,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementShow,
        eventLabel = ChatMetricEventParam.EventLabel.Chat,
        eventContent = null,
        eventContext = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Событие показа чата на экране поддержки.
     */
    object ShowChatOnSupportScreen : ChatMetricaEvent(
        name = "podderzhka-show-chat-modul_podderzhki",
        screenName = null,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementShow,
        eventLabel = ChatMetricEventParam.EventLabel.Chat,
        eventContent = null,
        eventContext = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Событие показа звонка из раздела Помощь.
     */
    object ShowCallsService : ChatMetricaEvent(
        name = "podderzhka-show-zvonok-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenHome,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementShow,
        eventLabel = ChatMetricEventParam.EventLabel.Call,
        eventContent = null,
        eventContext = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Событие показа экрана звонков.
     */
    object ShowCallScreen : ChatMetricaEvent(
        name = "podderzhka-show-zvonok_v_center-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenCall,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementShow,
        eventLabel = ChatMetricEventParam.EventLabel.CallCenter,
        eventContent = null,
        eventContext = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Событие показа экрана-анкеты Спасибо.
     */
    data class ShowGratitudeScreen(
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        name = "podderzhka-show-spasibo-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementShow,
        eventLabel = ChatMetricEventParam.EventLabel.ThankYou,
        eventContent = null,
        eventContext = ChatMetricEventParam.EventContext.Fcr,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension2 = ChatMetricEventParam.CD2(chatSessionId),
        customDimension4 = ChatMetricEventParam.CD4(interactionId.toString()),
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Событие показа опроса FCR.
     */
    data class ShowFcrSurvey(
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        name = "podderzhka-show-fcr-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementShow,
        eventLabel = ChatMetricEventParam.EventLabel.Fcr,
        eventContent = null,
        eventContext = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.Conversions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension2 = ChatMetricEventParam.CD2(chatSessionId),
        customDimension4 = ChatMetricEventParam.CD4(interactionId.toString()),
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Событие показа ошибки загрузки чата.
     */
    data class ShowGenericErrorChat(
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        name = "podderzhka-rejected-ne_zagruzhaetsya-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.Rejected,
        eventLabel = ChatMetricEventParam.EventLabel.GenericError,
        eventContent = ChatMetricEventParam.EventContent.Chat,
        eventContext = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension2 = ChatMetricEventParam.CD2(chatSessionId),
        customDimension4 = ChatMetricEventParam.CD4(interactionId.toString()),
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Событие показа экрана с пустым списком обращений
     */
    object ShowEmptyListAppeals : ChatMetricaEvent(
        name = "podderzhka-show-appeals_empty_list-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenAppeals,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementShow,
        eventLabel = ChatMetricEventParam.EventLabel.AppealsEmptyList,
        eventContent = null,
        eventContext = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Событие отображения сообщения от бота
     */
    data class ShowBotAnswer(
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        name = "podderzhka-show-otvet_bota-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementShow,
        eventLabel = ChatMetricEventParam.EventLabel.ShowBotAnswer,
        eventContent = null,
        eventContext = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension2 = ChatMetricEventParam.CD2(chatSessionId),
        customDimension4 = ChatMetricEventParam.CD4(interactionId.toString()),
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Label AppealsLoading on ScreenAppeals. With no content it differs from ShowAppeals only in
     * label and name. 10 entries.
     */
    object ShowLoadingAppeals : ChatMetricaEvent(
        name = "podderzhka-show-zagruzka_obraschenii-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenAppeals,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementShow,
        eventLabel = ChatMetricEventParam.EventLabel.AppealsLoading,
        eventContent = null,
        eventContext = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Label HistoryLoading with ElementShow. ShowHistorySuccess and ShowHistoryFailure share the
     * label, so the action value separates the three. 12 entries.
     */
    data class ShowHistoryLoading(
        val interactionId: String?,
        val chatSessionId: String,
    ) : ChatMetricaEvent(
        name = "podderzhka-show-zagruzka_istorii_soobschenii-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementShow,
        eventLabel = ChatMetricEventParam.EventLabel.HistoryLoading,
        eventContent = null,
        eventContext = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension2 = ChatMetricEventParam.CD2(chatSessionId),
        customDimension4 = ChatMetricEventParam.CD4(interactionId.toString()),
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Confirmed action with label HistoryLoading. 12 entries, the same count and slots as
     * ShowHistoryLoading.
     */
    data class ShowHistorySuccess(
        val interactionId: String?,
        val chatSessionId: String,
    ) : ChatMetricaEvent(
        name = "podderzhka-confirmed-zagruzka_istorii_soobschenii-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.Confirmed,
        eventLabel = ChatMetricEventParam.EventLabel.HistoryLoading,
        eventContent = null,
        eventContext = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension2 = ChatMetricEventParam.CD2(chatSessionId),
        customDimension4 = ChatMetricEventParam.CD4(interactionId.toString()),
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Rejected with EventContent.Error(error) and EventContext.Complete; FetchMoreHistoryFailure
     * instead uses Part and no error. 14 entries: screen, category, action, label, content,
     * context, button location, group, product, touch point, eco, CD2, CD4, CD5.
     */
    data class ShowHistoryFailure(
        val error: String,
        val interactionId: String?,
        val chatSessionId: String,
    ) : ChatMetricaEvent(
        name = "podderzhka-rejected-zagruzka_istorii_soobschenii-polnostu-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.Rejected,
        eventLabel = ChatMetricEventParam.EventLabel.HistoryLoading,
        eventContent = ChatMetricEventParam.EventContent.Error(error),
        eventContext = ChatMetricEventParam.EventContext.Complete,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension2 = ChatMetricEventParam.CD2(chatSessionId),
        customDimension4 = ChatMetricEventParam.CD4(interactionId.toString()),
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Label LookingForOperator with ElementShow and the usual chat-session dimensions. 12 entries.
     */
    data class ShowLookingForOperator(
        val interactionId: String?,
        val chatSessionId: String,
    ) : ChatMetricaEvent(
        name = "podderzhka-show-poisk_operatora-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementShow,
        eventLabel = ChatMetricEventParam.EventLabel.LookingForOperator,
        eventContent = null,
        eventContext = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension2 = ChatMetricEventParam.CD2(chatSessionId),
        customDimension4 = ChatMetricEventParam.CD4(interactionId.toString()),
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Label OperatorAnswer with ElementShow. ShowBotAnswer has the same layout with its own label.
     * 12 entries.
     */
    data class ShowOperatorMessage(
        val interactionId: String?,
        val chatSessionId: String,
    ) : ChatMetricaEvent(
        name = "podderzhka-show-otvet_operatora-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementShow,
        eventLabel = ChatMetricEventParam.EventLabel.OperatorAnswer,
        eventContent = null,
        eventContext = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension2 = ChatMetricEventParam.CD2(chatSessionId),
        customDimension4 = ChatMetricEventParam.CD4(interactionId.toString()),
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Label Nps with ElementShow in the Conversions group, like ShowFcrSurvey. SetNpsAssessment
     * and CloseNps carry the same session dimensions. 12 entries.
     */
    data class ShowNpsSurvey(
        val interactionId: String?,
        val chatSessionId: String,
    ) : ChatMetricaEvent(
        name = "podderzhka-show-nps-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementShow,
        eventLabel = ChatMetricEventParam.EventLabel.Nps,
        eventContent = null,
        eventContext = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.Conversions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension2 = ChatMetricEventParam.CD2(chatSessionId),
        customDimension4 = ChatMetricEventParam.CD4(interactionId.toString()),
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Label CameraPermission with EventContent.FirstInteraction and PopUp.
     * ShowSecondaryPermissionCameraDialog swaps in SecondInteraction. The allow and deny taps use
     * the same First/Second content pair. 13 entries.
     */
    data class ShowPermissionCameraDialog(
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        name = "podderzhka-show-dostup_k_kamere-pervyi-modul_podderzhki",
        screenName = ScreenName.ScreenChat,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ElementShow,
        eventLabel = EventLabel.CameraPermission,
        eventContent = EventContent.FirstInteraction,
        eventContext = null,
        buttonLocation = ButtonLocation.PopUp,
        actionGroup = ActionGroup.NonInteractions,
        productName = ProductName.SupportModule,
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        customDimension2 = CD2(chatSessionId),
        customDimension4 = CD4(interactionId.toString()),
        customDimension5 = CD5.SdkVersion,
    )

    /**
     * Label ReopenAppel with ElementShow; TapReopenAppealAlert uses the same label with
     * ElementTap. 10 entries.
     */
    object ShowReopenAppealAlert : ChatMetricaEvent(
        name = "podderzhka-show-vozobnovit-modul_podderzhki",
        screenName = ScreenName.ScreenAppeals,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ElementShow,
        eventLabel = EventLabel.ReopenAppel,
        eventContent = null,
        eventContext = null,
        buttonLocation = ButtonLocation.Screen,
        actionGroup = ActionGroup.NonInteractions,
        productName = ProductName.SupportModule,
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        customDimension5 = CD5.SdkVersion,
    )

    /**
     * Rejected with label ReopenError in a PopUp. ShowReopenAppealSuccessToast is the Confirmed
     * counterpart. 10 entries.
     */
    object ShowReopenAppealErrorToast : ChatMetricaEvent(
        name = "podderzhka-rejected-ne_vozobnovleno-modul_podderzhki",
        screenName = ScreenName.ScreenAppeals,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.Rejected,
        eventLabel = EventLabel.ReopenError,
        eventContent = null,
        eventContext = null,
        buttonLocation = ButtonLocation.PopUp,
        actionGroup = ActionGroup.NonInteractions,
        productName = ProductName.SupportModule,
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        customDimension5 = CD5.SdkVersion,
    )

    /**
     * Confirmed with label ReopenSuccess in a PopUp; pairs with ShowReopenAppealErrorToast. 10
     * entries.
     */
    object ShowReopenAppealSuccessToast : ChatMetricaEvent(
        name = "podderzhka-confirmed-vozobnovleno-modul_podderzhki",
        screenName = ScreenName.ScreenAppeals,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.Confirmed,
        eventLabel = EventLabel.ReopenSuccess,
        eventContent = null,
        eventContext = null,
        buttonLocation = ButtonLocation.PopUp,
        actionGroup = ActionGroup.NonInteractions,
        productName = ProductName.SupportModule,
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        customDimension5 = CD5.SdkVersion,
    )

    /**
     * Label ResolvedAppel with ElementShow on ScreenAppeals. 10 entries, no appeal number.
     */
    object ShowResolvedAppealAlert : ChatMetricaEvent(
        name = "podderzhka-show-resheno-modul_podderzhki",
        screenName = ScreenName.ScreenAppeals,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ElementShow,
        eventLabel = EventLabel.ResolvedAppel,
        eventContent = null,
        eventContext = null,
        buttonLocation = ButtonLocation.Screen,
        actionGroup = ActionGroup.NonInteractions,
        productName = ProductName.SupportModule,
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        customDimension5 = CD5.SdkVersion,
    )

    /**
     * Same as ShowPermissionCameraDialog but with EventContent.SecondInteraction and its own name.
     * 13 entries.
     */
    data class ShowSecondaryPermissionCameraDialog(
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        name = "podderzhka-show-dostup_k_kamere-povtorno-modul_podderzhki",
        screenName = ScreenName.ScreenChat,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ElementShow,
        eventLabel = EventLabel.CameraPermission,
        eventContent = EventContent.SecondInteraction,
        eventContext = null,
        buttonLocation = ButtonLocation.PopUp,
        actionGroup = ActionGroup.NonInteractions,
        productName = ProductName.SupportModule,
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        customDimension2 = CD2(chatSessionId),
        customDimension4 = CD4(interactionId.toString()),
        customDimension5 = CD5.SdkVersion,
    )

    /**
     * Label ScreenSupport on ScreenName.ScreenSupport with ElementShow; HomeBackPressed uses the
     * same screen value. 10 entries.
     */
    object ShowSupportScreen : ChatMetricaEvent(
        name = "podderzhka-show-ekran_podderzhka-modul_podderzhki",
        screenName = ScreenName.ScreenSupport,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ElementShow,
        eventLabel = EventLabel.ScreenSupport,
        eventContent = null,
        eventContext = null,
        buttonLocation = ButtonLocation.Screen,
        actionGroup = ActionGroup.NonInteractions,
        productName = ProductName.SupportModule,
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        customDimension5 = CD5.SdkVersion,
    )

    /**
     * Rejected with label TechScreen and EventContent.Chat. ShowGenericErrorChat has the same
     * content, and the label separates them. 13 entries.
     */
    data class ShowTechWorkScreen(
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        name = "podderzhka-rejected-teh_raboty-chat-modul_podderzhki",
        screenName = ScreenName.ScreenChat,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.Rejected,
        eventLabel = EventLabel.TechScreen,
        eventContent = EventContent.Chat,
        eventContext = null,
        buttonLocation = ButtonLocation.Screen,
        actionGroup = ActionGroup.NonInteractions,
        productName = ProductName.SupportModule,
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        customDimension2 = CD2(chatSessionId),
        customDimension4 = CD4(interactionId.toString()),
        customDimension5 = CD5.SdkVersion,
    )

    /**
     * Confirmed with label WsDisconnect and the code as EventContent.ResponseCode;
     * SocketDisconnected uses the same label with Rejected and an error message. responseCode is a
     * String, so a numeric code has to be converted before construction. buttonLocation is null,
     * giving 12 entries.
     */
    class SocketClosedNormally(
        chatSessionId: String,
        responseCode: String,
        interactionId: String?
    ) : ChatMetricaEvent(
        name = "podderzhka-confirmed-ws_disconnect",
        screenName = ScreenName.ScreenChat,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.Confirmed,
        eventLabel = EventLabel.WsDisconnect,
        eventContent = EventContent.ResponseCode(responseCode),
        eventContext = null,
        buttonLocation = null,
        actionGroup = ActionGroup.NonInteractions,
        productName = ProductName.SupportModule,
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        customDimension2 = CD2(chatSessionId),
        customDimension4 = CD4(interactionId.toString()),
        customDimension5 = CD5.SdkVersion,
        customDimension7 = CD7.Technical,
    )

    /**
     * Rejected with label WsConnection. It takes an error message but no interaction id, so
     * params() has 12 entries: screen, category, action, label, content, context, group, product,
     * touch point, eco, CD2 and CD5. All three arguments are Strings, so their order at a call
     * site is not checked by type.
     */
    class SocketConnectionFailure(
        chatSessionId: String,
        responseCode: String,
        errorMessage: String
    ) : ChatMetricaEvent(
        name = "podderzhka-rejected-ws_connection",
        screenName = ScreenName.ScreenChat,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.Rejected,
        eventLabel = EventLabel.WsConnection,
        eventContent = EventContent.ResponseCode(responseCode),
        eventContext = EventContext.ErrorMessage(errorMessage),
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
     * Rejected with label WsDisconnect, the response code as content and the error message as
     * context. It takes four arguments; three are non-null Strings and interactionId is last. 13
     * entries.
     */
    class SocketDisconnected(
        chatSessionId: String,
        responseCode: String,
        errorMessage: String,
        interactionId: String?
    ) : ChatMetricaEvent(
        name = "podderzhka-rejected-ws_disconnect",
        screenName = ScreenName.ScreenChat,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.Rejected,
        eventLabel = EventLabel.WsDisconnect,
        eventContent = EventContent.ResponseCode(responseCode),
        eventContext = EventContext.ErrorMessage(errorMessage),
        buttonLocation = null,
        actionGroup = ActionGroup.NonInteractions,
        productName = ProductName.SupportModule,
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        customDimension2 = CD2(chatSessionId),
        customDimension4 = CD4(interactionId.toString()),
        customDimension5 = CD5.SdkVersion,
        customDimension7 = CD7.Technical,
    )

    /**
     * Confirmed with label WsConnection, the label SocketConnectionFailure (Rejected) and
     * TryToCreateSocket (Init) also carry. 11 entries: screen, category, action, label, content,
     * group, product, touch point, eco, CD2, CD5.
     */
    class SocketOpened(
        chatSessionId: String,
        responseCode: String
    ) : ChatMetricaEvent(
        name = "podderzhka-confirmed-ws_connection",
        screenName = ScreenName.ScreenChat,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.Confirmed,
        eventLabel = EventLabel.WsConnection,
        eventContent = EventContent.ResponseCode(responseCode),
        eventContext = null,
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
     * Label SplitText with Confirmed and the usual chat-session dimensions. 12 entries.
     */
    data class SplitTextMessageSuccess(
        val interactionId: String?,
        val chatSessionId: String,
    ) : ChatMetricaEvent(
        name = "podderzhka-confirmed-soobschenie_razbito_na_chasti-modul_podderzhki",
        screenName = ScreenName.ScreenChat,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.Confirmed,
        eventLabel = EventLabel.SplitText,
        eventContent = null,
        eventContext = null,
        buttonLocation = ButtonLocation.Screen,
        actionGroup = ActionGroup.NonInteractions,
        productName = ProductName.SupportModule,
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        customDimension2 = CD2(chatSessionId),
        customDimension4 = CD4(interactionId.toString()),
        customDimension5 = CD5.SdkVersion,
    )

    /**
     * Label CameraAccess with FirstInteraction in a PopUp; ShowPermissionCameraDialog uses the
     * same content with a different label. 13 entries.
     */
    data class TapAccessPermissionCameraDialog(
        val interactionId: String?,
        val chatSessionId: String,
    ) : ChatMetricaEvent(
        name = "podderzhka-tap-razreshit_kameru-pervyi-modul_podderzhki",
        screenName = ScreenName.ScreenChat,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ElementTap,
        eventLabel = EventLabel.CameraAccess,
        eventContent = EventContent.FirstInteraction,
        eventContext = null,
        buttonLocation = ButtonLocation.PopUp,
        actionGroup = ActionGroup.Interactions,
        productName = ProductName.SupportModule,
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        customDimension2 = CD2(chatSessionId),
        customDimension4 = CD4(interactionId.toString()),
        customDimension5 = CD5.SdkVersion,
    )

    /**
     * Same as TapAccessPermissionCameraDialog but with SecondInteraction and its own name. 13
     * entries.
     */
    data class TapAccessSecondaryPermissionCameraDialog(
        val interactionId: String?,
        val chatSessionId: String,
    ) : ChatMetricaEvent(
        name = "podderzhka-tap-razreshit_kameru-povtorno-modul_podderzhki",
        screenName = ScreenName.ScreenChat,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ElementTap,
        eventLabel = EventLabel.CameraAccess,
        eventContent = EventContent.SecondInteraction,
        eventContext = null,
        buttonLocation = ButtonLocation.PopUp,
        actionGroup = ActionGroup.Interactions,
        productName = ProductName.SupportModule,
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        customDimension2 = CD2(chatSessionId),
        customDimension4 = CD4(interactionId.toString()),
        customDimension5 = CD5.SdkVersion,
    )

    /**
     * status goes to EventContent.AppealStatus and number to CD1; ShowAppeal uses the same mapping
     * with ElementShow. There are no session ids, so params() has 12 entries: screen, category,
     * action, label, content, button location, group, product, touch point, eco, CD1 and CD5.
     */
    data class TapAppeal(
        val status: String,
        val number: String,
    ) : ChatMetricaEvent(
        name = "podderzhka-tap-appeal_open-modul_podderzhki",
        screenName = ScreenName.ScreenAppeals,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ElementTap,
        eventLabel = EventLabel.AppealOpen,
        eventContent = EventContent.AppealStatus(status),
        eventContext = null,
        buttonLocation = ButtonLocation.Screen,
        actionGroup = ActionGroup.Interactions,
        productName = ProductName.SupportModule,
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        customDimension1 = CD1(number),
        customDimension5 = CD5.SdkVersion,
    )

    /**
     * Label AppealHistory with ElementTap on ScreenAppeals. 10 entries.
     */
    object TapAppealHistory : ChatMetricaEvent(
        name = "podderzhka-tap-istoriya_obraschenii-modul_podderzhki",
        screenName = ScreenName.ScreenAppeals,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ElementTap,
        eventLabel = EventLabel.AppealHistory,
        eventContent = null,
        eventContext = null,
        buttonLocation = ButtonLocation.Screen,
        actionGroup = ActionGroup.Interactions,
        productName = ProductName.SupportModule,
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        customDimension5 = CD5.SdkVersion,
    )

    /**
     * unreadCount is a String wrapped in EventContext.UnreadCount, so a count must be converted
     * before construction; number goes to CD1. ShowAskInChat has the same mapping with
     * ElementShow. 12 entries.
     */
    data class TapAskInChat(
        val unreadCount: String,
        val number: String,
    ) : ChatMetricaEvent(
        name = "podderzhka-tap-utochnit_v_chate-modul_podderzhki",
        screenName = ScreenName.ScreenAppealDetails,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ElementTap,
        eventLabel = EventLabel.AskInChat,
        eventContent = null,
        eventContext = EventContext.UnreadCount(unreadCount),
        buttonLocation = ButtonLocation.Screen,
        actionGroup = ActionGroup.Interactions,
        productName = ProductName.SupportModule,
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        customDimension1 = CD1(number),
        customDimension5 = CD5.SdkVersion,
    )

    /**
     * Label ReopenCancel in a PopUp. It shares its name with TapCloseAppealCancel, and the label
     * separates them. 10 entries.
     */
    object TapCancelAppealModalPage : ChatMetricaEvent(
        name = "podderzhka-tap-otmena-modul_podderzhki",
        screenName = ScreenName.ScreenAppeals,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ElementTap,
        eventLabel = EventLabel.ReopenCancel,
        eventContent = null,
        eventContext = null,
        buttonLocation = ButtonLocation.PopUp,
        actionGroup = ActionGroup.Interactions,
        productName = ProductName.SupportModule,
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        customDimension5 = CD5.SdkVersion,
    )

    /**
     * Label CloseAppeal with Screen location; TapCloseAppealConfirm and TapCloseAppealCancel use
     * PopUp. 10 entries.
     */
    object TapCloseAppeal : ChatMetricaEvent(
        name = "podderzhka-tap-otozvat_obraschenie-modul_podderzhki",
        screenName = ScreenName.ScreenAppeals,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ElementTap,
        eventLabel = EventLabel.CloseAppeal,
        eventContent = null,
        eventContext = null,
        buttonLocation = ButtonLocation.Screen,
        actionGroup = ActionGroup.Interactions,
        productName = ProductName.SupportModule,
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        customDimension5 = CD5.SdkVersion,
    )

    /**
     * Shares its name with TapCancelAppealModalPage. Its label is CloseAppealConfirm, so its
     * parameter values match TapCloseAppealConfirm's and only name separates the two. 10 entries.
     */
    object TapCloseAppealCancel : ChatMetricaEvent(
        name = "podderzhka-tap-otmena-modul_podderzhki",
        screenName = ScreenName.ScreenAppeals,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ElementTap,
        eventLabel = EventLabel.CloseAppealConfirm,
        eventContent = null,
        eventContext = null,
        buttonLocation = ButtonLocation.PopUp,
        actionGroup = ActionGroup.Interactions,
        productName = ProductName.SupportModule,
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        customDimension5 = CD5.SdkVersion,
    )

    /**
     * Label CloseAppealConfirm in a PopUp. AppealCancelSuccess and AppealCancelError carry the
     * Confirmed and Rejected actions for the same PopUp location. 10 entries.
     */
    object TapCloseAppealConfirm : ChatMetricaEvent(
        name = "podderzhka-tap-otozvat_confirm-modul_podderzhki",
        screenName = ScreenName.ScreenAppeals,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ElementTap,
        eventLabel = EventLabel.CloseAppealConfirm,
        eventContent = null,
        eventContext = null,
        buttonLocation = ButtonLocation.PopUp,
        actionGroup = ActionGroup.Interactions,
        productName = ProductName.SupportModule,
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        customDimension5 = CD5.SdkVersion,
    )

    /**
     * Label CopyNumber on ScreenAppeals. Unlike TapAppeal, no appeal number is attached. 10
     * entries.
     */
    object TapCopyAppealNumber : ChatMetricaEvent(
        name = "podderzhka-tap-kopirovat_nomer-modul_podderzhki",
        screenName = ScreenName.ScreenAppeals,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ElementTap,
        eventLabel = EventLabel.CopyNumber,
        eventContent = null,
        eventContext = null,
        buttonLocation = ButtonLocation.Screen,
        actionGroup = ActionGroup.Interactions,
        productName = ProductName.SupportModule,
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        customDimension5 = CD5.SdkVersion,
    )

    /**
     * ElementTap with label Chat on ScreenHome; ShowChatService uses the same label with
     * ElementShow. 10 entries.
     */
    object TapLaunchChat : ChatMetricaEvent(
        name = "podderzhka-tap-chat-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenHome,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementTap,
        eventLabel = ChatMetricEventParam.EventLabel.Chat,
        eventContent = null,
        eventContext = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * ElementTap with label Call on ScreenHome; ShowCallsService is the ElementShow counterpart.
     * 10 entries.
     */
    object TapLaunchCall : ChatMetricaEvent(
        name = "podderzhka-tap-zvonok-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenHome,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementTap,
        eventLabel = ChatMetricEventParam.EventLabel.Call,
        eventContent = null,
        eventContext = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * ElementTap with label Appeals on ScreenHome; ShowAppealsService is the ElementShow
     * counterpart. 10 entries.
     */
    object TapLaunchAppeals : ChatMetricaEvent(
        name = "podderzhka-tap-moi_obrascheniya-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenHome,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementTap,
        eventLabel = ChatMetricEventParam.EventLabel.Appeals,
        eventContent = null,
        eventContext = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * ButtonTap with label GenericReconnect and content Chat. TapGenericErrorReloadAppeals uses
     * the same label with content Appeals and no session ids. 13 entries.
     */
    data class TapGenericErrorReloadChat(
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        name = "podderzhka-tap-obnovit_ne_zagruzhaetsya-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ButtonTap,
        eventLabel = ChatMetricEventParam.EventLabel.GenericReconnect,
        eventContent = ChatMetricEventParam.EventContent.Chat,
        eventContext = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension2 = ChatMetricEventParam.CD2(chatSessionId),
        customDimension4 = ChatMetricEventParam.CD4(interactionId.toString()),
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Singleton form of the reload tap, with content Appeals on ScreenAppeals. It has no CD2 or
     * CD4, so 11 entries.
     */
    object TapGenericErrorReloadAppeals : ChatMetricaEvent(
        name = "podderzhka-tap-obnovit_ne_zagruzhaetsya-moi_obrascheniya-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenAppeals,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ButtonTap,
        eventLabel = ChatMetricEventParam.EventLabel.GenericReconnect,
        eventContent = ChatMetricEventParam.EventContent.Appeals,
        eventContext = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Label CameraDeny with FirstInteraction in a PopUp. 13 entries.
     */
    data class TapDenyPermissionCameraDialog(
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        name = "podderzhka-tap-otklonit_kameru-pervyi-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementTap,
        eventLabel = ChatMetricEventParam.EventLabel.CameraDeny,
        eventContent = ChatMetricEventParam.EventContent.FirstInteraction,
        eventContext = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.PopUp,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension2 = ChatMetricEventParam.CD2(chatSessionId),
        customDimension4 = ChatMetricEventParam.CD4(interactionId.toString()),
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Same as TapDenyPermissionCameraDialog but with SecondInteraction and its own name. 13
     * entries.
     */
    data class TapDenySecondaryPermissionCameraDialog(
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        name = "podderzhka-tap-otklonit_kameru-povtorno-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementTap,
        eventLabel = ChatMetricEventParam.EventLabel.CameraDeny,
        eventContent = ChatMetricEventParam.EventContent.SecondInteraction,
        eventContext = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.PopUp,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension2 = ChatMetricEventParam.CD2(chatSessionId),
        customDimension4 = ChatMetricEventParam.CD4(interactionId.toString()),
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Label Delete with EventContent.File. It shares its name with TapDeleteSendingMessage, and
     * the content separates them. 13 entries.
     */
    data class TapDeleteSendingFile(
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        name = "podderzhka-tap-udalit-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementTap,
        eventLabel = ChatMetricEventParam.EventLabel.Delete,
        eventContent = ChatMetricEventParam.EventContent.File,
        eventContext = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.PopUp,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension2 = ChatMetricEventParam.CD2(chatSessionId),
        customDimension4 = ChatMetricEventParam.CD4(interactionId.toString()),
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Label Delete with EventContent.Message; twin of TapDeleteSendingFile. 13 entries.
     */
    data class TapDeleteSendingMessage(
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        name = "podderzhka-tap-udalit-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementTap,
        eventLabel = ChatMetricEventParam.EventLabel.Delete,
        eventContent = ChatMetricEventParam.EventContent.Message,
        eventContext = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.PopUp,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension2 = ChatMetricEventParam.CD2(chatSessionId),
        customDimension4 = ChatMetricEventParam.CD4(interactionId.toString()),
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * ButtonTap with label GoToChat and content Appeals. With no ids, params() has 11 entries.
     */
    object TapGenericErrorGoToChatAppeals : ChatMetricaEvent(
        name = "podderzhka-tap-napisat_v_chat-moi_obrascheniya-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenAppeals,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ButtonTap,
        eventLabel = ChatMetricEventParam.EventLabel.GoToChat,
        eventContent = ChatMetricEventParam.EventContent.Appeals,
        eventContext = null,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions,
        productName = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
        customDimension5 = ChatMetricEventParam.CD5.SdkVersion,
    )

    /**
     * Conversions group with EventContext.Fcr, the context ShowGratitudeScreen also carries. The
     * explicit customDimension3 = null matches the default and leaves CD3 out. 13 entries.
     */
    data class TapLeaveFeedback(
        val interactionId: String?,
        val chatSessionId: String,
    ) : ChatMetricaEvent(
        name = "podderzhka-tap-ostavit_otzyv-fcr-modul_podderzhki",
        screenName = ScreenName.ScreenChat,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ElementTap,
        eventLabel = EventLabel.LeaveFeedback,
        eventContent = null,
        eventContext = EventContext.Fcr,
        buttonLocation = ButtonLocation.Screen,
        actionGroup = ActionGroup.Conversions,
        productName = ProductName.SupportModule,
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        customDimension2 = CD2(value = chatSessionId),
        customDimension3 = null,
        customDimension4 = CD4(interactionId.toString()),
        customDimension5 = CD5.SdkVersion,
    )

    /**
     * LinkTap with label Settings and EventContent.BotAnswer. The explicit null CD3 has the same
     * effect as the default. 13 entries.
     */
    data class TapMessageSettingsChat(
        val interactionId: String?,
        val chatSessionId: String,
    ) : ChatMetricaEvent(
        name = "podderzhka-tap-nastroikah-otvet_bota-modul_podderzhki",
        screenName = ScreenName.ScreenChat,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.LinkTap,
        eventLabel = EventLabel.Settings,
        eventContent = EventContent.BotAnswer,
        eventContext = null,
        buttonLocation = ButtonLocation.Screen,
        actionGroup = ActionGroup.Interactions,
        productName = ProductName.SupportModule,
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        customDimension2 = CD2(value = chatSessionId),
        customDimension3 = null,
        customDimension4 = CD4(interactionId.toString()),
        customDimension5 = CD5.SdkVersion,
    )

    /**
     * Label SendAgain with EventContent.Message in a PopUp. It shares its name with
     * TapRetrySendingFile, and the content separates them. 13 entries.
     */
    data class TapRetrySendingMessage(
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        name = "podderzhka-tap-otpravit_snova-modul_podderzhki",
        screenName = ScreenName.ScreenChat,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ElementTap,
        eventLabel = EventLabel.SendAgain,
        eventContent = EventContent.Message,
        eventContext = null,
        buttonLocation = ButtonLocation.PopUp,
        actionGroup = ActionGroup.Interactions,
        productName = ProductName.SupportModule,
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        customDimension2 = CD2(value = chatSessionId),
        customDimension3 = null,
        customDimension4 = CD4(interactionId.toString()),
        customDimension5 = CD5.SdkVersion,
    )

    /**
     * Label SendAgain with EventContent.File; twin of TapRetrySendingMessage. 13 entries.
     */
    data class TapRetrySendingFile(
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        name = "podderzhka-tap-otpravit_snova-modul_podderzhki",
        screenName = ScreenName.ScreenChat,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ElementTap,
        eventLabel = EventLabel.SendAgain,
        eventContent = EventContent.File,
        eventContext = null,
        buttonLocation = ButtonLocation.PopUp,
        actionGroup = ActionGroup.Interactions,
        productName = ProductName.SupportModule,
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        customDimension2 = CD2(value = chatSessionId),
        customDimension3 = null,
        customDimension4 = CD4(interactionId.toString()),
        customDimension5 = CD5.SdkVersion,
    )

    /**
     * ButtonTap with label NoInternetTapReconnect and no content or context. 12 entries.
     */
    data class TapNoInternetReload(
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        name = "podderzhka-tap-obnovit_razorvano-modul_podderzhki",
        screenName = ScreenName.ScreenChat,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ButtonTap,
        eventLabel = EventLabel.NoInternetTapReconnect,
        eventContent = null,
        eventContext = null,
        buttonLocation = ButtonLocation.Screen,
        actionGroup = ActionGroup.Interactions,
        productName = ProductName.SupportModule,
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        customDimension2 = CD2(value = chatSessionId),
        customDimension3 = null,
        customDimension4 = CD4(interactionId.toString()),
        customDimension5 = CD5.SdkVersion,
    )

    /**
     * The explicit nulls for CD2 to CD4 have the same effect as the defaults, so none of them
     * reaches params(). Label Faq on ScreenHome; ShowFaqService is the ElementShow counterpart. 10
     * entries.
     */
    object TapLaunchFaq : ChatMetricaEvent(
        name = "podderzhka-tap-spravka-modul_podderzhki",
        screenName = ScreenName.ScreenHome,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ElementTap,
        eventLabel = EventLabel.Faq,
        eventContent = null,
        eventContext = null,
        buttonLocation = ButtonLocation.Screen,
        actionGroup = ActionGroup.Interactions,
        productName = ProductName.SupportModule,
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        customDimension2 = null,
        customDimension3 = null,
        customDimension4 = null,
        customDimension5 = CD5.SdkVersion,
    )

    /**
     * Label PhoneNumber on ScreenCall. PhoneLinkTap instead uses label Link with content
     * PhoneNumber on the chat screen. The explicit nulls match the defaults. 10 entries.
     */
    object TapPhoneNumber : ChatMetricaEvent(
        name = "podderzhka-tap-nomer-modul_podderzhki",
        screenName = ScreenName.ScreenCall,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ElementTap,
        eventLabel = EventLabel.PhoneNumber,
        eventContent = null,
        eventContext = null,
        buttonLocation = ButtonLocation.Screen,
        actionGroup = ActionGroup.Interactions,
        productName = ProductName.SupportModule,
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        customDimension2 = null,
        customDimension3 = null,
        customDimension4 = null,
        customDimension5 = CD5.SdkVersion,
    )

    /**
     * ElementTap with label ReopenAppel; ShowReopenAppealAlert uses the same label with
     * ElementShow. 10 entries.
     */
    object TapReopenAppealAlert : ChatMetricaEvent(
        name = "podderzhka-tap-vozobnovit-modul_podderzhki",
        screenName = ScreenName.ScreenAppeals,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ElementTap,
        eventLabel = EventLabel.ReopenAppel,
        eventContent = null,
        eventContext = null,
        buttonLocation = ButtonLocation.Screen,
        actionGroup = ActionGroup.Interactions,
        productName = ProductName.SupportModule,
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        customDimension2 = null,
        customDimension3 = null,
        customDimension4 = null,
        customDimension5 = CD5.SdkVersion,
    )

    /**
     * Label ReopenConfirm with EventContent.WithText. It shares its name with the WithoutText
     * variant, and the content separates them. 11 entries.
     */
    object TapReopenAppealModalPageWithText : ChatMetricaEvent(
        name = "podderzhka-tap-vozobnovit_confirm-modul_podderzhki",
        screenName = ScreenName.ScreenAppeals,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ElementTap,
        eventLabel = EventLabel.ReopenConfirm,
        eventContent = EventContent.WithText,
        eventContext = null,
        buttonLocation = ButtonLocation.PopUp,
        actionGroup = ActionGroup.Interactions,
        productName = ProductName.SupportModule,
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        customDimension2 = null,
        customDimension3 = null,
        customDimension4 = null,
        customDimension5 = CD5.SdkVersion,
    )

    /**
     * Same as TapReopenAppealModalPageWithText but with EventContent.WithoutText. 11 entries.
     */
    object TapReopenAppealModalPageWithoutText : ChatMetricaEvent(
        name = "podderzhka-tap-vozobnovit_confirm-modul_podderzhki",
        screenName = ScreenName.ScreenAppeals,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ElementTap,
        eventLabel = EventLabel.ReopenConfirm,
        eventContent = EventContent.WithoutText,
        eventContext = null,
        buttonLocation = ButtonLocation.PopUp,
        actionGroup = ActionGroup.Interactions,
        productName = ProductName.SupportModule,
        touchPoint = TouchPoint.Sdk,
        eco = Eco.Support,
        customDimension2 = null,
        customDimension3 = null,
        customDimension4 = null,
        customDimension5 = CD5.SdkVersion,
    )

    /**
     * ElementTap with label ScrollDown and the chat-session dimensions. 12 entries.
     */
    public data class TapScrollToLastMessage(
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        name = "podderzhka-tap-scroll_down-modul_podderzhki",
        screenName = ScreenName.ScreenChat,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ElementTap,
        eventLabel = EventLabel.ScrollDown,
        eventContent = null,
        eventContext = null,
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
     * text is wrapped in EventContent.ButtonSuggest and does not appear in the name, so all
     * suggest taps share one name. 13 entries.
     */
    public data class TapSuggest(
        val text: String,
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        name = "podderzhka-tap-suggest-modul_podderzhki",
        screenName = ScreenName.ScreenChat,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ElementTap,
        eventLabel = EventLabel.SuggestTap,
        eventContent = EventContent.ButtonSuggest(text),
        eventContext = null,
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
     * ElementTap with label TextField. 12 entries.
     */
    public data class TextFieldTap(
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        name = "podderzhka-tap-stroka_soobscheniya-modul_podderzhki",
        screenName = ScreenName.ScreenChat,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ElementTap,
        eventLabel = EventLabel.TextField,
        eventContent = null,
        eventContext = null,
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
     * Init action with label WsConnection. Only chatSessionId is taken, and it goes to CD2. 10
     * entries, the smallest count among the websocket events.
     */
    public class TryToCreateSocket(chatSessionId: String) : ChatMetricaEvent(
        name = "podderzhka-init-ws_connection",
        screenName = ScreenName.ScreenChat,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.Init,
        eventLabel = EventLabel.WsConnection,
        eventContent = null,
        eventContext = null,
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
     * Plain class with public vals, so it has no generated equals; two instances with the same ids
     * are not equal under ==, unlike UndeliveredTextIconTap. It shares its name with
     * UndeliveredTextIconTap, and content File separates them. 13 entries.
     */
    public class UndeliveredFileIconTap(
        public val interactionId: String?,
        public val chatSessionId: String
    ) : ChatMetricaEvent(
        name = "podderzhka-tap-povtornaya_otpravka-modul_podderzhki",
        screenName = ScreenName.ScreenChat,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ElementTap,
        eventLabel = EventLabel.RetrySending,
        eventContent = EventContent.File,
        eventContext = null,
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
     * Data class with content Message; twin of UndeliveredFileIconTap. 13 entries.
     */
    public data class UndeliveredTextIconTap(
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        name = "podderzhka-tap-povtornaya_otpravka-modul_podderzhki",
        screenName = ScreenName.ScreenChat,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ElementTap,
        eventLabel = EventLabel.RetrySending,
        eventContent = EventContent.Message,
        eventContext = null,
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
     * ElementTap with label Upload. 12 entries.
     */
    public data class UploadButtonTap(
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        name = "podderzhka-tap-zagruzit-modul_podderzhki",
        screenName = ScreenName.ScreenChat,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.ElementTap,
        eventLabel = EventLabel.Upload,
        eventContent = null,
        eventContext = null,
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
     * LinkTap with label Link and EventContent.Link. EmailLinkTap and PhoneLinkTap differ only in
     * content. 13 entries.
     */
    public data class WebLinkTap(
        val interactionId: String?,
        val chatSessionId: String
    ) : ChatMetricaEvent(
        name = "podderzhka-tap-ssylka-ssylka-modul_podderzhki",
        screenName = ScreenName.ScreenChat,
        eventCategory = EventCategory.Support,
        eventAction = EventAction.LinkTap,
        eventLabel = EventLabel.Link,
        eventContent = EventContent.Link,
        eventContext = null,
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
