package ru.telvolin.support_chat.publicapi.interfaces

/**
 * Plain Int identifiers; the type allows an empty list and duplicates.
 */
interface TrustedCertificates {
    /**
     * Список идентификаторов доверенных сертификатов
     */
    val certificates: List<Int>
}
