/*
 * Classifies a raw link as a payment link. It returns null when NSPK handling is disabled or
 * neither parser matches.
 */
package ru.telvolin.push.nspk

import ru.telvolin.push.data.domain.web.uri.NspkUri
import ru.telvolin.push.data.domain.web.uri.UmsPayUri
import ru.telvolin.push.data.model.UriType
import ru.telvolin.push.sdk.PushSdk

internal object PaymentLinkResolver {
    fun resolve(rawUri: String): UriType.PaymentLink? {
        if (PushSdk.isNspkDisabled) return null
        val umsPayUri = UmsPayUri.create(rawUri)
        // UmsPay is tried first, so a link that both parsers accept never becomes an Nspk result.
        if (umsPayUri != null) return UriType.UmsPay(rawUri)
        val nspkUri = NspkUri.create(rawUri)
        if (nspkUri != null) {
            val appId = nspkUri.params["bank"]
            // An NSPK link without a bank parameter yields null.
            if (appId != null) {
                return UriType.Nspk(rawUri, appId)
            }
        }
        return null
    }
}
