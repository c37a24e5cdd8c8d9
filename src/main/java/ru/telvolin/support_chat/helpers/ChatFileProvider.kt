/*
 * Extends FileProvider so that attaching the provider also reads the shared-paths XML, insists on
 * exactly one cache-path entry, and stores that path and the provider authority in static fields
 * for other code. getType prefers a MIME type passed in the URI's query over the one FileProvider
 * would infer.
 */
package ru.telvolin.support_chat.helpers

import android.content.Context
import android.content.pm.ProviderInfo
import android.net.Uri
import androidx.core.content.FileProvider
import org.xmlpull.v1.XmlPullParser
import ru_telvolin.chat_domain.R

/**
 * Провайдер файлов чата: читает единственный cache-path из XML
 * и запоминает его вместе с authority провайдера.
 */
internal class ChatFileProvider : FileProvider(R.xml.chat_sdk_shared_files_paths) {

    override fun attachInfo(context: Context, info: ProviderInfo) {
        super.attachInfo(context, info)

        val cachePath = context.resources
            .getXml(R.xml.chat_sdk_shared_files_paths)
            .use { parser ->
                generateSequence(Unit) { if (parser.next() != XmlPullParser.END_DOCUMENT) Unit else null }
                    .filter { parser.eventType == XmlPullParser.START_TAG && parser.name == "cache-path" }
                    .map { parser.getAttributeValue(null, "path") }
                    .toList()
            }
            .let {
                // If the XML declares no cache-path or several, this throws IllegalStateException.
                check(it.size == 1) { "Unsupported cache path definition: $it" }
                it.first()
            }

        // These static fields stay null until the system attaches this provider.
        ChatFileProvider.cachePath = cachePath
        ChatFileProvider.authority = info.authority
    }

    override fun getType(uri: Uri): String? {
        val mimeType = uri.getQueryParameter("mimeType")
        if (!mimeType.isNullOrEmpty()) {
            return mimeType
        }
        return super.getType(uri)
    }

    companion object {

        @JvmField
        var cachePath: String? = null

        @JvmField
        var authority: String? = null
    }
}
