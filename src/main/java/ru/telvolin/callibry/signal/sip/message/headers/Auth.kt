/*
 * Renders a Digest Authorization value and, when an algorithm is set, computes its response hash
 * from the credentials, realm, nonce and uri.
 */
package ru.telvolin.callibry.signal.sip.message.headers

import ru.telvolin.callibry.exceptions.CallibryException
import ru.telvolin.callibry.md5

internal data class Auth(
        val algorithm: AuthAlgorithm? = null,
        val realm: String = "",
        val nonce: String = "",
        var username: String? = null,
        var password: String? = null,
        var uri: String? = null
) {

    private fun generateSecret(): String =
            when (algorithm) {
                AuthAlgorithm.MD5 -> generateMd5Secret()
                else -> throw CallibryException("Unsupported auth algorithm")
            }

    /**
     * HA1 hashes username:realm:password, HA2 hashes the fixed method REGISTER with the sip: uri,
     * and the response hashes ha1:nonce:ha2.
     */
    private fun generateMd5Secret(): String {
        val ha1 = md5("$username:$realm:$password")
        val ha2 = md5("REGISTER:sip:$uri")
        return md5("$ha1:$nonce:$ha2")
    }

    override fun toString(): String {
        val entityList = mutableListOf<String>()

        algorithm?.let { entity -> entityList.add("algorithm=$entity") }
        entityList.add("username=\"$username\"")
        entityList.add("realm=\"$realm\"")
        entityList.add("nonce=\"$nonce\"")
        uri?.let { entity -> entityList.add("uri=\"sip:$entity\"") }
        // The response entry is added only when an algorithm is present, so an Auth without one
        // never calls generateSecret.
        algorithm?.let { entityList.add("response=\"${generateSecret()}\"") }

        return "Digest ${entityList.joinToString(",")}"
    }

}
