package ru.telvolin.callibry.signal.sip

import ru.telvolin.callibry.generateContactDomain
import ru.telvolin.callibry.generateRandomToken

/**
 * @param displayName Имя вызывающего, которое будет отображено на экране (может быть не задано).
 */
data class SipAccount(
    val identity: String,
    val password: String,
    val domain: String,
    val displayName: String? = null
) {
    val uri: String get() = "sip:$identity@$domain"

    /**
     * Body properties are outside equals, hashCode and toString. They are generated per instance,
     * so copy() produces new values.
     */
    val contactDomain = generateContactDomain()
    val contactId = generateRandomToken(10)
    val contactUri get() = "$contactId@$contactDomain"
}
