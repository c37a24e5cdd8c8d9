/*
 * Carries the fields of one notification and converts them to and from an Android Bundle and a
 * JSON object. The constructor is private, so instances come only from fromBundle or fromJson, and
 * both writers use the companion's key constants that the readers look up. The formats differ: the
 * Bundle keeps isOriginal as a boolean and lifetime as a long, while the JSON form stores lifetime
 * as a string and fromJson always sets isOriginal to false. hasProfile, id and isOnTop are derived
 * from the stored strings.
 */
package ru.telvolin.push.data.model

import android.os.Bundle
import org.json.JSONObject
import ru.telvolin.push.utils.extensions.getOrDefault
import ru.telvolin.push.utils.extensions.getOrEmpty
import ru.telvolin.push.utils.extensions.hash
import kotlin.math.absoluteValue

/**
 * Объект с данными пуша
 * @property messageId идентификатор уведомления
 * @property msisdn номер телефона
 * @property informId что за пуш
 * @property date дата составления
 * @property title заголовок
 * @property titleOpen заголовок при toggle
 * @property text сообщение
 * @property textOpen сообщение при toggle
 * @property url дополнительная ссылка
 * @property attachmentUrl ссылка на вложение
 * @property videoAttachmentUrl ссылка на видео
 * @property attachmentUrlMps ссылка на изображение
 * @property callbackUrl ссылка на коллбэк
 * @property from отправитель
 * @property hasRelatedProfiles есть ли дополнительный профиль
 * @property isOriginal является ли оригинальным push-уведомлением
 * @property lifetime время жизни
 * @property gtmDesc опциональное поле для Google Tag Manager
 **/

class NotificationData private constructor(
    val messageId: String,
    val msisdn: String,
    val informId: String,
    val date: String,
    val title: String,
    val titleOpen: String,
    val text: String,
    val textOpen: String,
    val url: String,
    val attachmentUrl: String,
    val iconUrl: String,
    val videoAttachmentUrl: String,
    val attachmentUrlMps: String,
    val callbackUrl: String,
    val from: String,
    val hasRelatedProfiles: String,
    val featureFlags: String,
    val isOriginal: Boolean,
    val lifetime: Long,
    val gtmDesc: String
) {
    /** есть ли связанные профили */
    val hasProfile = hasRelatedProfiles == AVAILABLE

    /** Id-подобное из [messageId]*/
    val id: Int by lazy {
        // Makes the hash of messageId non-negative. Int.MIN_VALUE is mapped to Int.MAX_VALUE
        // because its absolute value overflows back to itself. Example: a hash of -42 gives 42,
        // and Int.MIN_VALUE gives 2147483647. The value is computed once, on first access.
        messageId.hash()
            .takeIf { it != Int.MIN_VALUE }
            ?.absoluteValue
            ?: Int.MAX_VALUE
    }

    /**
     * Parses featureFlags as an unsigned decimal number and tests its lowest bit, since infix and
     * binds tighter than !=. Example: "3" gives true and "2" gives false. An empty, negative or
     * non-numeric string makes toUInt throw, and runCatching turns that into false.
     */
    fun isOnTop(): Boolean = runCatching { featureFlags.toUInt() and 1u != 0u }.getOrDefault(false)

    /**
     * Writes all twenty constructor values under the keys fromBundle reads, so a round trip
     * through fromBundle restores every field.
     */
    fun toBundle() = Bundle().apply {
        putString(ARG_MESSAGE_ID, messageId)
        putString(ARG_MSISDN, msisdn)
        putString(ARG_INFORM_ID, informId)
        putString(ARG_DATE, date)
        putString(ARG_TITLE, title)
        putString(ARG_TITLE_OPEN, titleOpen)
        putString(ARG_TEXT, text)
        putString(ARG_TEXT_OPEN, textOpen)
        putString(ARG_URL, url)
        putString(ARG_ATTACHMENT_URL, attachmentUrl)
        putString(ARG_IMAGE_ICON_URL, iconUrl)
        putString(ARG_VIDEO_ATTACHMENT_URL, videoAttachmentUrl)
        // attachmentUrlMps is stored under the key "image", not under a name taken from the
        // property.
        putString(ARG_IMAGE_DATA_ENDPOINT, attachmentUrlMps)
        putString(ARG_CALLBACK_URL, callbackUrl)
        putString(ARG_FROM, from)
        putString(ARG_HAS_PROFILE, hasRelatedProfiles)
        putString(ARG_FEATURE_FLAGS, featureFlags)
        putBoolean(ARG_IS_ORIG, isOriginal)
        putLong(ARG_LIFETIME, lifetime)
        putString(ARG_GTM_DESC, gtmDesc)
    }

    /**
     * Uses the same keys as toBundle, but isOriginal written here is not read back by fromJson.
     */
    fun toJson() = JSONObject().apply {
        put(ARG_MESSAGE_ID, messageId)
        put(ARG_MSISDN, msisdn)
        put(ARG_INFORM_ID, informId)
        put(ARG_DATE, date)
        put(ARG_TITLE, title)
        put(ARG_TITLE_OPEN, titleOpen)
        put(ARG_TEXT, text)
        put(ARG_TEXT_OPEN, textOpen)
        put(ARG_URL, url)
        put(ARG_ATTACHMENT_URL, attachmentUrl)
        put(ARG_IMAGE_ICON_URL, iconUrl)
        put(ARG_VIDEO_ATTACHMENT_URL, videoAttachmentUrl)
        put(ARG_IMAGE_DATA_ENDPOINT, attachmentUrlMps)
        put(ARG_CALLBACK_URL, callbackUrl)
        put(ARG_FROM, from)
        put(ARG_HAS_PROFILE, hasRelatedProfiles)
        put(ARG_FEATURE_FLAGS, featureFlags)
        put(ARG_IS_ORIG, isOriginal)
        put(ARG_LIFETIME, lifetime.toString())
        put(ARG_GTM_DESC, gtmDesc)
    }

    companion object {
        /**
         * hasProfile is true only for the exact string "1". Values such as "true" or "2" give
         * false.
         */
        private const val AVAILABLE = "1"

        /**
         * Both the Bundle and JSON forms use these keys, so renaming one changes both formats and
         * stops old data from being read.
         */
        private const val ARG_MESSAGE_ID = "message_id"
        private const val ARG_MSISDN = "msisdn"
        private const val ARG_INFORM_ID = "inform-id"
        private const val ARG_DATE = "date"
        private const val ARG_TITLE = "title"
        private const val ARG_TITLE_OPEN = "title-open"
        private const val ARG_TEXT = "text"
        private const val ARG_TEXT_OPEN = "text-open"
        private const val ARG_URL = "url"
        private const val ARG_ATTACHMENT_URL = "attachment-url"
        private const val ARG_IMAGE_ICON_URL = "image-icon-url"
        private const val ARG_VIDEO_ATTACHMENT_URL = "video-attachment-url"
        private const val ARG_IMAGE_DATA_ENDPOINT = "image"
        private const val ARG_CALLBACK_URL = "callback-url"
        private const val ARG_FROM = "from"
        private const val ARG_HAS_PROFILE = "has-related-profiles"
        private const val ARG_FEATURE_FLAGS = "feature-flags"
        private const val ARG_IS_ORIG = "is-orig"
        private const val ARG_LIFETIME = "lifetime"
        private const val ARG_GTM_DESC = "gtm-desc"

        /**
         * A missing key falls back to an empty string for text fields, "0" for hasRelatedProfiles
         * and featureFlags, and false and 0 for isOriginal and lifetime. Android's getString also
         * returns the default when the stored value is null.
         */
        fun fromBundle(bundle: Bundle) = with(bundle) {
            NotificationData(
                getString(ARG_MESSAGE_ID, ""),
                getString(ARG_MSISDN, ""),
                getString(ARG_INFORM_ID, ""),
                getString(ARG_DATE, ""),
                getString(ARG_TITLE, ""),
                getString(ARG_TITLE_OPEN, ""),
                getString(ARG_TEXT, ""),
                getString(ARG_TEXT_OPEN, ""),
                getString(ARG_URL, ""),
                getString(ARG_ATTACHMENT_URL, ""),
                getString(ARG_IMAGE_ICON_URL, ""),
                getString(ARG_VIDEO_ATTACHMENT_URL, ""),
                getString(ARG_IMAGE_DATA_ENDPOINT, ""),
                getString(ARG_CALLBACK_URL, ""),
                getString(ARG_FROM, ""),
                getString(ARG_HAS_PROFILE, "0"),
                getString(ARG_FEATURE_FLAGS, "0"),
                getBoolean(ARG_IS_ORIG, false),
                getLong(ARG_LIFETIME, 0L),
                getString(ARG_GTM_DESC, ""),
            )
        }

        /**
         * JSONObject throws JSONException on malformed input. Unlike fromBundle, isOriginal is
         * fixed to false here, and featureFlags is read with "0" passed as its default.
         */
        fun fromJson(json: String) = with(JSONObject(json)) {
            NotificationData(
                getOrEmpty(ARG_MESSAGE_ID),
                getOrEmpty(ARG_MSISDN),
                getOrEmpty(ARG_INFORM_ID),
                getOrEmpty(ARG_DATE),
                getOrEmpty(ARG_TITLE),
                getOrEmpty(ARG_TITLE_OPEN),
                getOrEmpty(ARG_TEXT),
                getOrEmpty(ARG_TEXT_OPEN),
                getOrEmpty(ARG_URL),
                getOrEmpty(ARG_ATTACHMENT_URL),
                getOrEmpty(ARG_IMAGE_ICON_URL),
                getOrEmpty(ARG_VIDEO_ATTACHMENT_URL),
                getOrEmpty(ARG_IMAGE_DATA_ENDPOINT),
                getOrEmpty(ARG_CALLBACK_URL),
                getOrEmpty(ARG_FROM),
                getOrEmpty(ARG_HAS_PROFILE),
                getOrDefault(ARG_FEATURE_FLAGS, "0"),
                false,
                getOrDefault(ARG_LIFETIME, 0L),
                getOrEmpty(ARG_GTM_DESC)
            )
        }
    }
}
