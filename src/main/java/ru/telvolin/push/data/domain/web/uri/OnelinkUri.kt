package ru.telvolin.push.data.domain.web.uri

import android.net.Uri
import androidx.core.net.toUri
import java.util.Locale

/**
 * ссылки AppsFlyer вида 'https://<subdomain>.onelink.me/...' и 'https://<subdomain>.onelink.com/...'
 */
class OnelinkUri private constructor(uri: Uri) : PushUri(uri) {

    companion object {

        /**
         * Case-insensitive through lowercasing and requires https. The onelink domain is not
         * anchored to the host part.
         */
        private val matcherOnelinkUri = Regex("^https://.+\\.onelink\\.(com|me).*")

        private val String.isOnelinkUri
            get() = matcherOnelinkUri.matches(lowercase(Locale.ROOT))

        fun create(uri: String) = runCatching {
            when (uri.isOnelinkUri) {
                false -> null
                true -> OnelinkUri(uri.toUri())
            }
        }.getOrNull()
    }
}
