/*
 * Mutable holder filled by AuthParser; parameters absent from the challenge keep these defaults.
 */
package ru.telvolin.callibry.signal.sip.parser

import ru.telvolin.callibry.signal.sip.message.headers.AuthAlgorithm

internal class AuthParams {
    var algorithm: AuthAlgorithm = AuthAlgorithm.MD5
    var realm: String = ""
    var nonce: String = ""
}
