/*
 * Builds a closed catalogue of analytics event parameters. Each nested family passes one fixed
 * parameter name to the base constructor, so every instance carries a name and value pair such as
 * "eventAction" with "button_tap". Fixed values are singleton objects. Values known only at run
 * time are wrapped by data classes or plain classes that forward their single string argument as
 * the value. Each family is sealed, so a `when` over one family can be exhaustive, and adding a
 * subtype there makes such exhaustive matches fail to compile until they handle it. Nothing here
 * holds mutable state; instances are built once and only read.
 */
package ru.telvolin.support_chat.analytics

/**
 * Параметр аналитического события
 *
 * @property name название параметра (parameterName)
 * @property value значение параметра (parameterValue)
 */
public sealed class ChatMetricEventParam(public val name: String, public open val value: String) {
    /**
     * Касание. Используется для передачи кликстрима
     */
    public sealed class TouchPoint(override val value: String) : ChatMetricEventParam("touchPoint", value) {
        /**
         * The only touch point, so its pair is always "touchPoint" with "sdk", and a `when` over
         * TouchPoint has a single branch.
         */
        public object Sdk: TouchPoint("sdk")
    }

    /**
     * Тип события. Используется для базовых событий аналитики
     */
    public sealed class Eco(override val value: String) : ChatMetricEventParam("eco", value) {
        public object Support : Eco("support")
    }

    /**
     * Категория события. Используется для базовых событий аналитики
     */
    public sealed class EventCategory(override val value: String) : ChatMetricEventParam("eventCategory", value) {
        /**
         * Both categories share the parameter name "eventCategory" and differ only by value.
         */
        public object Support : EventCategory("podderzhka")
        public object MicroApp : EventCategory("microapp")
    }

    /**
     * Действие со стороны пользователя
     *
     * Используется для базовых событий аналитики
     */
    public sealed class EventAction(override val value: String) : ChatMetricEventParam("eventAction", value) {
        // Общие события
        // Когда элемент показался на экране
        public object ElementShow : EventAction("element_show")
        /**
         * Each action is a separate singleton compared by identity, so matching on ElementTap
         * never matches ButtonTap or LinkTap, even though all of them describe taps.
         */
        public object ElementTap : EventAction("element_tap")
        public object Confirmed : EventAction("confirmed")
        public object Rejected : EventAction("rejected")
        public object ButtonTap : EventAction("button_tap")
        public object LinkTap : EventAction("link_tap")
        public object Init : EventAction("init")
    }

    /**
     * Контекст event и его уточнение
     *
     *  Используется для базовых событий аналитики
     */
    public sealed class EventContext(override val value: String) : ChatMetricEventParam("eventContext", value) {
        /**
         * Data class equality and hashing use only the constructor property, which is also the
         * value sent to the base, so FileFormat("pdf") == FileFormat("pdf") is true.
         */
        public data class FileFormat(public val fileFormat: String) : EventContext(fileFormat)
        /**
         * The field name is passed through unchanged; an empty string gives an empty value,
         * because nothing here checks the input.
         */
        public data class MissedField(public val fieldName: String) : EventContext(fieldName)
        public data class ErrorMessage(public val text: String) : EventContext(text)

        /**
         * Shares the value "fcr" with EventLabel.Fcr and EventContent.Fcr; the three pairs differ
         * only by parameter name: "eventContext", "eventLabel" and "eventContent".
         */
        public object Fcr : EventContext("fcr")
        public object Nps : EventContext("nps")
        public object Part : EventContext("chast")
        public object Complete : EventContext("polnostu")
        public object HostRedirect: EventContext("host_redirect")
        /**
         * Unlike the data classes above, this is a plain class, so two MicroAppContext("x")
         * instances are not equal under ==, since equals falls back to identity; compare their
         * value strings instead.
         */
        public class MicroAppContext(contextOperation: String) : EventContext(contextOperation)
        /**
         * The count must already be a string, so a caller holding an Int converts it first, for
         * example 3 becomes "3"; as a plain class it also has identity equality.
         */
        public class UnreadCount(count: String) : EventContext(count)

        /**
         * The value is kept verbatim, space and capital letters included, because this class does
         * no normalisation of any value.
         */
        public object NetworkError : EventContext("Network Error")
    }

    /**
     * Действие со стороны системы
     *
     * Используется для базовых событий аналитики
     */
    public sealed class EventLabel(override val value: String) : ChatMetricEventParam("eventLabel", value) {
        // Общие события
        public object GenericError: EventLabel("ne_zagruzhaetsya")
        public object GenericReconnect: EventLabel("obnovit_ne_zagruzhaetsya")
        public object GoToChat: EventLabel("napisat_v_chat")
        public object LoadingScreen: EventLabel("ekran_zagruzki")

        // Обращения
        public object Call : EventLabel("zvonok")
        public object CallCenter : EventLabel("zvonok_v_center")
        public object PhoneNumber : EventLabel("nomer")
        public object CopyNumber : EventLabel("kopirovat_nomer")
        public object Message : EventLabel("soobschenie")
        public object OperatorAnswer : EventLabel("otvet_operatora") // ответ в ленте при дозвоне
        public object TransferMessage : EventLabel("peredacha_soobscheniya_v_chat")
        public object OperatorConnected : EventLabel("voshel_operator")
        public object Fcr : EventLabel("fcr")
        public object TextField : EventLabel("stroka_soobscheniya")
        public object Gallery : EventLabel("galereya")
        public object Camera : EventLabel("kamera")
        public object Files : EventLabel("faily")
        public object Send : EventLabel("otpravit")
        public object SendAgain : EventLabel("otpravit_snova")
        public object Upload : EventLabel("zagruzit")
        public object ScreenSupport : EventLabel("ekran_podderzhka")
        public object Chat : EventLabel("chat")
        public object Close : EventLabel("zakryt")
        public object Closed : EventLabel("zakryto")
        /**
         * OperatorClosedChat, Close and Closed are three distinct singletons with different
         * values, so a consumer must pick the one that matches which side ended the session.
         */
        public object OperatorClosedChat : EventLabel("sessiya_zakryta")
        public object QuoteReply: EventLabel("citata_otvetit")
        public object LeaveFeedback: EventLabel("ostavit_otzyv")

        // Опрос
        public object Assessment : EventLabel("ocenka")
        /**
         * Same value "nps" as EventContext.Nps and EventContent.Nps; only the parameter name tells
         * the pairs apart.
         */
        public object Nps: EventLabel("nps")

        // Подраздел Настройки
        public object Settings : EventLabel("nastroikah")
        public object AppealHistory: EventLabel("istoriya_obraschenii")
        public object Faq: EventLabel("spravka")
        public object CloseAppeal: EventLabel("otozvat_obraschenie")
        public object Greeting: EventLabel("privetstvennoe_soobschenie")

        // Подраздел Мои обращения
        public object Appeals: EventLabel("moi_obrascheniya")
        public object AppealsList : EventLabel("appeals_list")
        public object AppealsEmptyList: EventLabel("appeals_empty_list")
        public object AppealOpen : EventLabel("appeal_open")
        public object AppealsLoading : EventLabel("zagruzka_obraschenii")
        public object HistoryLoading : EventLabel("zagruzka_istorii_soobschenii")
        public object AppealDetail: EventLabel("appeals_detail")

        // Модалки
        public object Back: EventLabel("nazad")
        public object CloseAppealConfirm: EventLabel("otozvat_confirm")
        public object CloseAppealSuccess: EventLabel("otozvano")
        public object CloseAppealError: EventLabel("ne_otozvano")
        public object AppealNo: EventLabel("appeal_no")
        public object AskInChat: EventLabel("utochnit_v_chate")
        /**
         * ReopenConfirm, ReopenCancel, ReopenSuccess and ReopenError are separate objects, so the
         * outcome of the reopen modal is expressed by which singleton is chosen, not by a field.
         */
        public object ReopenConfirm: EventLabel("vozobnovit_confirm")
        public object ReopenCancel: EventLabel("otmena")
        public object ReopenSuccess: EventLabel("vozobnovleno")
        public object ReopenError: EventLabel("ne_vozobnovleno")
        public object FailOpenChat: EventLabel("ne_poluchilos_otkryt_chat")

        /**
         * The caller's alert text becomes the eventLabel value. The generated equals also checks
         * the class, so AlertLabel("a") equals AlertLabel("a") but not AlertButtonLabel("a"), even
         * with the same string.
         */
        public data class AlertLabel(val label: String) : EventLabel(label)
        public data class AlertButtonLabel(val label: String) : EventLabel(label)

        // технические работы
        public object TechScreen: EventLabel("teh_raboty")
        public object ChatAvailable: EventLabel("proverka_dostupnosti_chata")
        public object LookingForOperator: EventLabel("poisk_operatora")
        public object ReopenAppel: EventLabel("vozobnovit")
        public object ResolvedAppel: EventLabel("resheno")

        public object Delete: EventLabel("udalit")
        public object FilesFromOperator : EventLabel("faily_ot_operatora")
        public object Link : EventLabel("ssylka")

        /**
         * Free-form answer text becomes the value unchanged, and equality depends on that text
         * alone.
         */
        public data class Answer(val answer: String) : EventLabel(answer)
        /**
         * WsConnection, WsMessage and WsDisconnect carry no payload, so a consumer tells these
         * events apart only by object identity or value.
         */
        public object WsConnection: EventLabel("ws_connection")
        public object WsMessage: EventLabel("ws_message")
        public object WsDisconnect: EventLabel("ws_disconnect")

        // SplitLayout
        public object ThankYou : EventLabel("spasibo")
        public object CameraPermission : EventLabel("dostup_k_kamere")
        public object CameraDeny : EventLabel("otklonit_kameru")
        public object CameraAccess : EventLabel("razreshit_kameru")

        // CTA
        public object ShowBotAnswer : EventLabel("otvet_bota")
        public object SuggestTap : EventLabel("suggest")

        // context menu
        public object ContextMenu : EventLabel("context_menu")
        /**
         * The four emoji objects carry no payload and differ only by value, so the specific
         * reaction cannot be read from any of them.
         */
        public object ChooseEmoji : EventLabel("vybrat_emocii")
        public object AddEmoji : EventLabel("dobavit_emocii")
        public object RemoveEmoji : EventLabel("snyat_emocii")
        public object PickEmoji : EventLabel("emocii")

        // микросервис/модуль чата
        public object McwClientInfo : EventLabel("mcw_client_info")
        public object ScrollDown : EventLabel("scroll_down")

        // отправка файла
        public object SplitText: EventLabel("soobschenie_razbito_na_chasti")
        public object FileDownloading: EventLabel("skachivanie_faila")
        public object RetrySending: EventLabel("povtornaya_otpravka")

        // повторный запрос истории
        public object MoreHistory: EventLabel("zagruzka_istorii_soobschenii_eshe")

        // пропадание Интернета
        public object NoInternet: EventLabel("soedinenie_razorvano")
        public object NoInternetTapReconnect: EventLabel("obnovit_razorvano")

        /**
         * This is a separate singleton from NoInternet with its own value, so both can appear in
         * matches without colliding.
         */
        public object NetworkDisconnect: EventLabel("network_disconnect")
    }

    /**
     * Контент события
     *
     * Используется для базовых событий аналитики
     */
    public sealed class EventContent(override val value: String) : ChatMetricEventParam("eventContent", value) {
        public object Chat : EventContent("chat")
        public object Link : EventContent("ssylka")
        public object Email : EventContent("email")
        public object File : EventContent("fail")
        public object PhoneNumber : EventContent("nomer_telefona")

        public object Operator : EventContent("operator")
        public object Appeals: EventContent("moi_obrascheniya")
        public object MicroAppWindow: EventContent("shtorka")
        public object Fcr : EventContent("fcr")
        public object Nps: EventContent("nps")

        public object SecondInteraction: EventContent("povtorno")
        public object FirstInteraction: EventContent("pervyi")

        public object WithText: EventContent("text_notnull")
        public object WithoutText: EventContent("text_null")

        /**
         * Like EventContext.NetworkError, this value contains a space and mixed case and is passed
         * on exactly as written.
         */
        public object IdToken: EventContent("idToken error")

        public object Push: EventContent("push")
        public object Update: EventContent("update")
        public object Patch: EventContent("patch")
        public object BotAnswer: EventContent("otvet_bota")
        public object Quote: EventContent("citata")
        public object Message: EventContent("soobschenie")

        /**
         * Uses the same value as CD3.WrongSize, under a different parameter name, so one file-size
         * failure can be expressed in both families at once.
         */
        public object WrongSize : EventContent("prevyshen_ves")
        public object WrongFormat : EventContent("nedopustimyi_format")
        /**
         * This and the data classes below wrap run-time strings, and their equality and hash
         * depend only on the wrapped string, so they act as value objects in sets and map keys.
         */
        public data class AppealStatus(public val status: String) : EventContent(status)
        public data class Assessment(public val assessment: String) : EventContent(assessment)
        public data class AlertLabel(public val label: String) : EventContent(label)
        public data class Error(val error: String) : EventContent(error)
        public data class ButtonSuggest(public val text: String) : EventContent(text)
        /**
         * The htmlLabel string is forwarded as the value unchanged; no escaping or decoding
         * happens here.
         */
        public data class ReactionCode(public val htmlLabel: String) : EventContent(htmlLabel)
        public data class ResponseCode(public val code: String) : EventContent(code)
    }

    /**
     * Попадание действия пользователя в группу и/или подгруппу/структурный тег
     *
     * Используется для базовых событий аналитики
     */
    public sealed class ActionGroup(override val value: String) : ChatMetricEventParam("actionGroup", value) {
        /**
         * These three groups are the whole family, so a `when` over ActionGroup is exhaustive with
         * three branches.
         */
        public object Interactions: ActionGroup("interactions")
        public object NonInteractions: ActionGroup("non_interactions")
        public object Conversions: ActionGroup("conversions")
    }

    /**
     * Расположение кнопки
     */
    public sealed class ButtonLocation(override val value: String) : ChatMetricEventParam("buttonLocation", value) {
        public object PopUp: ButtonLocation("popup")
        public object Screen: ButtonLocation("screen")
    }

    /**
     * Экран событие
     *
     * Используется для клиентских данных
     */
    public sealed class ScreenName(override val value: String) : ChatMetricEventParam("screenName", value) {
        /**
         * ScreenHome and ScreenSupport produce the identical pair "screenName" with "/razpodd". A
         * receiver that sees only the pair cannot tell which object produced it, although in
         * Kotlin they remain distinct objects.
         */
        public object ScreenHome: ScreenName("/razpodd")
        public object ScreenSupport: ScreenName("/razpodd")
        public object ScreenCall: ScreenName("/zvonok")
        public object ScreenFaq: ScreenName("/spravka")
        public object ScreenChat: ScreenName("/chat")
        public object ScreenAppeals: ScreenName("/moi_obrascheniya")
        public object ScreenAppealDetails: ScreenName("/moi_obrascheniya_details")
        /**
         * The screen name is supplied at run time. Being a plain class, two instances with the
         * same name are not equal under ==.
         */
        public class MicroApp(microAppName: String): ScreenName(microAppName)
    }

    /**
     * Название продукта
     */
    public sealed class ProductName(override val value: String) : ChatMetricEventParam("productName", value) {
        /**
         * A plain class with identity equality, like ScreenName.MicroApp; SupportModule is the
         * only fixed product value.
         */
        public class MicroAppName(value: String): ProductName(value)
        public object SupportModule: ProductName("modul_podderzhki")
    }

    /**
     * Идентификатор аккаунта пользователя
     *
     * Используется для клиентских данных
     */
    public class CD1(override val value: String) : ChatMetricEventParam("CD1", value)

    /**
     *  Версия операционной системы с префиксом android_ или iOS_
     *
     *  Используется для клиентских данных
     *
     *  Примечание: в заголовке будет не такой
     */
    public class CD2(override val value: String) : ChatMetricEventParam("CD2", "android_$value")

    /**
     *  Тип ошибки
     *
     *  Используется для базовых событий аналитики.
     *
     *  Заполняется при возникновении ошибки (таймаут, несоответствие типа файла требованиям и т.д.)
     */
    public sealed class CD3(override val value: String) : ChatMetricEventParam("CD3", value) {
        public object Rest: CD3("rest")
        public object Socket: CD3("socket")
        /**
         * WrongSize and WrongFormat reuse the values of EventContent.WrongSize and
         * EventContent.WrongFormat, so the same error can be reported under both "CD3" and
         * "eventContent".
         */
        public object WrongSize: CD3("prevyshen_ves")
        public object WrongFormat: CD3("nedopustimyi_format")
    }

    /**
     *  problem_code
     *
     *  Используется для базовых событий аналитики.
     *
     *  Имеет вид числа с двумя дробными знаками, первый символ - число (тип целое, 0) + . + (тип дробное, 00)
     *
     *  Заполняется, когда к переданным в рамках события данным необходимо добавить код ошибки
     */
    public class CD4(override val value: String) : ChatMetricEventParam("CD4", value)

    /**
     * Версия SDK
     *
     * Используется для клиентских данных (заполняет сама аналитика)
     */
    public sealed class CD5(override val value: String) : ChatMetricEventParam("CD5", value) {
        /**
         * The version is a literal, so it changes only when this line is edited; this class does
         * not read it from any build configuration.
         */
        public object SdkVersion: CD5("3.27.0")
    }

    /**
     * Идентификатор последнего обращения
     *
     * Используется для базовых событий аналитики.
     */
    public class CD6(override val value: String) : ChatMetricEventParam("CD6", value)

    /**
     *  Тематика последнего обращения и его статус.
     *  После указания темы идёт двоеточие,
     *  после двоеточия указывается статус - resolved, rejected или waiting
     *  Пример: obraschenie_otsutstvuet_v_sisteme:resolved
     *
     *  Используется для базовых событий аналитики.
     */
    public sealed class CD7(override val value: String) : ChatMetricEventParam("CD7", value) {
        /**
         * The only predefined CD7 value is a single word with no colon-separated status part.
         */
        public object Technical: CD7("technical")
    }
}
