/*
 * Renders a Contact value as a sip URI with a transport parameter. The secondary constructor
 * copies the identity, contact domain and display name from a SipAccount.
 */
package ru.telvolin.callibry.signal.sip.message.headers

import ru.telvolin.callibry.signal.sip.SipAccount
import ru.telvolin.callibry.transport.TransportProtocol
import java.util.Locale

internal class Contact(val identity: String, val domain: String) {

    constructor(account: SipAccount, protocol: TransportProtocol? = null) : this(
            identity = account.identity,
            domain = account.contactDomain) {
        this.protocol = protocol
        this.displayName = account.displayName
    }

    var protocol: TransportProtocol? = null
    var displayName: String? = null
    var options: MutableMap<String, String> = mutableMapOf()

    override fun toString(): String {
        // The protocol's string form is lowercased with the default locale; displayName and
        // options are never written to the output.
        val transport = protocol.toString().lowercase(Locale.getDefault())
        return "<sip:$identity@$domain;transport=$transport>"
    }
}
