package ru.telvolin.push.data.domain.web.uri

import android.net.Uri

import ru.telvolin.push.data.domain.web.ecoSystemSchemes

/**
 * Ссылка deeplink на приложение экосистемы или на сторонее приложение, поддержанное экосистемой
 */
class EcoSystemDeepLink private constructor(uri: Uri, val packageName: String) : PushUri(uri) {

    companion object {
        fun create(rawUri: String): EcoSystemDeepLink? {
            return runCatching {
                // The scheme is lowercased before the lookup, and the link keeps it so, as intents
                // match schemes case-sensitively. A scheme missing from the map gives null.
                val uri = Uri.parse(rawUri).normalizeScheme()
                val packageName = uri.scheme?.let { ecoSystemSchemes[it] }
                packageName?.let { EcoSystemDeepLink(uri, it) }
            }.getOrNull()
        }
    }
}
