package ru.telvolin.push.utils.extensions

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.webkit.URLUtil

import kotlin.Pair

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import ru.telvolin.push.R
import ru.telvolin.push.data.domain.PushInfo
import ru.telvolin.push.data.model.Command
import ru.telvolin.push.data.model.PushCommand
import ru.telvolin.push.data.model.PushType
import ru.telvolin.push.data.model.UriType
import ru.telvolin.push.nspk.PaymentLinkResolver
import ru.telvolin.push.unc.presentation.UncActivity
import ru.telvolin.push.utils.DeepLinkResolver
import ru.telvolin.push.utils.Logging
import ru.telvolin.push.utils.deeplink.UriHelper

/**
 * Вернет true только если первый символ это цифра или
 * символ из диапазона [a-z] в любом регистре
 */
internal val regexUriAuthority = Regex("^[a-zA-Z0-9].*")

/**
 * Извлекаем видео ссылку на видео, для пуш с видео.
 *
 * Ключ в bundle: video-attachment-url
 * @return ссылка на видео или null, если ее нет в bundle.
 */
internal fun Bundle.extractVideoLink(): String? {
    val url = getString("video-attachment-url") ?: return null

    // The lowercased copy is only used to read the authority. The url returned keeps its original
    // case.
    val uri = Uri.parse(url.lowercase()) ?: return null
    if (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) {
        val host = uri.authority
        // The authority must start with a letter or digit, so an empty authority or one starting
        // with a symbol is rejected.
        if (host != null && regexUriAuthority.matches(host)) {
            return url
        }
    }
    return null
}

// ---------------- UmsPush -----------------------

/**
 * Достаем [Command] из [Bundle].
 * @return команду, которая пришла в bundle или
 * null, если ее не удалось десериализовать или не удалось распарсить.
 */
internal fun Bundle.getCommand(): Command? {
    // Malformed JSON is logged and gives null instead of throwing.
    return getString("ums_command")?.let {
        runCatching {
            Json.decodeFromString<Command>(it)
        }.onFailure {
            Logging.e(it)
        }.getOrNull()
    }
}

/**
 * Есть ли в [Bundle] непустой inform-id.
 * @return true, если inform-id задан и не пуст.
 */
internal val Bundle.hasValidInformId: Boolean
    get() = !getString("inform-id", null).isNullOrEmpty()

internal val Bundle.msisdn: String
    get() = getString("msisdn", "")

// ---------------- UmsPushType -----------------------

/**
 * Достаем [PushInfo] из [Bundle].
 * @return информацию, которая пришла в bundle с пуш
 * или null, если ее не удалось десериализовать или не удалось распарсить.
 */
internal fun Bundle.getPushInfo(): PushInfo? {
    return getString("push_info")?.let {
        // Unlike getCommand and getPushType, a decode failure here is not logged.
        runCatching { Json.decodeFromString<PushInfo>(it) }
            .getOrNull()
    }
}

/**
 * Достаем [PushType] из [Bundle].
 * @return информацию, которая пришла в bundle с типом пуш
 * или null, если ее не удалось десериализовать или не удалось распарсить.
 */
internal fun Bundle.getPushType(): PushType? {
    return getString("push_type")?.let {
        try {
            Json.decodeFromString<PushType>(it)
        } catch (e: Exception) {
            Logging.e(e)
            null
        }
    }
}

/**
 * Проверяет, что пуш не sdk пуш.
 * @return true, если пуш не является sdk пушем.
 */
internal fun Bundle.isNotSdkPush(): Boolean = !isSdkPush()

/**
 * Проверяет, что пуш sdk пуш.
 * @return true, если пуш является sdk пушем.
 */
internal fun Bundle.isSdkPush(): Boolean = hasValidInformId

/**
 * Проверяет, что пуш является silentPush.
 * @return true если пуш является silentPush, иначе false.
 */
internal fun Bundle.isSilentPush(): Boolean {
    // Any one of the three keys with non-blank text makes the push silent. Whitespace-only values
    // do not count.
    return !getString("ums-app-command", null).isNullOrBlank() ||
            !getString("ums-sdk-command", null).isNullOrBlank() ||
            !getString("ums-data", null).isNullOrBlank()
}

// ---------------- utility -----------------------

/**
 * Проверяем существует ли строка в [Bundle].
 * @param key ключ
 * @return true, если строка существует, false иначе.
 */
internal fun Bundle.isStringExists(key: String): Boolean {
    // A failing read counts as absent, so values of other types yield false.
    return containsKey(key) &&
            runCatching {
                !getString(key).isNullOrEmpty()
            }.getOrDefault(false)
}

/**
 * Добавить в bundle пары [String] [String].
 * @param data пара ключей значений.
 */
operator fun Bundle.plus(data: Pair<String, String>): Bundle = apply { putString(data.first, data.second) }

/**
 * @see plus
 */
internal operator fun Bundle.plusAssign(data: Pair<String, String>) {
    putString(data.first, data.second)
}

/**
 * Логировать содержимое [Bundle].
 * @param bundleOwner владелец [Bundle].
 */
internal fun Bundle.printExtras(bundleOwner: String?) {
    Logging.d(">> $bundleOwner's extras START")

    for (key in this.keySet()) {
        // Keys containing "google" (case-sensitive) and "intent" (any case) are skipped.
        if (key.contains("google") && key.contains("intent", true)) continue

        // getSerializable prints values of any serializable type, not only strings.
        Logging.d("  '$key':${this.getSerializable(key)}")
    }

    Logging.d(">> $bundleOwner's extras END")
}

/**
 * Кладем информацию о пуш уведомлении в [Bundle].
 * @param pushInfo инфомация о коротком пуш уведомлении, которое пришло приложению.
 * @return [Result] была ли успешно положена информация о пуше в [Bundle].
 */
internal fun Bundle.putPushInfo(pushInfo: PushInfo) = runCatching {
    // The JSON is stored as a String, so getPushInfo can read it back with getString. An encoding
    // failure is returned in the Result.
    putSerializable("push_info", Json.encodeToString(pushInfo))
}

/**
 * Информация о том, как обрабатывать данное пуш уведомление.
 * @param context контекст приложения.
 * @return тип пуш уведомления.
 */
internal fun Bundle.resolvePushType(context: Context): PushType {
    // Links are tried as unc, then payment, deep and web links, and the first match wins. Without
    // a url, the result is a RawLink with an empty link.
    val resolvedUri = resolveUriType(context)
    val videoLink = extractVideoLink()

    // Unc and payment links take precedence, so a video link is ignored for them.
    return when {
        resolvedUri is UriType.UncLink -> PushType.Unc(resolvedUri)
        resolvedUri is UriType.PaymentLink -> PushType.Payment(resolvedUri)
        videoLink != null -> PushType.Video(resolvedUri, videoLink)
        else -> PushType.Simple(resolvedUri)
    }
}

/**
 * Разрешить тип ссылки, которая пришла с пуш-уведомлением.
 * @param context контекст приложения.
 * @return [UriType].
 */
internal fun Bundle.resolveUriType(context: Context): UriType =
    tryToResolveUncLink()
        ?: tryToResolvePaymentLink()
        ?: tryToResolveDeepLink(context)
        ?: tryToResolveWebLink(context)
        ?: UriType.RawLink(getString("url").orEmpty(), context.launcherActivityClassName)

/**
 * Обернуть [Bundle] в [Map]<[String], [String]>.
 * @return [Bundle] завернутый в [Map].
 */
internal fun Bundle?.toMap(): Map<String, String> {
    if (this == null) return emptyMap()

    val map = mutableMapOf<String, String>()
    for (key in keySet()) {
        // Only non-empty string values are copied, and all other entries are dropped.
        if (isStringExists(key)) {
            map[key] = getString(key, "")
        }
    }
    return map
}

/**
 * Попытаться извлечь команду приложения.
 * @return команда приложения или null, если ее нет.
 */
internal fun Bundle.tryExtractAppCommand(): PushCommand? = getString("ums-app-command", null)?.let { command ->
    val data = getString("ums-data", "")
    // An empty command gives null. Missing data becomes an empty string.
    if (command.isNotEmpty()) PushCommand(command, data) else null
}

/**
 * Попытаться извлечь контакт (номер телефона или USSD-код).
 * @return контакт или null, если он не найден или не прошел проверку.
 */
internal fun Bundle.tryExtractContact(): String? {
    /**
     * Строка начинается с * или #, за которым следуют от 4 до 180 символов из цифр, * и #,
     * в конце может стоять #
     */
    val regexUssd = Regex("^[*#][0-9*#]{4,180}(#)?$")
    /**
     * Строка может начинаться с +, за которым следуют от 6 до 15 цифр включительно
     */
    val regexPhone = Regex("^[+]?[0-9]{6,15}$")
    // Spaces and hyphens are removed before matching, and the stripped form is returned. "+7
    // 912-345-67-89" gives "+79123456789". "*100#" passes as USSD.
    return getString("contact")
        ?.replace(" ", "")
        ?.replace("-", "")
        ?.takeIf { regexPhone.matches(it) || regexUssd.matches(it) }
}

/**
 * Попытаться извлечь команду sdk.
 * @return команда sdk или null, если ее нет.
 */
internal fun Bundle.tryExtractSdkCommand(): PushCommand? =
    getString("ums-sdk-command", null)?.let { command ->
        val data = getString("ums-data", "")
        // An empty command gives null. Missing data becomes an empty string.
        if (command.isNotEmpty()) PushCommand(command, data) else null
    }

/**
 * Попытаться разрешить ссылку как диплинк.
 * @param context контекст приложения.
 * @return [UriType.DeepLink] или null.
 */
internal fun Bundle.tryToResolveDeepLink(context: Context): UriType.DeepLink? {
    return getString("url")?.let { stringUri ->
        DeepLinkResolver.resolve(stringUri, context)
    }
}

/**
 * Попытаться разрешить ссылку как платёжную.
 * @return [UriType.PaymentLink] или null.
 */
internal fun Bundle.tryToResolvePaymentLink(): UriType.PaymentLink? {
    return getString("url")?.let { stringUri ->
        PaymentLinkResolver.resolve(stringUri)
    }
}

/**
 * Проверить, что ссылка является unc-ссылкой.
 * @return [UriType.UncLink], если ссылка является unc-ссылкой, иначе null.
 */
internal fun Bundle.tryToResolveUncLink(): UriType.UncLink? {
    // takeIf turns false into null, so resolveUriType falls through to the next resolver.
    return getString("url")?.let { stringUri ->
        UriHelper.isAnyUncUri(Uri.parse(stringUri))
            .takeIf { it }
            ?.run { UriType.UncLink(stringUri, UncActivity::class.qualifiedName) }
    }
}

/**
 * Проверить, что ссылка является сетевой ссылкой на сайт.
 * @param context контекст приложения.
 * @return [UriType.WebLink], если ссылка является сетевой, иначе null.
 */
internal fun Bundle.tryToResolveWebLink(context: Context): UriType.WebLink? {
    return getString("url")?.let {
        if (!URLUtil.isNetworkUrl(it)) {
            null
        } else {
            // The second argument is the web SSO stub from resources, not derived from the link.
            UriType.WebLink(it, context.getString(R.string.url_web_sso_stub))
        }
    }
}
