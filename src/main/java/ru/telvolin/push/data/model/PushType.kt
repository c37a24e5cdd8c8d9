/*
 * Models push kinds as a serializable sealed hierarchy; each kind carries a UriType that callers
 * read through the shared abstract property.
 */
package ru.telvolin.push.data.model

import kotlinx.serialization.Serializable

@Serializable
sealed class PushType {

    abstract val uriType: UriType

    @Serializable
    data class Simple(
        override val uriType: UriType
    ) : PushType()

    /**
     * Narrows uriType to UriType.PaymentLink, so any other UriType fails to compile here.
     */
    @Serializable
    data class Payment(
        override val uriType: UriType.PaymentLink
    ) : PushType()

    @Serializable
    data class Unc(
        override val uriType: UriType
    ) : PushType()

    @Serializable
    data class Video(
        override val uriType: UriType,
        val videoUri: String
    ) : PushType()
}
