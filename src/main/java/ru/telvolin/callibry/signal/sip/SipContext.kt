/*
 * Bundles the settings, transport, listener and optional current account used by SIP components;
 * only the account can be reassigned.
 */
package ru.telvolin.callibry.signal.sip

import ru.telvolin.callibry.CallibriSettings
import ru.telvolin.callibry.signal.SignalProtocol
import ru.telvolin.callibry.transport.Transport

internal class SipContext(
    val settings: CallibriSettings,
    val transport: Transport,
    val listener: SignalProtocol.Listener,
    var account: SipAccount? = null
)
