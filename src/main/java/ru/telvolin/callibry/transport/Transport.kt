/*
 * Defines the contract for a message transport that connects, sends text and disconnects, and
 * reports incoming messages, connection, disconnection and errors to its assignable listener.
 */
package ru.telvolin.callibry.transport

import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException

import ru.telvolin.callibry.exceptions.CallibryException

internal interface Transport {
    class Config(
        val server: String,
        val secondaryProtocol: String = "sip"
    )

    interface Listener {
        /**
         * The only callback declared to throw CallibryException.
         */
        @Throws(CallibryException::class)
        fun onMessage(message: String)

        fun onConnected(response: String, code: Int)
        fun onDisconnected(reason: String, code: Int)
        fun onError(t: Throwable, message: String)
    }

    var listener: Listener

    @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
    fun connect()

    fun disconnect()

    fun send(message: String)

    fun getConfig(): Config
}
