/*
 * Turns an incoming push Bundle into a typed notification model. createFrom reads a message type
 * and a push type from the bundle, then picks one of four data-class variants, or the Invalid
 * singleton when either is missing or the message is not a Push. Shared properties delegate to a
 * NotificationData parsed from the variant's bundle on first use. Each variant holds mutable
 * bitmaps that start null and are set after creation, and asPushInfo flattens the fields into a
 * PushInfo.
 */
package ru.telvolin.push.data.domain

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import ru.telvolin.push.data.model.MessageType
import ru.telvolin.push.data.model.NotificationData
import ru.telvolin.push.data.model.PushType
import ru.telvolin.push.data.model.UriType
import ru.telvolin.push.utils.extensions.getPushType

sealed class ParsedPush {

    val id: Int get() = data.id
    val msisdn: String get() = data.msisdn
    val informId: String get() = data.informId
    val isOriginal: Boolean get() = data.isOriginal
    val title: String get() = data.title
    val body: String get() = data.text
    val date: String get() = data.date
    val hasProfile: Boolean get() = data.hasProfile
    val isOnTop: Boolean get() = data.isOnTop()
    /**
     * An empty open title becomes null, so callers see one "absent" value; bodyOpen below follows
     * the same rule.
     */
    val titleOpen: String? get() = data.titleOpen.takeIf { it.isNotEmpty() }
    val bodyOpen: String? get() = data.textOpen.takeIf { it.isNotEmpty() }
    val imageUrl: String get() = data.attachmentUrl
    val iconUrl: String get() = data.iconUrl
    val gtmDesc: String get() = data.gtmDesc

    abstract val pushType: PushType

    /**
     * Parsed once per instance on the first read of any delegating property; for Invalid this
     * parses an empty Bundle.
     */
    val data: NotificationData by lazy { NotificationData.fromBundle(bundle) }

    abstract val bundle: Bundle

    abstract var bitmap: Bitmap?

    abstract var icon: Bitmap?

    val url: String get() = pushType.uriType.uri

    /**
     * A missing KEY_CLIENT_APP entry yields an empty string, never null.
     */
    val clientAppName: String by lazy { parseClientAppName(bundle) }

    open fun asPushInfo(): PushInfo =
        PushInfo(
            id = id,
            msisdn = msisdn,
            informId = informId,
            url = url,
            title = title,
            text = body,
            hasProfile = hasProfile,
            titleOpen = titleOpen,
            textOpen = bodyOpen,
            imageUri = imageUrl,
            iconUrl = iconUrl,
            gtmDesc = gtmDesc
        )

    private fun parseClientAppName(bundle: Bundle): String =
        bundle.getString("KEY_CLIENT_APP", "")

    object Invalid : ParsedPush() {

        // Each access yields a fresh placeholder push type and an empty bundle
        override val pushType: PushType get() = PushType.Simple(UriType.RawLink(""))
        override val bundle: Bundle get() = Bundle()
        // The setters discard the value, so a bitmap assigned to Invalid always reads back as
        // null.
        override var icon: Bitmap?
            get() = null
            set(value) {}
        override var bitmap: Bitmap?
            get() = null
            set(value) {}
        // Any reference to Invalid is equal to itself, and the hash is a fixed constant to match.
        override fun equals(other: Any?) = other is Invalid
        override fun hashCode() = 1675086177
        override fun toString() = "Invalid"
    }

    data class Video(
        override val bundle: Bundle,
        override val pushType: PushType.Video
    ) : ParsedPush() {
        /**
         * Body properties like these are not constructor parameters, so they take no part in
         * data-class equals, hashCode or copy.
         */
        var thumbnail: Bitmap? = null
        var playerTarget: Uri? = null
        override var icon: Bitmap? = null
        override var bitmap: Bitmap? = null

        /**
         * Only videoUri is added; every other field comes unchanged from the base mapping.
         */
        override fun asPushInfo(): PushInfo = super.asPushInfo().copy(videoUri = pushType.videoUri)
    }

    data class Payment(
        override val bundle: Bundle,
        override val pushType: PushType.Payment
    ) : ParsedPush() {
        override var icon: Bitmap? = null
        override var bitmap: Bitmap? = null
    }

    data class Simple(
        override val bundle: Bundle,
        override val pushType: PushType.Simple
    ) : ParsedPush() {
        override var icon: Bitmap? = null
        override var bitmap: Bitmap? = null
    }

    data class Unc(
        override val bundle: Bundle,
        override val pushType: PushType.Unc
    ) : ParsedPush() {
        override var icon: Bitmap? = null
        override var bitmap: Bitmap? = null
    }

    companion object {
        fun createFrom(bundle: Bundle): ParsedPush {
            // The safe cast returns Invalid both when the key is absent and when it holds a value
            // of another type.
            val messageType: MessageType =
                bundle.get("KEY_MESSAGE_TYPE") as? MessageType ?: return Invalid

            val pushType = bundle.getPushType() ?: return Invalid

            // Only Push messages produce a real variant. The inner when has no else branch, so it
            // must cover every PushType subtype to compile.
            return when (messageType) {
                MessageType.Push -> when (pushType) {
                    is PushType.Unc -> Unc(bundle, pushType)
                    is PushType.Simple -> Simple(bundle, pushType)
                    is PushType.Video -> Video(bundle, pushType)
                    is PushType.Payment -> Payment(bundle, pushType)
                }
                else -> Invalid
            }
        }
    }
}
